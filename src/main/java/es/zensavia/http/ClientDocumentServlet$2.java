package es.zensavia.http;

import es.zensavia.transport.h.e;
import java.util.Comparator;

/**
 * Orders the client sessions listed by {@link ClientDocumentServlet#doGet} newest first.
 */
class ClientDocumentServlet$2 implements Comparator<e> {

    ClientDocumentServlet$2(ClientDocumentServlet servlet) {
    }

    @Override
    public int compare(e o1, e o2) {
        return Long.compare(o2.b(), o1.b());
    }
}
