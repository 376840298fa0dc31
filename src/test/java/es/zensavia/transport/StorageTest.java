/*
 * Exercises the session, document and message storages reached through j.a() against the database
 * named by transport.db.url. Plain JDBC inserts message rows and reads raw columns to check what
 * the storages wrote. The database is shared and never emptied, so each test uses a random code
 * and filters or counts only its own rows. The clean-up test runs es.zensavia.transport.i.e over
 * rows in chosen states and checks which survive.
 */
package es.zensavia.transport;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import es.zensavia.transport.h.f;
import es.zensavia.transport.h.m;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.UUID;
import org.junit.jupiter.api.Test;

/** The session, document and message storages and their clean-up. */
class StorageTest {

    private final g sessions = j.a().d();
    private final p documents = j.a().e();
    private final String code = UUID.randomUUID().toString();

    private static Connection connect() throws SQLException {
        // Connects as user "sa" with an empty password to the same database the storages use.
        return DriverManager.getConnection(System.getProperty("transport.db.url"), "sa", "");
    }

    /**
     * Returns the first column of the first row as bytes decoded with the platform charset, or
     * null when no row matches.
     */
    private static String column(String sql, Object key) throws SQLException {
        try (Connection connection = connect(); PreparedStatement statement = connection.prepareStatement(sql)) {
            statement.setObject(1, key);
            try (ResultSet result = statement.executeQuery()) {
                return result.next() ? new String(result.getBytes(1)) : null;
            }
        }
    }

    @Test
    void sessionsAreFoundByIdSessionIdAndStatus() {
        // Both sessions share one session id; the returned entity's b() is the database id.
        long first = sessions.a("one".getBytes(), code, "aT", new byte[0], 18).b();
        long second = sessions.a("two".getBytes(), code, "aW", new byte[0], 14).b();
        // With two matches, lookup by session id alone returns the first one stored.
        assertEquals(first, sessions.b(code).b());
        assertEquals(second, sessions.b(code, 14, 0).b());
        // No session of this code has status 0, so the lookup gives null rather than throwing.
        assertNull(sessions.b(code, 0));
        assertEquals("aW", sessions.c(second).e());
        assertArrayEquals("two".getBytes(), sessions.a(Long.valueOf(second)).i());
        assertArrayEquals("two".getBytes(), sessions.a(code, 14).i());
        // A null id gives null, not an exception.
        assertNull(sessions.c((Long) null));
        // The full list holds the sessions in creation order; d(14) keeps only those with status
        // 14.
        assertEquals(List.of(first, second), sessions.d().stream().filter(s -> code.equals(s.d())).map(s -> s.b()).toList());
        assertEquals(List.of(second), sessions.d(14).stream().filter(s -> code.equals(s.d())).map(s -> s.b()).toList());
    }

    @Test
    void sessionStatusValueAndDeletionAreStored() throws Exception {
        long id = sessions.a(new byte[0], code, "m", new byte[0], 18).b();
        sessions.a(id, 0);
        sessions.a(id, "checked");
        assertEquals(0, sessions.c(id).c());
        // The value is cast to bytes so column can read it with getBytes.
        assertEquals("checked", column("SELECT CAST(session_value AS VARBINARY) FROM sessions WHERE id = ?", id));
        sessions.a(id);
        assertNull(sessions.c(id));
    }

    @Test
    void sessionFromStreamsKeepsSourceAsDataAndSignedAsKey() throws Exception {
        // The source stream becomes the session data and the signed stream becomes session_key,
        // the reverse of their order in the call.
        long id = sessions.a(code, "aT", 18, new ByteArrayInputStream("signed".getBytes()), new ByteArrayInputStream("source".getBytes()));
        assertArrayEquals("source".getBytes(), sessions.a(Long.valueOf(id)).i());
        assertEquals("signed", column("SELECT session_key FROM sessions WHERE id = ?", id));
    }

