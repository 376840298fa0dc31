/*
 * Opens one H2 connection pool from the database settings, creates any missing tables on first
 * use, and builds the session, document and message storages over that same pool, so all three
 * share its connections. The application is reached only through the synchronized a(), which
 * builds it lazily; d(), e() and g() then return the storages, while f() returns the archive
 * singleton, which does not use the database.
 */
package es.zensavia.transport;

import es.zensavia.transport.b.a;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import org.h2.jdbcx.JdbcConnectionPool;

/**
 * The transport application: opens the database that the settings name, creates its tables when missing and hands
 * out its storages.
 */
public final class j {

    /**
     * IF NOT EXISTS lets these run on every start without touching existing rows, but it also
     * means a column added here never reaches a table that already exists. The messages key is
     * (pk, kind), so one pk can hold a row per kind.
     */
    private static final String[] TABLES = {
        "CREATE TABLE IF NOT EXISTS sessions (id BIGINT AUTO_INCREMENT PRIMARY KEY, session_id VARCHAR(255),"
                + " type VARCHAR(255), status INT NOT NULL, data VARBINARY, session_key VARBINARY,"
                + " session_value VARCHAR(1024), created TIMESTAMP DEFAULT CURRENT_TIMESTAMP)",
        "CREATE TABLE IF NOT EXISTS documents (id BIGINT AUTO_INCREMENT PRIMARY KEY, code VARCHAR(255),"
                + " name VARCHAR(255), type VARCHAR(255), title VARCHAR(255), status INT NOT NULL, content BLOB,"
                + " created TIMESTAMP DEFAULT CURRENT_TIMESTAMP)",
        "CREATE TABLE IF NOT EXISTS messages (pk VARCHAR(255) NOT NULL, kind VARCHAR(255) NOT NULL, name VARCHAR(255),"
                + " certificate VARCHAR(8192), status INT NOT NULL, created TIMESTAMP DEFAULT CURRENT_TIMESTAMP,"
                + " PRIMARY KEY (pk, kind))"
    };

    private static j instance;

    private final g sessions;
    private final p documents;
    private final m transport;

    private j() {
        a settings = a.b();
        JdbcConnectionPool pool = JdbcConnectionPool.create(settings.getString("transport.db.url"),
                settings.getString("transport.db.user"), settings.getString("transport.db.password"));
        // Tables are created before any storage is built, so no storage queries a missing table.
        try (Connection connection = pool.getConnection(); Statement statement = connection.createStatement()) {
            for (String table : TABLES) {
                statement.execute(table);
            }
        } catch (SQLException e) {
            // A failure here leaves instance null, so the next call to a() tries to open the
            // database again.
            throw new IllegalStateException("Cannot open the transport database", e);
        }
        sessions = new g(pool);
        documents = new p(pool);
        transport = new m(pool);
    }

    /** @return the one instance, opened on first use. */
    public static synchronized j a() {
        // The method is synchronized, so two concurrent first calls still create only one pool.
        if (instance == null) {
            instance = new j();
        }
        return instance;
    }

    public g d() {
        return sessions;
    }

    public p e() {
        return documents;
    }

    public es.zensavia.transport.a.c f() {
        return es.zensavia.transport.a.c.a();
    }

    public m g() {
        return transport;
    }
}
