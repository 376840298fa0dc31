package es.zensavia.http;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.math.BigInteger;
import javax.servlet.annotation.MultipartConfig;
import javax.servlet.http.HttpServlet;

@MultipartConfig
public class ClientDocumentServlet extends HttpServlet {

  /**
   * Bootstrap for the call sites below: decodes the target class, member name and
   * descriptor from the data with a key taken from the first eight key chars, then
   * binds a static (tag 0xB8) or virtual method handle of the requested type.
   */
  private static Object bootstrap(final Object lookup, final Object key, final Object type, final Object data) {
    MethodHandle handle;
    try {
      int s0 = 0;
      int s1 = 0;
      int s2 = 0;
      int s3 = 0;
      int[] k = new int[4];
      char[] keyChars;
      try {
        keyChars = (char[]) key;
      } catch (Exception e) {
        keyChars = ((String) key).toCharArray();
      }
      k[0] = keyChars[1] << 16 | keyChars[0];
      k[1] = keyChars[3] << 16 | keyChars[2];
      k[2] = keyChars[5] << 16 | keyChars[4];
      k[3] = keyChars[7] << 16 | keyChars[6];
      char[] d;
      try {
        d = (char[]) data;
      } catch (Exception e) {
        d = ((String) data).toCharArray();
      }
      int length = d.length;

      for (int i = 0; i < length; i++) {
        if (i % 8 == 0) {
          for (int j = 0; j <= 47; j++) {
            s1 += s0 + (s0 << 6 ^ s0 >> 8) + (k[j % 4] + j);
            s0 += s1 + (s1 << 6 ^ s1 >> 8) + (k[j % 4] + j);
            s3 += s2 + (s2 << 6 ^ s2 >> 8) + (k[j % 4] + j);
            s2 += s3 + (s3 << 6 ^ s3 >> 8) + (k[j % 4] + j);
          }
        }
        switch (i % 8) {
        case 0:
          d[i] = (char) (s0 >> 16 ^ d[i]);
          break;
        case 1:
          d[i] = (char) (s1 ^ d[i]);
          break;
        case 2:
          d[i] = (char) (s2 >> 16 ^ d[i]);
          break;
        case 3:
          d[i] = (char) (s3 ^ d[i]);
          break;
        case 4:
          d[i] = (char) (s0 >> 16 ^ d[i]);
          break;
        case 5:
          d[i] = (char) (s1 ^ d[i]);
          break;
        case 6:
          d[i] = (char) (s2 >> 16 ^ d[i]);
          break;
        case 7:
          d[i] = (char) (s3 ^ d[i]);
          break;
        default:
          break;
        }
      }
      Class<?> owner = Class.forName(new String(d, 2, d[1]));
      MethodHandle found;
      switch (d[0]) {
        case '\u00b8':
          found = ((MethodHandles.Lookup) lookup).findStatic(owner, new String(d, d[1] + 3, d[d[1] + 2]), MethodType.fromMethodDescriptorString(new String(d, d[1] + d[d[1] + 2] + 3, d.length - (d[1] + d[d[1] + 2] + 3)), ClientDocumentServlet.class.getClassLoader()));
          break;
        default:
          found = ((MethodHandles.Lookup) lookup).findVirtual(owner, new String(d, d[1] + 3, d[d[1] + 2]), MethodType.fromMethodDescriptorString(new String(d, d[1] + d[d[1] + 2] + 3, d.length - (d[1] + d[d[1] + 2] + 3)), ClientDocumentServlet.class.getClassLoader()));
          break;
      }
      handle = found.asType((MethodType) type);
    } catch (Exception e) {
      throw new BootstrapMethodError();
    }
    return new ConstantCallSite(handle);
  }

  private static <E extends Throwable> RuntimeException rethrow$(Throwable e) throws E {
    throw (E) e;
  }

