package es.zensavia.transport.h;

/** A client session read with its data. */
public class d {

    private final long id;
    private final byte[] data;

    public d(long id, byte[] data) {
        this.id = id;
        this.data = data;
    }

    /** @return the id. */
    public long b() {
        return id;
    }

    /** @return the data of the client's request. */
    public byte[] i() {
        return data;
    }
}
