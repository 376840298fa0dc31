package es.zensavia.transport.util;

import java.io.ByteArrayInputStream;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import org.dom4j.DocumentException;
import org.dom4j.io.SAXReader;

/** XML parsing. */
public final class k {

    private k() {
    }

    /** @return a namespace aware DOM builder that refuses document type declarations. */
    public static DocumentBuilder a() throws ParserConfigurationException {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        return factory.newDocumentBuilder();
    }

    /** @return the dom4j document of the XML data. */
    public static org.dom4j.Document a(byte[] data) throws DocumentException {
        return SAXReader.createDefault().read(new ByteArrayInputStream(data));
    }
}
