package es.zensavia.transport;

import es.zensavia.transport.h.d;
import es.zensavia.transport.h.e;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import javax.sql.DataSource;
import org.apache.commons.io.IOUtils;

/** Session storage: the requests of the clients (table {@code sessions}) and their states. */
public class g extends Storage {

    private static final String SESSION = "SELECT id, status, session_id, type FROM sessions WHERE ";

    private static final Row<e> ENTRY = r -> new e(r.getLong(1), r.getInt(2), r.getString(3), r.getString(4));

    private static final Row<d> DATA = r -> new d(r.getLong(1), r.getBytes(2));

    g(DataSource source) {
        super(source);
    }

    /** Adds a session with the client's data and the key that goes with it. */
    public d a(byte[] data, String sessionId, String type, byte[] key, int status) {
        long id = insert("INSERT INTO sessions (session_id, type, status, data, session_key) VALUES (?, ?, ?, ?, ?)",
                sessionId, type, status, data, key);
        return new d(id, data);
    }

    /**
     * Adds a session read from two streams.
     *
     * @return the id of the session
     */
    public long a(String sessionId, String type, int status, InputStream signed, InputStream source) throws IOException {
        return a(IOUtils.toByteArray(source), sessionId, type, IOUtils.toByteArray(signed), status).b();
    }

    public void a(long id) {
        update("DELETE FROM sessions WHERE id = ?", id);
    }

    public void a(long id, int status) {
        update("UPDATE sessions SET status = ? WHERE id = ?", status, id);
    }

    /** Keeps the value found when the session's document was checked. */
    public void a(long id, String value) {
        update("UPDATE sessions SET session_value = ? WHERE id = ?", value, id);
    }

    /** @return the first session of that session id with one of the statuses (none: any), or null. */
    public e b(String sessionId, Integer... statuses) {
        return one(SESSION + "session_id = ?" + statuses(statuses) + " ORDER BY id", ENTRY, with(new Object[]{sessionId}, statuses));
    }

    public e c(Long id) {
        return one(SESSION + "id = ?", ENTRY, id);
    }

    public d a(Long id) {
        return one("SELECT id, data FROM sessions WHERE id = ?", DATA, id);
    }

    public d a(String sessionId, Integer... statuses) {
        return one("SELECT id, data FROM sessions WHERE session_id = ?" + statuses(statuses) + " ORDER BY id", DATA,
                with(new Object[]{sessionId}, statuses));
    }

    /** @return the sessions with one of the statuses (none: all), oldest first. */
    public List<e> d(Integer... statuses) {
        return list(SESSION + "TRUE" + statuses(statuses) + " ORDER BY id", ENTRY, with(new Object[0], statuses));
    }
}
