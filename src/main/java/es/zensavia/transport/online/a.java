package es.zensavia.transport.online;

/** Result of a push to the online store. */
public class a {

    private final boolean failed;
    private final String message;

    public a(boolean failed, String message) {
        this.failed = failed;
        this.message = message;
    }

    /** @return whether the push failed. */
    public boolean a() {
        return failed;
    }

    /** @return the store's answer. */
    public String b() {
        return message;
    }
}
