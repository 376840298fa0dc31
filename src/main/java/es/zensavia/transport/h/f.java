package es.zensavia.transport.h;

/** A message to the core. */
public class f {

    private final String pk;
    private final String certificate;
    private final int status;

    public f(String pk, String certificate, int status) {
        this.pk = pk;
        this.certificate = certificate;
        this.status = status;
    }

    /** @return the message's key. */
    public String a() {
        return pk;
    }

    /** @return the base64 certificate of the message's sender. */
    public String b() {
        return certificate;
    }

    /** @return the status. */
    public int d() {
        return status;
    }
}
