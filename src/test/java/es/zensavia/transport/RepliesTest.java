/*
 * Builds each reply with c and parses it back with the DOM builder from k to check tag names,
 * attributes and texts. Covered are the ack, error, result, authentication and document-list
 * replies, the escaped HTML template, the identifiers and base64, and the dom4j reader's XPath and
 * its error on broken XML.
 */
package es.zensavia.transport;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import es.zensavia.transport.util.c;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.dom4j.DocumentException;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** The replies of {@link c}, parsed back. */
class RepliesTest {

    /**
     * Reads the bytes as UTF-8, matching the encoding the transformer in c declares for its
     * output.
     */
    private static Element parse(String xml) throws Exception {
        return es.zensavia.transport.util.k.a()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
    }

    /**
     * Finds the index-th element of that tag at any depth; a missing one gives a null item and so
     * a NullPointerException.
     */
    private static String text(Element element, String name, int index) {
        return element.getElementsByTagName(name).item(index).getTextContent();
    }

    @Test
    void acknowledgementErrorAndResultCarryTheirValues() throws Exception {
        // The String, String, boolean overload is the ack: its text goes into data and the session
        // id into an attribute.
        Element ack = parse(c.a("encrypted", "session-1", false));
        assertEquals("ack", ack.getTagName());
        assertEquals("session-1", ack.getAttribute("session"));
        assertEquals("encrypted", text(ack, "data", 0));

        // The "<" and "&" come back unchanged, since setTextContent text is escaped when written
        // and unescaped when parsed.
        Element error = parse(c.a("bad <type> & more"));
        assertEquals("bad <type> & more", text(error, "message", 0));

        // The three-String overload builds the result reply, in the order session, state, data;
        // the overload with a List instead builds the auth reply.
        Element result = parse(c.a("session-2", "done", "payload"));
        assertEquals("session-2", result.getAttribute("session"));
        assertEquals("done", result.getAttribute("state"));
        assertEquals("payload", text(result, "data", 0));
    }

    @Test
    void authenticationReplyListsTheCertificates() throws Exception {
        Element auth = parse(c.a("node-1", "refused", List.of("c1", "c2")));
        assertEquals("refused", auth.getAttribute("state"));
        assertEquals("node-1", text(auth, "data", 0));
        // Index 1 must be c2, so certificate elements follow the list's order.
        assertEquals("c2", text(auth, "certificate", 1));
    }

    @Test
    void documentListHoldsEachAddressWithItsProperties() throws Exception {
        // A LinkedHashMap fixes the document order; the second address has no properties and must
        // still yield its own element.
        Map<String, Map<String, String>> documents = new LinkedHashMap<>();
        documents.put("http://localhost/a", Map.of("code", "c1"));
        documents.put("http://localhost/b", Map.of());
        // With indent on, the added whitespace nodes do not change what getElementsByTagName
        // finds.
        Element list = parse(c.a(documents, true));
        NodeList entries = list.getElementsByTagName("document");
        assertEquals(2, entries.getLength());
        Element first = (Element) entries.item(0);
        assertEquals("http://localhost/a", first.getAttribute("uri"));
        assertEquals("code", ((Element) first.getElementsByTagName("property").item(0)).getAttribute("name"));
        assertEquals("c1", text(first, "property", 0));
    }

    @Test
    void pageTemplateGetsTheEscapedValue() {
        // Only the value is escaped: "1 < 2" becomes "1 &lt; 2", while the template's own <p>
        // markup stays as written.
        assertEquals("<p>Documents: 1 &lt; 2</p>", c.a("<p>Documents: {0}</p>", "1 < 2"));
    }

    @Test
    void identifiersAndBase64() {
        assertNotEquals(c.a(), c.a());
        // A canonical UUID string is 36 characters: 32 hex digits and 4 hyphens.
        assertEquals(36, UUID.fromString(c.a()).toString().length());
        // Byte 255 is -1 as a Java byte, so the round trip also covers a byte with its high bit
        // set.
        assertArrayEquals(new byte[]{1, 2, (byte) 255}, Base64.getDecoder().decode(c.b(new byte[]{1, 2, (byte) 255})));
    }

    @Test
    void dom4jDocumentsAnswerXPath() throws Exception {
        org.dom4j.Document document = es.zensavia.transport.util.k.a("<blob><part pk=\"p1\"/></blob>".getBytes());
        assertEquals("p1", document.selectSingleNode("/blob/part/@pk").getText());
        // An unclosed root makes the dom4j reader throw DocumentException rather than return a
        // partial document.
        assertThrows(DocumentException.class, () -> es.zensavia.transport.util.k.a("<blob>".getBytes()));
    }
}