    @Test
    void documentsAreFoundCountedPagedAndStreamed() throws Exception {
        // Counts all documents in states 0 or 2, including those left by earlier tests, as the
        // baseline.
        int live = documents.d(0, 2);
        documents.a(code, "a.xml", "aM", "<a/>".getBytes());
        // A second a.xml does not replace the first; both rows stay, and b(code) lists all three
        // in the order stored.
        documents.a(code, "a.xml", "aM", "<a2/>".getBytes());
        documents.a(code, "b.xml", "aT", "<b/>".getBytes());
        List<m> mine = documents.b(code);
        assertEquals(List.of("a.xml", "a.xml", "b.xml"), mine.stream().map(m::f).toList());
        // Lookup by name returns the newest row, the one at index 1.
        m newest = documents.a(code, "a.xml");
        assertEquals(mine.get(1).c(), newest.c());
        assertEquals("a.xml", newest.a());
        assertEquals("aM", newest.b());
        assertEquals(code, documents.c(newest.c()).e());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        documents.b(newest.c(), out);
        assertEquals("<a2/>", out.toString());

        // Moving one document to state 2 still counts it, so the count grows by all three, to live
        // + 3.
        documents.a(newest.c(), 2);
        assertEquals(2, documents.c(newest.c()).d());
        assertEquals(live + 3, documents.d(0, 2));
        assertEquals(1, documents.b("aT", 0).stream().filter(d -> code.equals(d.e())).count());
        // A null type and an empty status array mean no filter, so all three of this code's
        // documents come back.
        assertEquals(3, documents.b(null, new Integer[0]).stream().filter(d -> code.equals(d.e())).count());

        int all = documents.d(0, 2);
        // Offset and limit are strings. With, say, all = 10, the offset "8" and limit "5" leave
        // only rows 9 and 10: the newest a.xml, then b.xml.
        List<m> page = documents.a(String.valueOf(all - 2), "5", 0, 2);
        assertEquals(List.of(newest.c(), mine.get(2).c()), page.stream().map(m::c).toList());

        documents.a(newest.c());
        assertNull(documents.c(newest.c()));
        // Once deleted, the document cannot be found, and streaming its content throws
        // SQLException.
        assertThrows(SQLException.class, () -> documents.b(newest.c(), new ByteArrayOutputStream()));
    }

    @Test
    void messagesToTheCoreAreFoundAndMarked() throws Exception {
        // The message rows are inserted directly, with status 0, because only reading and marking
        // are checked here.
        try (Connection connection = connect();
             PreparedStatement insert = connection.prepareStatement("INSERT INTO messages (pk, kind, name, certificate, status) VALUES (?, ?, ?, ?, 0)")) {
            for (String kind : new String[]{"aT", "aW"}) {
                insert.setString(1, code);
                insert.setString(2, kind);
                insert.setString(3, "session-" + code);
                insert.setString(4, "cert-" + kind);
                insert.executeUpdate();
            }
        }
        es.zensavia.transport.m transport = j.a().g();
        f byName = transport.a("session-" + code);
        assertEquals(code, byName.a());
        assertEquals("cert-aW", transport.a(code, "aW").b());
        // a(code, 256) sets status 256 on the aT row; b(code) then leaves the aW row at 512.
        transport.a(code, 256);
        assertEquals(256, transport.a(code, "aT").d());
        transport.b(code);
        assertEquals(512, transport.a(code, "aW").d());
        // An unknown kind gives null.
        assertNull(transport.a(code, "bb"));
    }

    @Test
    void cleanUpDropsFinishedSessionsAndDeletedDocumentsOnly() {
        // Statuses 1000 and 18 decide which of the two sessions the clean-up removes.
        long finished = sessions.a(new byte[0], code, "aT", new byte[0], 1000).b();
        long running = sessions.a(new byte[0], code, "aT", new byte[0], 18).b();
        documents.a(code, "gone.xml", "aM", new byte[0]);
        documents.a(code, "kept.xml", "aM", new byte[0]);
        // Only gone.xml is moved to state 1002; kept.xml stays in its first state.
        documents.a(documents.a(code, "gone.xml").c(), 1002);
        // The clean-up runs over the whole shared database, but only this code's rows are checked.
        new es.zensavia.transport.i.e().a();
        assertNull(sessions.c(finished));
        assertEquals(running, sessions.c(running).b());
        assertNull(documents.a(code, "gone.xml"));
        assertEquals("kept.xml", documents.a(code, "kept.xml").f());
    }
}
