/*
 * Runs the server servlet's list and fetch requests through service, expects NoSuchMethodError
 * from each, and checks that the stored document's state is left alone.
 */
package es.zensavia.http;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import es.zensavia.transport.h.m;
import es.zensavia.transport.j;
import org.junit.jupiter.api.Test;

/** The jobs of the server servlet: each one meets a blank call site once it has read what it needs. */
class ServerDocumentServletTest {

    private final ServerDocumentServlet servlet = new ServerDocumentServlet();
    private final Fakes.Response response = new Fakes.Response();

    @Test
    void listStopsAtCallSiteAfterReadingTheDocuments() {
        assertThrows(NoSuchMethodError.class, () -> servlet.service(Fakes.request("GET", null, new byte[0]), response.proxy));
    }

    @Test
    void fetchStopsAtCallSiteAndLeavesTheDocument() {
        // Stores a document for client "client-fetch" named a.xml of type aM, then reads back the
        // newest one of that name.
        j.a().e().a("client-fetch", "a.xml", "aM", "<result/>".getBytes());
        m doc = j.a().e().a("client-fetch", "a.xml");
        assertThrows(NoSuchMethodError.class,
                () -> servlet.service(Fakes.request("GET", "/client-fetch/a.xml", new byte[0]), response.proxy));
        // After the failed fetch, the document's state read through c(id).d() is still 0.
        assertEquals(0, j.a().e().c(doc.c()).d());
    }
}
