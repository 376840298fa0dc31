/*
 * Starts an HTTP server on the loopback address that records each request as method, query and
 * body. It answers 507 "full" on path /full and 200 "stored" anywhere else. The URL and type
 * settings then decide whether b.a lets a type go online. A post through b(...).a() yields a
 * result whose a() marks failure and whose b() gives the status and answer text.
 */
package es.zensavia.transport;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;
import es.zensavia.transport.online.a;
import es.zensavia.transport.online.b;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The push to the online store, against a store started on this machine. */
class OnlineTest {

    private HttpServer store;
    private final List<String> received = new ArrayList<>();

    @BeforeEach
    void startStore() throws Exception {
        // Port 0 makes the system pick a free port, and a backlog of 0 uses the system default.
        store = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        store.createContext("/", exchange -> {
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getQuery() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            boolean full = exchange.getRequestURI().getPath().equals("/full");
            byte[] answer = (full ? "full" : "stored").getBytes();
            exchange.sendResponseHeaders(full ? 507 : 200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        store.start();
        // Only types aT and m may go online; tests that need a store also set the URL.
        System.setProperty("transport.online.types", "aT,m");
    }

    @AfterEach
    void stopStore() {
        store.stop(0);
        // Both settings are cleared so the store URL, whose port is dead once the server stops,
        // and the type list do not reach other tests.
        System.clearProperty("transport.online.url");
        System.clearProperty("transport.online.types");
    }

    private void storeAt(String path) {
        // The port is read from the bound address, since it is chosen only when the server is
        // created.
        System.setProperty("transport.online.url", "http://127.0.0.1:" + store.getAddress().getPort() + path);
    }

    @Test
    void typesGoOnlineWhenListedAndTheStoreIsSet() {
        storeAt("/store");
        assertTrue(b.a("m"));
        assertFalse(b.a("aW"));
        // An empty URL counts as no store, so even a listed type stays offline.
        System.setProperty("transport.online.url", "");
        assertFalse(b.a("m"));
    }

    @Test
    void documentIsPostedWithItsTypeNameAndNode() throws Exception {
        storeAt("/store");
        a result = new b("<doc/>".getBytes(), "aT", "name 1", "node-1").a();
        assertFalse(result.a());
        assertEquals("200 stored", result.b());
        // The space in "name 1" is form-encoded as "+" in the query, and the body is the document
        // bytes unchanged.
        assertEquals(List.of("POST type=aT&name=name+1&node=node-1 <doc/>"), received);
    }

    @Test
    void refusalOfTheStoreIsAFailureWithItsAnswer() throws Exception {
        storeAt("/full");
        a result = new b("<doc/>".getBytes(), "aT", "n", "node-1").a();
        // A non-2xx answer marks the result as failed; b() gives "507 full", the status followed
        // by the answer body.
        assertTrue(result.a());
        assertEquals("507 full", result.b());
    }
}
