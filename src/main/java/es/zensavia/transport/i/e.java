package es.zensavia.transport.i;

import es.zensavia.transport.g;
import es.zensavia.transport.j;
import es.zensavia.transport.p;

/** Clean-up task of the storages: drops the finished sessions and the deleted documents. */
public class e {

    /** Statuses of the finished sessions. */
    private static final Integer[] FINISHED = {1000, 1001, 1008};

    /** Status of a deleted document. */
    private static final int DELETED = 1002;

    /** Runs the clean-up once. */
    public void a() {
        g sessions = j.a().d();
        for (es.zensavia.transport.h.e session : sessions.d(FINISHED)) {
            sessions.a(session.b());
        }
        p documents = j.a().e();
        for (es.zensavia.transport.h.m document : documents.b((String) null, DELETED)) {
            documents.a(document.c());
        }
    }
}
