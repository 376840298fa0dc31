/*
 * Writes documents into the archive folder under type/name paths, and writes lines and exceptions
 * to journal.log in that folder. The stored files and the journal are then read straight from
 * disk.
 */
package es.zensavia.transport;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.zensavia.transport.a.c;
import java.io.File;
import java.nio.file.Files;
import java.util.UUID;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The archive folder and its journal. */
class ArchiveTest {

    /**
     * The archive root must be passed as a system property before the tests run; both the archive
     * and these checks read files under it.
     */
    private final File root = new File(System.getProperty("transport.archive.dir"));
    /**
     * A random name keeps the files and journal lines of this run apart from those of earlier runs
     * in the same folder.
     */
    private final String name = UUID.randomUUID().toString();

    @Test
    void documentsAreStoredUnderTheirTypeAndName(@TempDir File folder) throws Exception {
        c.a().a("<data/>".getBytes(), name, "aT");
        assertEquals("<data/>", Files.readString(new File(root, "aT/" + name).toPath()));
        File source = new File(folder, "source.xml");
        Files.writeString(source.toPath(), "<file/>");
        // The File overload copies the file's content into aW/name, just as the byte overload
        // writes into aT/name.
        c.a().b(source, name, "aW");
        assertEquals("<file/>", Files.readString(new File(root, "aW/" + name).toPath()));
        // A name that climbs out of the type folder with "../" is refused with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> c.a().a(new byte[0], "../../" + name, "aT"));
    }

    @Test
    void journalRecordsLinesAndErrors() throws Exception {
        c.a().b("received " + name);
        // Exceptions are logged as "ERROR", then the class name, a colon and the message.
        c.a(new IllegalStateException("failed " + name));
        String journal = Files.readString(new File(root, "journal.log").toPath());
        assertTrue(journal.contains("received " + name));
        assertTrue(journal.contains("ERROR java.lang.IllegalStateException: failed " + name));
    }
}
