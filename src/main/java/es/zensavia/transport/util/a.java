/*
 * Reports whether a certificate's validity period covers the current time, turning the two date
 * exceptions of checkValidity into false rather than letting them reach the caller.
 */
package es.zensavia.transport.util;

import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;

/** Certificate checks. */
public final class a {

    private a() {
    }

    /** @return whether the certificate is valid now. */
    public static boolean b(X509Certificate certificate) {
        try {
            certificate.checkValidity();
            return true;
        } catch (CertificateExpiredException | CertificateNotYetValidException e) {
            return false;
        }
    }
}
