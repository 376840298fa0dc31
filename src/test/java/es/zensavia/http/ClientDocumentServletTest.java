/*
 * Drives the client servlet's handlers directly with the fake request and response from Fakes,
 * then parses the written reply with the DOM builder from k. The posts check each path:
 * authentication, a stored and acknowledged document, an unknown type and a closed type. The
 * remaining handlers are expected to end in NoSuchMethodError, and the storage reached through
 * j.a().d() must be unchanged afterwards. JUnit makes a new instance for each test, so each test
 * gets a fresh servlet and an empty response body.
 */
package es.zensavia.http;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.zensavia.transport.h.e;
import es.zensavia.transport.j;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

/**
 * The jobs of the client servlet. Its hidden texts are blank, so the path separator matches at the start and the
 * whole path info is the document type: the requests that should reach a type give its bare code.
 */
class ClientDocumentServletTest {

    private final ClientDocumentServlet servlet = new ClientDocumentServlet();
    private final Fakes.Response response = new Fakes.Response();

    @AfterEach
    void clearSettings() {
        // Only the closed-type test sets this property; clearing it after every test keeps the
        // refusal from spreading to later posts of other types.
        System.clearProperty("transport.closed.types");
    }

    /**
     * The type goes in as path info and the content as the multipart part. The whole body written
     * so far is parsed, so each test posts only once.
     */
    private Element post(String type, String content) throws Exception {
        servlet.doPost(Fakes.request("POST", type, content.getBytes(StandardCharsets.UTF_8)), response.proxy);
        return es.zensavia.transport.util.k.a()
                .parse(new ByteArrayInputStream(response.body.toString().getBytes(StandardCharsets.UTF_8))).getDocumentElement();
    }

    @Test
    void authenticationInfoIsCheckedAndAnsweredWithThisNode() throws Exception {
        // With a child element inside the auth root, the reply's data carries the node name, which
        // the settings file sets to node-1.
        Element reply = post("aZ", "<auth><sign>certificate</sign></auth>");
        assertEquals(200, response.status);
        assertEquals("auth", reply.getTagName());
        assertEquals("node-1", reply.getElementsByTagName("data").item(0).getTextContent());
    }

    @Test
    void authenticationInfoThatFailsTheCheckGetsNoNode() throws Exception {
        // An auth root with no child element fails the check, but the reply still has status 200;
        // only its data element is empty.
        Element reply = post("aZ", "<auth/>");
        assertEquals(200, response.status);
        assertEquals("", reply.getElementsByTagName("data").item(0).getTextContent());
    }

    @Test
    void documentIsKeptAsSessionAndAcknowledged() throws Exception {
        Element reply = post("aT", "<part>1</part>");
        assertEquals(200, response.status);
        assertEquals("ack", reply.getTagName());
        // The session attribute of the ack is the key used below to look the stored session up by
        // session id.
        String sessionId = reply.getAttribute("session");
        e session = j.a().d().b(sessionId);
        assertEquals("aT", session.e());
        // The stored data must be the posted bytes exactly, so the servlet must keep the raw part
        // content, not a re-serialised copy.
        assertEquals("<part>1</part>", new String(j.a().d().a(sessionId).i(), StandardCharsets.UTF_8));
        assertTrue(reply.getElementsByTagName("data").item(0).getTextContent().length() > 0);
    }

    @Test
    void documentOfUnknownTypeIsRefused() throws Exception {
        // A leading slash is not stripped, so "/aT" is taken whole as the type and refused; the
        // error message repeats that raw path info.
        Element reply = post("/aT", "<part/>");
        assertEquals(500, response.status);
        assertEquals("/aT", reply.getElementsByTagName("message").item(0).getTextContent());
    }

    @Test
    void documentOfClosedTypeIsRefusedAndNotKept() throws Exception {
        System.setProperty("transport.closed.types", "aW");
        // The count of all sessions before and after shows that a refused post stores nothing.
        int before = j.a().d().d().size();
        Element reply = post("aW", "<file/>");
        assertEquals(500, response.status);
        assertTrue(reply.getElementsByTagName("message").item(0).getTextContent().contains("closed"));
        assertEquals(before, j.a().d().d().size());
    }

    @Test
    void requestThroughServiceStopsAtItsFirstCallSite() {
        assertThrows(NoSuchMethodError.class,
                () -> servlet.service(Fakes.request("POST", "aT", new byte[0]), response.proxy));
    }

    @Test
    void uploadStopsAtItsFirstCallSiteAndKeepsNothing() {
        int before = j.a().d().d().size();
        assertThrows(NoSuchMethodError.class, () -> servlet.doPut(Fakes.request("PUT", "aT", new byte[0]), response.proxy));
        assertEquals(before, j.a().d().d().size());
    }

    @Test
    void listStopsAtCallSiteAfterReadingTheSessions() {
        assertThrows(NoSuchMethodError.class, () -> servlet.doGet(Fakes.request("GET", null, new byte[0]), response.proxy));
    }

    @Test
    void deleteStopsAtCallSiteAndKeepsTheSession() {
        // Stores a session whose session id matches the DELETE path, with status 18; b() yields
        // its database id.
        long id = j.a().d().a(new byte[0], "delete-me", "aT", new byte[0], 18).b();
        assertThrows(NoSuchMethodError.class,
                () -> servlet.doDelete(Fakes.request("DELETE", "/delete-me", new byte[0]), response.proxy));
        assertNotNull(j.a().d().c(id));
        // The failed delete leaves the session in place, so it is removed directly to keep the
        // shared storage as it was.
        j.a().d().a(id);
        assertNull(j.a().d().c(id));
    }

    @Test
    void sessionsAreSortedByNameIgnoringCaseOrNewestFirst() {
        List<e> sessions = new ArrayList<>(Arrays.asList(new e(1, 0, "b", "aT"), new e(2, 0, "C", "aT"), new e(3, 0, "a", "aT")));
        // The first comparator ignores case: a plain String order would put "C" first, since 'C'
        // (67) sorts before 'a' (97), but here the names come out a, b, C.
        sessions.sort(new ClientDocumentServlet$1(servlet));
        assertEquals("a b C", sessions.get(0).d() + " " + sessions.get(1).d() + " " + sessions.get(2).d());
        // The second comparator orders by id, highest first: ids 1, 2 and 3 come out as 3, 2, 1.
        sessions.sort(new ClientDocumentServlet$2(servlet));
        assertEquals(List.of(3L, 2L, 1L), sessions.stream().map(e::b).toList());
    }
}
