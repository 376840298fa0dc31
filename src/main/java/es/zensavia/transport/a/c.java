package es.zensavia.transport.a;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.time.LocalDateTime;

/** Archive of the received documents, in the folder of the setting {@code transport.archive.dir}, with its journal. */
public final class c {

    private static final c INSTANCE = new c();

    public static c a() {
        return INSTANCE;
    }

    /** Records an error, with its stack trace, in the journal. */
    public static void a(Throwable error) {
        StringWriter trace = new StringWriter();
        error.printStackTrace(new PrintWriter(trace));
        INSTANCE.b("ERROR " + trace);
    }

    /** Stores a copy of the file as the document of that name and type. */
    public void b(File file, String name, String type) throws IOException {
        Files.copy(file.toPath(), target(name, type).toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /** Stores the data as the document of that name and type. */
    public void a(byte[] data, String name, String type) throws IOException {
        Files.write(target(name, type).toPath(), data);
    }

    /** Appends a line to the journal. */
    public synchronized void b(String line) {
        try {
            File journal = new File(root(), "journal.log");
            Files.writeString(journal.toPath(), LocalDateTime.now() + " " + line + System.lineSeparator(),
                    StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** @return the file of the document: the folder of its type, in the archive, holds it under its name. */
    private File target(String name, String type) throws IOException {
        File root = root().getCanonicalFile();
        File target = new File(new File(root, type), name).getCanonicalFile();
        if (!target.toPath().startsWith(root.toPath()) || target.equals(root)) {
            throw new IllegalArgumentException("The document " + name + " of type " + type + " is outside the archive");
        }
        Files.createDirectories(target.getParentFile().toPath());
        return target;
    }

    private static File root() throws IOException {
        File root = new File(es.zensavia.transport.b.a.b().getString("transport.archive.dir"));
        Files.createDirectories(root.toPath());
        return root;
    }
}
