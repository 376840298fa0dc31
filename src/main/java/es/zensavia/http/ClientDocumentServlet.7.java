package es.zensavia.http;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import javax.servlet.annotation.MultipartConfig;
import javax.servlet.http.HttpServlet;
import org.w3c.dom.Document;

@MultipartConfig
public class ClientDocumentServlet extends HttpServlet {

	// Each call site is linked on first use and cached by slot, together with any linkage failure.
	private static StringBuilder site$32(Object first, Object second) {
		Linkage$ linked = Linkage$.cells.get(0x21);
		if (linked == null) {
			try {
				linked = Linkage$.keep(0x21, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$4(), ""), null);
			} catch (LinkageError err) {
				linked = Linkage$.keep(0x21, null, err);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
		} catch (Throwable trouble) {
			throw Linkage$.pass(trouble);
		}
	}

	private static void site$33(Object first, Object second) {
		Linkage$ linked = Linkage$.cells.get(0x22);
		if (linked == null) {
			try {
				linked = Linkage$.keep(0x22, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$9(), ""), null);
			} catch (LinkageError err) {
				linked = Linkage$.keep(0x22, null, err);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(first, second);
		} catch (Throwable trouble) {
			throw Linkage$.pass(trouble);
		}
	}

	private static boolean site$34(Object first, Object second) {
		Linkage$ linked = Linkage$.cells.get(0x23);
		if (linked == null) {
			try {
				linked = Linkage$.keep(0x23, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$1(), ""), null);
			} catch (LinkageError err) {
				linked = Linkage$.keep(0x23, null, err);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
		} catch (Throwable trouble) {
			throw Linkage$.pass(trouble);
		}
	}

	private static Integer site$35(int value) {
		Linkage$ linked = Linkage$.cells.get(0x24);
		if (linked == null) {
			try {
				linked = Linkage$.keep(0x24, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$7(), ""), null);
			} catch (LinkageError err) {
				linked = Linkage$.keep(0x24, null, err);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable trouble) {
			throw Linkage$.pass(trouble);
		}
	}

	private static Integer site$36(int value) {
		Linkage$ linked = Linkage$.cells.get(0x25);
		if (linked == null) {
			try {
				linked = Linkage$.keep(0x25, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$7(), ""), null);
			} catch (LinkageError err) {
				linked = Linkage$.keep(0x25, null, err);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable trouble) {
			throw Linkage$.pass(trouble);
		}
	}

	private static void site$37(Object value) {
		Linkage$ linked = Linkage$.cells.get(0x26);
		if (linked == null) {
			try {
				linked = Linkage$.keep(0x26, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$8(), ""), null);
			} catch (LinkageError err) {
				linked = Linkage$.keep(0x26, null, err);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable trouble) {
			throw Linkage$.pass(trouble);
		}
	}

	private static void site$38(Object first, Object second) {
		Linkage$ linked = Linkage$.cells.get(0x27);
		if (linked == null) {
			try {
				linked = Linkage$.keep(0x27, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$9(), ""), null);
			} catch (LinkageError err) {
				linked = Linkage$.keep(0x27, null, err);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(first, second);
		} catch (Throwable trouble) {
			throw Linkage$.pass(trouble);
		}
	}

	private static String site$39(Object value) {
		Linkage$ linked = Linkage$.cells.get(0x28);
		if (linked == null) {
			try {
				linked = Linkage$.keep(0x28, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$3(), ""), null);
			} catch (LinkageError err) {
				linked = Linkage$.keep(0x28, null, err);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable trouble) {
			throw Linkage$.pass(trouble);
		}
	}

	private static String site$40(Object value) {
		Linkage$ linked = Linkage$.cells.get(0x29);
		if (linked == null) {
			try {
				linked = Linkage$.keep(0x29, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$3(), ""), null);
			} catch (LinkageError err) {
				linked = Linkage$.keep(0x29, null, err);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable trouble) {
			throw Linkage$.pass(trouble);
		}
	}

	private static String site$41(Object value) {
		Linkage$ linked = Linkage$.cells.get(0x2a);
		if (linked == null) {
			try {
				linked = Linkage$.keep(0x2a, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$3(), ""), null);
			} catch (LinkageError err) {
				linked = Linkage$.keep(0x2a, null, err);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable trouble) {
			throw Linkage$.pass(trouble);
		}
	}

	private static String site$42(Object value) {
		Linkage$ linked = Linkage$.cells.get(0x2b);
		if (linked == null) {
			try {
				linked = Linkage$.keep(0x2b, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$3(), ""), null);
			} catch (LinkageError err) {
				linked = Linkage$.keep(0x2b, null, err);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable trouble) {
			throw Linkage$.pass(trouble);
		}
	}

	private static String site$43(Object value) {
		Linkage$ linked = Linkage$.cells.get(0x2c);
		if (linked == null) {
			try {
				linked = Linkage$.keep(0x2c, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$3(), ""), null);
			} catch (LinkageError err) {
				linked = Linkage$.keep(0x2c, null, err);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable trouble) {
			throw Linkage$.pass(trouble);
		}
	}

	private static String site$44(Object value) {
		Linkage$ linked = Linkage$.cells.get(0x2d);
		if (linked == null) {
			try {
				linked = Linkage$.keep(0x2d, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$3(), ""), null);
			} catch (LinkageError err) {
				linked = Linkage$.keep(0x2d, null, err);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable trouble) {
			throw Linkage$.pass(trouble);
		}
	}

	private static StringBuilder site$45(Object first, Object second) {
		Linkage$ linked = Linkage$.cells.get(0x2e);
		if (linked == null) {
			try {
				linked = Linkage$.keep(0x2e, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$4(), ""), null);
			} catch (LinkageError err) {
				linked = Linkage$.keep(0x2e, null, err);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
		} catch (Throwable trouble) {
			throw Linkage$.pass(trouble);
		}
	}

	private static void site$46(Object first, Object second) {
		Linkage$ linked = Linkage$.cells.get(0x2f);
		if (linked == null) {
			try {
				linked = Linkage$.keep(0x2f, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$9(), ""), null);
			} catch (LinkageError err) {
				linked = Linkage$.keep(0x2f, null, err);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(first, second);
		} catch (Throwable trouble) {
			throw Linkage$.pass(trouble);
		}
	}

	private static Object site$47(Object first, Object second) {
		Linkage$ linked = Linkage$.cells.get(0x30);
		if (linked == null) {
			try {
				linked = Linkage$.keep(0x30, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$11(), ""), null);
			} catch (LinkageError err) {
				linked = Linkage$.keep(0x30, null, err);
			}
		}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
		} catch (Throwable trouble) {
			throw Linkage$.pass(trouble);
		}
	}

	private static MethodType type$11() {
		Class<?>[] parameters = { Object.class, Object.class };
		return MethodType.methodType(Object.class, parameters);
	}

	private static Document site$48(Object first, Object second) {
		Linkage$ linked = Linkage$.cells.get(0x31);
		if (linked == null) {
			try {
				linked = Linkage$.keep(0x31, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$12(), ""), null);
			} catch (LinkageError err) {
				linked = Linkage$.keep(0x31, null, err);
			}
		}
		try {
			return (Document) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
		} catch (Throwable trouble) {
			throw Linkage$.pass(trouble);
		}
	}

	private static MethodType type$12() {
		Class<?>[] parameters = { Object.class, Object.class };
		return MethodType.methodType(Document.class, parameters);
	}

}
