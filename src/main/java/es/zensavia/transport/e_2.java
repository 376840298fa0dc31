package es.zensavia.transport;

import org.apache.commons.lang.ArrayUtils;

/** The check that received documents of a type may go on. */
public final class e_2 {

    private e_2() {
    }

    /** @throws IllegalStateException where the reception of that type is closed (setting {@code transport.closed.types}) */
    public static void a(String type) {
        if (ArrayUtils.contains(l.list("transport.closed.types"), type)) {
            throw new IllegalStateException("The reception of documents of type " + type + " is closed");
        }
    }
}
