/*
 * Builds request, response and part fakes as JDK dynamic proxies. Each call is answered by looking
 * up the method name, and an optional Call hook sees every call before the answer is given.
 * Unlisted methods answer null, which a caller must tolerate. For a method with a primitive return
 * type, the proxy turns that null into a NullPointerException.
 */
package es.zensavia.http;

import java.io.ByteArrayInputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.function.Function;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.Part;

/** Plain fakes of the container's request and response. */
final class Fakes {

    /** A response that keeps its status and the text written to it. */
    static final class Response {
        /**
         * Starts at 200, and only a setStatus call changes it.
         */
        int status = 200;
        final StringWriter body = new StringWriter();
        final HttpServletResponse proxy = proxy(HttpServletResponse.class, name -> switch (name) {
            // Every getWriter call wraps the same StringWriter, so all text written through any of
            // them collects in body.
            case "getWriter" -> new PrintWriter(body, true);
            default -> null;
        }, (name, args) -> {
            if (name.equals("setStatus")) {
                // The int argument arrives boxed, so the cast to Integer unboxes it.
                status = (Integer) args[0];
            }
        });
    }

    interface Call {
        void on(String name, Object[] args);
    }

    private Fakes() {
    }

    /** A request of that method and path info whose multipart part (of any name) holds the content. */
    static HttpServletRequest request(String method, String pathInfo, byte[] content) {
        // A new stream is made on each getInputStream call, so every read of the part starts at
        // the first byte.
        Part part = proxy(Part.class, name -> name.equals("getInputStream") ? new ByteArrayInputStream(content) : null, null);
        return proxy(HttpServletRequest.class, name -> switch (name) {
            case "getMethod" -> method;
            case "getPathInfo" -> pathInfo;
            case "getPart" -> part;
            case "getParameterMap" -> Map.of();
            case "getServerName" -> "localhost";
            // The int is boxed here and unboxed by the proxy for getServerPort.
            case "getServerPort" -> 8080;
            default -> null;
        }, null);
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Function<String, Object> answers, Call calls) {
        return (T) Proxy.newProxyInstance(Fakes.class.getClassLoader(), new Class<?>[]{type}, (self, method, args) -> {
            if (calls != null) {
                calls.on(method.getName(), args);
            }
            // The hook runs before the answer, so side effects such as recording the status happen
            // even for methods that answer null.
            return answers.apply(method.getName());
        });
    }
}
