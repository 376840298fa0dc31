package es.zensavia.transport.e;

import es.zensavia.transport.b.a;

/** This node of the transport. */
public final class b {

    private static final b INSTANCE = new b();

    public static b a() {
        return INSTANCE;
    }

    /** @return this node's id from the setting {@code transport.node}. */
    public String h() {
        return a.b().getString("transport.node");
    }
}
