package es.zensavia.transport.a;

/** Authentication strategies. */
public enum e {
    /** Any certificate of a client is accepted. */
    a,
    /** The certificates of a client must be trusted. */
    d
}
