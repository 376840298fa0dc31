package es.zensavia.transport;

import es.zensavia.transport.b.a;
import java.util.Arrays;
import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;

/** Registry of the document types. */
public final class l {

    private static final l INSTANCE = new l();

    public static l a() {
        return INSTANCE;
    }

    /**
     * @return whether clients may send documents of that type: the types of the setting {@code transport.client.types},
     *         or, where it is empty, the code of every kind of {@link k}
     */
    public boolean g(String type) {
        String[] types = list("transport.client.types");
        if (types.length == 0) {
            return Arrays.stream(k.values()).anyMatch(kind -> kind.a().equals(type));
        }
        return ArrayUtils.contains(types, type);
    }

    /** @return whether a fetched document of that name needs a signed receipt (setting {@code transport.receipt.names}). */
    public boolean e(String name) {
        String names = a.b().getString("transport.receipt.names");
        return name != null && StringUtils.isNotEmpty(names) && name.matches(names);
    }

    /** @return the comma separated values of the setting. */
    static String[] list(String key) {
        return StringUtils.split(StringUtils.defaultString(a.b().getString(key)), ", ");
    }
}
