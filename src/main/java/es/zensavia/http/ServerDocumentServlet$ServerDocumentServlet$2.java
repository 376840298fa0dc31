package es.zensavia.http;

/**
 * Holder of the texts that {@link ServerDocumentServlet} and {@link ClientDocumentServlet} keep hidden: hands each
 * text back unchanged.
 */
final class ServerDocumentServlet$ServerDocumentServlet$2 {

    private ServerDocumentServlet$ServerDocumentServlet$2() {
    }

    static String h(String text) {
        return text;
    }
}
