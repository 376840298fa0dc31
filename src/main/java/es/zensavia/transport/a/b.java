package es.zensavia.transport.a;

import java.io.ByteArrayInputStream;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.HexFormat;
import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;

/** Configuration of the authentication of the clients. */
public final class b {

    private static final b INSTANCE = new b();

    public static b a() {
        return INSTANCE;
    }

    /** @return the authentication strategy of the setting {@code transport.auth.strategy} (default {@link e#d}). */
    public e f() {
        return e.valueOf(StringUtils.defaultIfEmpty(es.zensavia.transport.b.a.b().getString("transport.auth.strategy"), e.d.name()).trim());
    }

    /**
     * @return whether the base64 X.509 certificate is valid now and its SHA-256 fingerprint is one of the setting
     *         {@code transport.trusted}
     */
    public boolean b(String certificate) {
        try {
            X509Certificate x509 = (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(Base64.getMimeDecoder().decode(certificate.trim())));
            String fingerprint = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(x509.getEncoded()));
            String[] trusted = StringUtils.split(StringUtils.lowerCase(StringUtils.defaultString(
                    es.zensavia.transport.b.a.b().getString("transport.trusted"))), ", ");
            return es.zensavia.transport.util.a.b(x509) && ArrayUtils.contains(trusted, fingerprint);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }
}
