/*
 * Stand-in for the outside crypto library ru.centerinform.crypto, which no package registry serves: the result of
 * one of its operations.
 */
package ru.centerinform.crypto;

/** Result of signing or encrypting. */
public class g {

    private final byte[] first;
    private final byte[] second;

    public g(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }

    /** @return the signature, or the encrypted document. */
    public byte[] a() {
        return first;
    }

    /** @return the signed form, or the encrypted key. */
    public byte[] b() {
        return second;
    }
}
