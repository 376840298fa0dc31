package es.zensavia.http;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.stream.Collector;
import java.util.stream.IntStream;
import javax.servlet.annotation.MultipartConfig;
import javax.servlet.http.HttpServlet;

@MultipartConfig
public class ClientDocumentServlet extends HttpServlet {

    /* Lazily linked call sites: each one links on first use, caches the result
     * (or the linkage error) in its Linkage$ cell, and then invokes the target. */

    private static void site$49(Object first) {
        Linkage$ linkage = Linkage$.cells.get(50);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(50,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$8(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(50, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(first);
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static void site$50(Object first, Object second) {
        Linkage$ linkage = Linkage$.cells.get(51);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(51,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$9(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(51, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(first, second);
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static void site$51(Object first) {
        Linkage$ linkage = Linkage$.cells.get(52);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(52,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$8(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(52, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(first);
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static void site$52(Object first) {
        Linkage$ linkage = Linkage$.cells.get(53);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(53,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$8(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(53, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(first);
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static Collector site$53() {
        Linkage$ linkage = Linkage$.cells.get(54);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(54,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$13(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(54, null, error);
            }
        }
        try {
            return (Collector) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static MethodType type$13() {
        Class<?>[] parameters = {};
        return MethodType.methodType(Collector.class, parameters);
    }

    private static IntStream site$54(int lower, int upper) {
        Linkage$ linkage = Linkage$.cells.get(55);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(55,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$14(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(55, null, error);
            }
        }
        try {
            return (IntStream) ((CallSite) linkage.get()).getTarget().invokeExact(lower, upper);
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static MethodType type$14() {
        Class<?>[] parameters = {int.class, int.class};
        return MethodType.methodType(IntStream.class, parameters);
    }

    private static void site$55(Object first) {
        Linkage$ linkage = Linkage$.cells.get(56);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(56,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$8(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(56, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(first);
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static void site$56(Object first, Object second) {
        Linkage$ linkage = Linkage$.cells.get(57);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(57,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$9(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(57, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(first, second);
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static void site$57(Object first) {
        Linkage$ linkage = Linkage$.cells.get(58);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(58,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$8(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(58, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(first);
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static void site$58(Object first) {
        Linkage$ linkage = Linkage$.cells.get(59);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(59,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$8(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(59, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(first);
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static String site$59(Object first) {
        Linkage$ linkage = Linkage$.cells.get(60);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(60,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$3(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(60, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(first);
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static StringBuilder site$60(Object first, Object second) {
        Linkage$ linkage = Linkage$.cells.get(61);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(61,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$4(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(61, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(first, second);
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static boolean site$61(Object first, Object second) {
        Linkage$ linkage = Linkage$.cells.get(62);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(62,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$1(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(62, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(first, second);
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static boolean site$62(Object first, Object second) {
        Linkage$ linkage = Linkage$.cells.get(63);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(63,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$1(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(63, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(first, second);
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static Long site$63(Object first) {
        Linkage$ linkage = Linkage$.cells.get(64);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(64,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$15(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(64, null, error);
            }
        }
        try {
            return (Long) ((CallSite) linkage.get()).getTarget().invokeExact(first);
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static MethodType type$15() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(Long.class, parameters);
    }

    private static boolean site$64(Object first, Object second) {
        Linkage$ linkage = Linkage$.cells.get(65);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(65,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$1(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(65, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(first, second);
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static String site$65(Object first) {
        Linkage$ linkage = Linkage$.cells.get(66);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(66,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$3(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(66, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(first);
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static StringBuilder site$66(Object first, Object second) {
        Linkage$ linkage = Linkage$.cells.get(67);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(67,
                        Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$4(),
                        ""),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(67, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(first, second);
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }
}
