package es.zensavia.transport;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import javax.sql.DataSource;

/** Base of the tables of the transport database: runs SQL with its values as parameters. */
abstract class Storage {

    /** Reads one row of a result. */
    interface Row<T> {
        T read(ResultSet result) throws SQLException;
    }

    final DataSource source;

    Storage(DataSource source) {
        this.source = source;
    }

    /** @return the condition on the status column for the given statuses; none means any status. */
    static String statuses(Integer... statuses) {
        return statuses.length == 0 ? "" : " AND status IN (" + String.join(", ", Collections.nCopies(statuses.length, "?")) + ")";
    }

    /** @return the values before the statuses, the statuses and the values after them, in that order. */
    static Object[] with(Object[] before, Integer[] statuses, Object... after) {
        Object[] all = Arrays.copyOf(before, before.length + statuses.length + after.length);
        System.arraycopy(statuses, 0, all, before.length, statuses.length);
        System.arraycopy(after, 0, all, before.length + statuses.length, after.length);
        return all;
    }

    <T> List<T> list(String sql, Row<T> row, Object... values) {
        try (Connection connection = source.getConnection();
             PreparedStatement statement = prepare(connection, sql, values);
             ResultSet result = statement.executeQuery()) {
            List<T> rows = new ArrayList<>();
            while (result.next()) {
                rows.add(row.read(result));
            }
            return rows;
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** @return the first row, or null where there is none. */
    <T> T one(String sql, Row<T> row, Object... values) {
        List<T> rows = list(sql, row, values);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** @return the generated id of the row added. */
    long insert(String sql, Object... values) {
        try (Connection connection = source.getConnection();
             PreparedStatement statement = connection.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)) {
            set(statement, values);
            statement.executeUpdate();
            try (ResultSet keys = statement.getGeneratedKeys()) {
                keys.next();
                return keys.getLong(1);
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    int update(String sql, Object... values) {
        try (Connection connection = source.getConnection();
             PreparedStatement statement = prepare(connection, sql, values)) {
            return statement.executeUpdate();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    static PreparedStatement prepare(Connection connection, String sql, Object... values) throws SQLException {
        PreparedStatement statement = connection.prepareStatement(sql);
        set(statement, values);
        return statement;
    }

    private static void set(PreparedStatement statement, Object... values) throws SQLException {
        for (int i = 0; i < values.length; i++) {
            statement.setObject(i + 1, values[i]);
        }
    }
}
