package es.zensavia.transport;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/** Checker of the documents received from the clients. */
public class n {

    /**
     * Checks the structure of an authentication document: a root element holding at least one element.
     *
     * @throws IllegalArgumentException where it does not
     */
    public void a(Document document) {
        Element root = document.getDocumentElement();
        if (root == null) {
            throw new IllegalArgumentException("The authentication document has no root element");
        }
        for (Node child = root.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() == Node.ELEMENT_NODE) {
                return;
            }
        }
        throw new IllegalArgumentException("The authentication document " + root.getNodeName() + " holds no element");
    }

    /** Checks a received document kept in a file, as {@link #a(byte[], String)} does. */
    public void a(File file, String type) throws IOException {
        a(Files.readAllBytes(file.toPath()), type);
    }

    /**
     * Checks a received document: it must be well-formed XML.
     *
     * @return the type of the checked document
     * @throws IllegalArgumentException where the document is empty or not well-formed
     */
    public String a(byte[] data, String type) {
        if (data == null || data.length == 0) {
            throw new IllegalArgumentException("The document of type " + type + " is empty");
        }
        try {
            es.zensavia.transport.util.k.a().parse(new ByteArrayInputStream(data));
        } catch (SAXException | IOException | ParserConfigurationException e) {
            throw new IllegalArgumentException("The document of type " + type + " is not well-formed: " + e.getMessage(), e);
        }
        return type;
    }
}
