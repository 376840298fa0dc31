package es.zensavia.transport.util;

import java.io.StringWriter;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** Replies to the clients, as XML, and the helpers they need. */
public final class c {

    private c() {
    }

    /** @return a new UUID. */
    public static String a() {
        return UUID.randomUUID().toString();
    }

    /** @return the data in base64. */
    public static String b(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    /** @return the acknowledgement of a received document: {@code <ack session="..."><data>text</data></ack>}. */
    public static String a(String text, String sessionId, boolean indent) throws ParserConfigurationException, TransformerException {
        return xml("ack", indent, root -> {
            root.setAttribute("session", StringUtils.defaultString(sessionId));
            add(root, "data", text);
        });
    }

    /** @return the error reply: {@code <error><message>message</message></error>}. */
    public static String a(String message) {
        return xml("error", root -> add(root, "message", message));
    }

    /** @return the result for a client: {@code <result session="..." state="..."><data>data</data></result>}. */
    public static String a(String sessionId, String state, String data) {
        return xml("result", root -> {
            root.setAttribute("session", StringUtils.defaultString(sessionId));
            root.setAttribute("state", StringUtils.defaultString(state));
            add(root, "data", data);
        });
    }

    /** @return the authentication reply: its state, its data and the certificates that are not trusted. */
    public static String a(String data, String state, List<String> certificates) {
        return xml("auth", root -> {
            root.setAttribute("state", StringUtils.defaultString(state));
            add(root, "data", data);
            certificates.forEach(certificate -> add(root, "certificate", certificate));
        });
    }

    /** @return the list of documents: a {@code document} element for each address, with its properties. */
    public static String a(Map<String, Map<String, String>> documents, boolean indent)
            throws ParserConfigurationException, TransformerException {
        return xml("documents", indent, root -> documents.forEach((uri, properties) -> {
            Element document = add(root, "document", null);
            document.setAttribute("uri", uri);
            properties.forEach((name, value) -> add(document, "property", value).setAttribute("name", name));
        }));
    }

    /** @return the HTML page: the template with its {@code {0}} replaced by the value, escaped. */
    public static String a(String template, String value) {
        return StringUtils.replace(template, "{0}", StringEscapeUtils.escapeHtml(value));
    }

    private static String xml(String rootName, Consumer<Element> body) {
        try {
            return xml(rootName, false, body);
        } catch (ParserConfigurationException | TransformerException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String xml(String rootName, boolean indent, Consumer<Element> body)
            throws ParserConfigurationException, TransformerException {
        Document document = k.a().newDocument();
        Element root = document.createElement(rootName);
        document.appendChild(root);
        body.accept(root);
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        transformer.setOutputProperty(OutputKeys.INDENT, indent ? "yes" : "no");
        StringWriter out = new StringWriter();
        transformer.transform(new DOMSource(document), new StreamResult(out));
        return out.toString();
    }

    private static Element add(Element parent, String name, String text) {
        Element element = parent.getOwnerDocument().createElement(name);
        element.setTextContent(text);
        parent.appendChild(element);
        return element;
    }
}
