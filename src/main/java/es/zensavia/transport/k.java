package es.zensavia.transport;

/** Kinds of the documents exchanged with the clients; each one's code is its name. */
public enum k {
    /** Authentication info of a client. */
    aZ,
    /** Result for the client. */
    aM,
    /** Part of a file. */
    aT,
    /** File made of parts. */
    aW,
    /** Document whose checked value is kept with its session. */
    m,
    /** Receipt publisher. */
    bb;

    /** @return the code of the kind. */
    public String a() {
        return name();
    }
}
