package es.zensavia.http;

/**
 * Holder of the texts that {@link ClientDocumentServlet} and {@link ServerDocumentServlet} keep hidden: hands each
 * text back unchanged.
 */
final class ClientDocumentServlet$ClientDocumentServlet$2 {

    private ClientDocumentServlet$ClientDocumentServlet$2() {
    }

    static String n(String text) {
        return text;
    }
}
