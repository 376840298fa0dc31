package es.zensavia.transport.h;

/** A client session: a request of a client and its state. */
public class e {

    private final long id;
    private final int status;
    private final String sessionId;
    private final String type;

    public e(long id, int status, String sessionId, String type) {
        this.id = id;
        this.status = status;
        this.sessionId = sessionId;
        this.type = type;
    }

    /** @return the id. */
    public long b() {
        return id;
    }

    /** @return the status. */
    public int c() {
        return status;
    }

    /** @return the session id. */
    public String d() {
        return sessionId;
    }

    /** @return the document type. */
    public String e() {
        return type;
    }
}
