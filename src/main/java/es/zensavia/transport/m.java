package es.zensavia.transport;

import es.zensavia.transport.h.f;
import javax.sql.DataSource;

/** Transport: the messages exchanged with the core (table {@code messages}, written by the core). */
public class m extends Storage {

    /** Status of a message that was sent. */
    static final int SENT = 512;

    private static final String MESSAGE = "SELECT pk, certificate, status FROM messages WHERE ";

    private static final Row<f> MSG = r -> new f(r.getString(1), r.getString(2), r.getInt(3));

    m(DataSource source) {
        super(source);
    }

    /** @return the newest message of that name, or null. */
    public f a(String name) {
        return one(MESSAGE + "name = ? ORDER BY created DESC", MSG, name);
    }

    /** Marks the messages of that key sent. */
    public void b(String pk) {
        a(pk, SENT);
    }

    public f a(String pk, String kind) {
        return one(MESSAGE + "pk = ? AND kind = ?", MSG, pk, kind);
    }

    public void a(String pk, int status) {
        update("UPDATE messages SET status = ? WHERE pk = ?", status, pk);
    }
}