  private static boolean site$0(final Object a, final Object b) {
    Linkage$ ok = Linkage$.cells.get(0);
    if (ok == null) {
      try {
        ok = Linkage$.keep(0, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$1(), ""), null);
      } catch (final LinkageError err) {
        ok = Linkage$.keep(0, null, err);
      }
    }
    try {
      return (boolean) ((CallSite) ok.get()).getTarget().invokeExact(a, b);
    } catch (Throwable t) {
      throw Linkage$.pass(t);
    }
  }

  private static MethodHandle handle$0() {
    Linkage$ ok = Linkage$.cells.get(1);
    if (ok == null) {
      try {
        ok = Linkage$.keep(1, MethodHandles.lookup().findStatic(ClientDocumentServlet.class, "", type$0()), null);
      } catch (final ReflectiveOperationException err) {
        ok = Linkage$.keep(1, null, Linkage$.failure(err));
      } catch (final LinkageError err) {
        ok = Linkage$.keep(1, null, err);
      }
    }
    return (MethodHandle) ok.get();
  }

  private static MethodType type$0() {
    Class<?>[] parameters = {Object.class, Object.class, Object.class, Object.class};
    return MethodType.methodType(Object.class, parameters);
  }

  private static MethodType type$1() {
    Class<?>[] parameters = {Object.class, Object.class};
    return MethodType.methodType(boolean.class, parameters);
  }

  private static void site$1() {
    Linkage$ ok = Linkage$.cells.get(2);
    if (ok == null) {
      try {
        ok = Linkage$.keep(2, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$2(), ""), null);
      } catch (final LinkageError err) {
        ok = Linkage$.keep(2, null, err);
      }
    }
    try {
      ((CallSite) ok.get()).getTarget().invokeExact();
    } catch (Throwable t) {
      throw Linkage$.pass(t);
    }
  }

  private static MethodType type$2() {
    Class<?>[] parameters = {};
    return MethodType.methodType(void.class, parameters);
  }

  private static void site$2() {
    Linkage$ ok = Linkage$.cells.get(3);
    if (ok == null) {
      try {
        ok = Linkage$.keep(3, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$2(), ""), null);
      } catch (final LinkageError err) {
        ok = Linkage$.keep(3, null, err);
      }
    }
    try {
      ((CallSite) ok.get()).getTarget().invokeExact();
    } catch (Throwable t) {
      throw Linkage$.pass(t);
    }
  }

  private static String site$3(final Object a) {
    Linkage$ ok = Linkage$.cells.get(4);
    if (ok == null) {
      try {
        ok = Linkage$.keep(4, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$3(), ""), null);
      } catch (final LinkageError err) {
        ok = Linkage$.keep(4, null, err);
      }
    }
    try {
      return (String) ((CallSite) ok.get()).getTarget().invokeExact(a);
    } catch (Throwable t) {
      throw Linkage$.pass(t);
    }
  }

  private static MethodType type$3() {
    Class<?>[] parameters = {Object.class};
    return MethodType.methodType(String.class, parameters);
  }

  private static StringBuilder site$4(final Object a, final Object b) {
    Linkage$ ok = Linkage$.cells.get(5);
    if (ok == null) {
      try {
        ok = Linkage$.keep(5, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$4(), ""), null);
      } catch (final LinkageError err) {
        ok = Linkage$.keep(5, null, err);
      }
    }
    try {
      return (StringBuilder) ((CallSite) ok.get()).getTarget().invokeExact(a, b);
    } catch (Throwable t) {
      throw Linkage$.pass(t);
    }
  }

  private static MethodType type$4() {
    Class<?>[] parameters = {Object.class, Object.class};
    return MethodType.methodType(StringBuilder.class, parameters);
  }

  private static StringBuilder site$5(final Object a, final Object b) {
    Linkage$ ok = Linkage$.cells.get(6);
    if (ok == null) {
      try {
        ok = Linkage$.keep(6, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$4(), ""), null);
      } catch (final LinkageError err) {
        ok = Linkage$.keep(6, null, err);
      }
    }
    try {
      return (StringBuilder) ((CallSite) ok.get()).getTarget().invokeExact(a, b);
    } catch (Throwable t) {
      throw Linkage$.pass(t);
    }
  }

  private static String site$6(final Object a, final int b) {
    Linkage$ ok = Linkage$.cells.get(7);
    if (ok == null) {
      try {
        ok = Linkage$.keep(7, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$5(), ""), null);
      } catch (final LinkageError err) {
        ok = Linkage$.keep(7, null, err);
      }
    }
    try {
      return (String) ((CallSite) ok.get()).getTarget().invokeExact(a, b);
    } catch (Throwable t) {
      throw Linkage$.pass(t);
    }
  }

  private static MethodType type$5() {
    Class<?>[] parameters = {Object.class, int.class};
    return MethodType.methodType(String.class, parameters);
  }

  private static BigInteger site$7(final Object a) {
    Linkage$ ok = Linkage$.cells.get(8);
    if (ok == null) {
      try {
        ok = Linkage$.keep(8, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$6(), ""), null);
      } catch (final LinkageError err) {
        ok = Linkage$.keep(8, null, err);
      }
    }
    try {
      return (BigInteger) ((CallSite) ok.get()).getTarget().invokeExact(a);
    } catch (Throwable t) {
      throw Linkage$.pass(t);
    }
  }

  private static MethodType type$6() {
    Class<?>[] parameters = {Object.class};
    return MethodType.methodType(BigInteger.class, parameters);
  }

  private static String site$8(final Object a) {
    Linkage$ ok = Linkage$.cells.get(9);
    if (ok == null) {
      try {
        ok = Linkage$.keep(9, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$3(), ""), null);
      } catch (final LinkageError err) {
        ok = Linkage$.keep(9, null, err);
      }
    }
    try {
      return (String) ((CallSite) ok.get()).getTarget().invokeExact(a);
    } catch (Throwable t) {
      throw Linkage$.pass(t);
    }
  }

  private static StringBuilder site$9(final Object a, final Object b) {
    Linkage$ ok = Linkage$.cells.get(10);
    if (ok == null) {
      try {
        ok = Linkage$.keep(10, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$4(), ""), null);
      } catch (final LinkageError err) {
        ok = Linkage$.keep(10, null, err);
      }
    }
    try {
      return (StringBuilder) ((CallSite) ok.get()).getTarget().invokeExact(a, b);
    } catch (Throwable t) {
      throw Linkage$.pass(t);
    }
  }

  private static StringBuilder site$10(final Object a, final Object b) {
    Linkage$ ok = Linkage$.cells.get(11);
    if (ok == null) {
      try {
        ok = Linkage$.keep(11, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$4(), ""), null);
      } catch (final LinkageError err) {
        ok = Linkage$.keep(11, null, err);
      }
    }
    try {
      return (StringBuilder) ((CallSite) ok.get()).getTarget().invokeExact(a, b);
    } catch (Throwable t) {
      throw Linkage$.pass(t);
    }
  }

  private static Integer site$11(final int a) {
    Linkage$ ok = Linkage$.cells.get(12);
    if (ok == null) {
      try {
        ok = Linkage$.keep(12, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$7(), ""), null);
      } catch (final LinkageError err) {
        ok = Linkage$.keep(12, null, err);
      }
    }
    try {
      return (Integer) ((CallSite) ok.get()).getTarget().invokeExact(a);
    } catch (Throwable t) {
      throw Linkage$.pass(t);
    }
  }

  private static MethodType type$7() {
    Class<?>[] parameters = {int.class};
    return MethodType.methodType(Integer.class, parameters);
  }
}
