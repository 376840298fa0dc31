package es.zensavia.transport.b;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Settings of the transport: {@code transport.properties} from the class path, each overridden by the system
 * property of the same name.
 */
public final class a {

    private static final a INSTANCE = new a();

    private final Properties properties = new Properties();

    private a() {
        try (InputStream in = a.class.getClassLoader().getResourceAsStream("transport.properties")) {
            if (in != null) {
                properties.load(in);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read transport.properties", e);
        }
    }

    public static a b() {
        return INSTANCE;
    }

    /** @return the value of the setting, or null where it is not set. */
    public String getString(String key) {
        String value = System.getProperties().getProperty(key);
        return value != null ? value : properties.getProperty(key);
    }

    public String a(String key) {
        return getString(key);
    }

    /** @return whether the setting is set. */
    public boolean b(String key) {
        return getString(key) != null;
    }

    public boolean a(String key, boolean def) {
        String value = getString(key);
        return value == null ? def : Boolean.parseBoolean(value.trim());
    }
}
