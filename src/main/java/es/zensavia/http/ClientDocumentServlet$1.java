package es.zensavia.http;

import es.zensavia.transport.h.e;
import java.util.Comparator;

/**
 * Orders the client sessions listed by {@link ClientDocumentServlet#doGet} by name, ignoring case.
 */
class ClientDocumentServlet$1 implements Comparator<e> {

    ClientDocumentServlet$1(ClientDocumentServlet servlet) {
    }

    @Override
    public int compare(e o1, e o2) {
        return String.CASE_INSENSITIVE_ORDER.compare(o1.d(), o2.d());
    }
}
