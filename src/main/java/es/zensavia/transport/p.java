package es.zensavia.transport;

import es.zensavia.transport.h.m;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import javax.sql.DataSource;

/** Document storage: the documents the server holds for the clients (table {@code documents}). */
public class p extends Storage {

    private static final String DOCUMENT = "SELECT title, type, id, status, code, name FROM documents WHERE ";

    private static final Row<m> DOC = r -> new m(r.getString(1), r.getString(2), r.getLong(3), r.getInt(4), r.getString(5), r.getString(6));

    p(DataSource source) {
        super(source);
    }

    /** Adds a document for the client of that code; its title is its name. */
    public void a(String code, String name, String type, byte[] content) {
        insert("INSERT INTO documents (code, name, type, title, status, content) VALUES (?, ?, ?, ?, 0, ?)",
                code, name, type, name, content);
    }

    /** @return the number of documents with one of the statuses (none: all). */
    public int d(Integer... statuses) {
        return one("SELECT COUNT(*) FROM documents WHERE TRUE" + statuses(statuses), r -> r.getInt(1), with(new Object[0], statuses));
    }

    public m c(long id) {
        return one(DOCUMENT + "id = ?", DOC, id);
    }

    /** @return the newest document of that code and name, or null. */
    public m a(String code, String name) {
        return one(DOCUMENT + "code = ? AND name = ? ORDER BY id DESC", DOC, code, name);
    }

    /** @return a page of the documents with one of the statuses (none: all), oldest first. */
    public List<m> a(String offset, String limit, Integer... statuses) {
        return list(DOCUMENT + "TRUE" + statuses(statuses) + " ORDER BY id LIMIT ? OFFSET ?", DOC,
                with(new Object[0], statuses, Integer.parseInt(limit.trim()), Integer.parseInt(offset.trim())));
    }

    /** @return the documents for the client of that code. */
    public List<m> b(String code) {
        return list(DOCUMENT + "code = ? ORDER BY id", DOC, code);
    }

    /** @return the documents of the type {@code parent} (null: of every type) with one of the statuses (none: all). */
    public List<m> b(String parent, Integer... statuses) {
        return list(DOCUMENT + "(CAST(? AS VARCHAR) IS NULL OR type = ?)" + statuses(statuses) + " ORDER BY id", DOC,
                with(new Object[]{parent, parent}, statuses));
    }

    /** Writes the content of the document to the stream. */
    public void b(long id, OutputStream out) throws SQLException, IOException {
        try (Connection connection = source.getConnection();
             PreparedStatement statement = prepare(connection, "SELECT content FROM documents WHERE id = ?", id);
             ResultSet result = statement.executeQuery()) {
            if (!result.next()) {
                throw new SQLException("No document " + id);
            }
            try (InputStream content = result.getBinaryStream(1)) {
                if (content != null) {
                    content.transferTo(out);
                }
            }
        }
    }

    public void a(long id, int status) {
        update("UPDATE documents SET status = ? WHERE id = ?", status, id);
    }

    public void a(long id) {
        update("DELETE FROM documents WHERE id = ?", id);
    }
}
