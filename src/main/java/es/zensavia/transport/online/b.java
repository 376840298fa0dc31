package es.zensavia.transport.online;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;

/** A document pushed to the online store at the address of the setting {@code transport.online.url}. */
public class b {

    private final byte[] content;
    private final String type;
    private final String name;
    private final String node;

    public b(File file, String type, String name, String node) throws IOException {
        this(Files.readAllBytes(file.toPath()), type, name, node);
    }

    public b(byte[] content, String type, String name, String node) {
        this.content = content;
        this.type = type;
        this.name = name;
        this.node = node;
    }

    /** @return whether documents of that type go online: the store is set and the type is one of {@code transport.online.types}. */
    public static boolean a(String type) {
        es.zensavia.transport.b.a settings = es.zensavia.transport.b.a.b();
        return StringUtils.isNotBlank(settings.getString("transport.online.url")) && ArrayUtils.contains(
                StringUtils.split(StringUtils.defaultString(settings.getString("transport.online.types")), ", "), type);
    }

    /**
     * Posts the content to the store, with its type, name and node as parameters.
     *
     * @return the result: failed where the store answers other than 2xx
     */
    public a a() throws IOException {
        URL url = new URL(es.zensavia.transport.b.a.b().getString("transport.online.url") + "?type=" + encode(type)
                + "&name=" + encode(name) + "&node=" + encode(node));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/octet-stream");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(content);
        }
        int code = connection.getResponseCode();
        boolean failed = code < 200 || code >= 300;
        try (InputStream in = failed ? connection.getErrorStream() : connection.getInputStream()) {
            String answer = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return new a(failed, code + " " + answer);
        } finally {
            connection.disconnect();
        }
    }

    private static String encode(String value) {
        return URLEncoder.encode(StringUtils.defaultString(value), StandardCharsets.UTF_8);
    }
}
