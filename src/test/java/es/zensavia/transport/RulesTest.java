/*
 * Checks the settings lookups and the client type registry, then the receipt rule and the
 * closed-type check. It also checks the auth and document checker n, certificate dates and trust,
 * and the auth strategy setting. Each of these reads system properties at call time, so the tests
 * set them inline and clear them all after each test.
 */
package es.zensavia.transport;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.zensavia.transport.a.b;
import es.zensavia.transport.a.e;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.HexFormat;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;

/** Settings, the type registry, the reception check, the document checker and the authentication configuration. */
class RulesTest {

    @AfterEach
    void clearSettings() {
        // Every property any test here sets is listed, so none outlives its test.
        for (String key : new String[]{"transport.node", "transport.client.types", "transport.closed.types",
                "transport.auth.strategy", "transport.trusted"}) {
            System.clearProperty(key);
        }
    }

    @Test
    void settingsFromTheFileAreOverriddenBySystemProperties() {
        // Values come from the settings file first; a system property of the same key then wins,
        // as seen through the node accessor.
        es.zensavia.transport.b.a settings = es.zensavia.transport.b.a.b();
        assertEquals("node-1", settings.getString("transport.node"));
        System.setProperty("transport.node", "node-2");
        assertEquals("node-2", es.zensavia.transport.e.b.a().h());
        assertFalse(settings.b("transport.missing"));
        assertTrue(settings.a("transport.missing", true));
        // A present value that is not a boolean word, such as "node-1", gives false rather than
        // the default true.
        assertFalse(settings.a("transport.node", true));
    }

    @Test
    void clientsMaySendTheKindsOrTheTypesOfTheSetting() {
        // Without the setting, the bare code aZ is allowed but "/aZ" is not, so no leading
        // separator is stripped.
        assertTrue(l.a().g("aZ"));
        assertFalse(l.a().g("/aZ"));
        // The listed types replace the default ones, and the space after the comma is tolerated,
        // since "m" still matches.
        System.setProperty("transport.client.types", "aT, m");
        assertTrue(l.a().g("m"));
        assertFalse(l.a().g("aZ"));
    }

    @Test
    void receiptsAreNeededForTheNamesOfTheSetting() {
        assertTrue(l.a().e("answer.xml"));
        assertFalse(l.a().e("answer.pdf"));
        // A null name needs no receipt rather than throwing.
        assertFalse(l.a().e(null));
    }

    @Test
    void receptionOfClosedTypesIsRefused() {
        assertDoesNotThrow(() -> e_2.a("aW"));
        System.setProperty("transport.closed.types", "aT,aW");
        // Only listed types are refused; m is still accepted while aT and aW are closed.
        assertThrows(IllegalStateException.class, () -> e_2.a("aW"));
        assertDoesNotThrow(() -> e_2.a("m"));
    }

    @Test
    void authenticationDocumentNeedsAnElementInItsRoot() throws Exception {
        n checker = new n();
        assertDoesNotThrow(() -> checker.a(parse("<auth><sign>x</sign></auth>")));
        Document empty = parse("<auth>text</auth>");
        // A root holding only text has no element child and is refused with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> checker.a(empty));
    }

    @Test
    void receivedDocumentsMustBeWellFormed(@TempDir File folder) throws Exception {
        n checker = new n();
        // A well-formed document returns its type; empty bytes, or a file with an unclosed root,
        // are refused with IllegalArgumentException.
        assertEquals("m", checker.a("<doc/>".getBytes(), "m"));
        assertThrows(IllegalArgumentException.class, () -> checker.a(new byte[0], "m"));
        File broken = new File(folder, "broken.xml");
        Files.writeString(broken.toPath(), "<doc>");
        assertThrows(IllegalArgumentException.class, () -> checker.a(broken, "aT"));
    }

    @Test
    void certificatesAreTrustedByFingerprintAndStrategyComesFromTheSetting() throws Exception {
        X509Certificate certificate = ru.centerinform.crypto.c.a().e();
        String encoded = Base64.getEncoder().encodeToString(certificate.getEncoded());
        assertTrue(es.zensavia.transport.util.a.b(certificate));
        assertFalse(b.a().b(encoded));
        // The trusted list holds uppercase hex SHA-256 fingerprints of the DER encoding, separated
        // by a comma and a space; "00ff" matches nothing.
        System.setProperty("transport.trusted", "00ff, " + HexFormat.of().withUpperCase()
                .formatHex(MessageDigest.getInstance("SHA-256").digest(certificate.getEncoded())));
        assertTrue(b.a().b(encoded));
        // Input that does not decode as a certificate gives false rather than an exception.
        assertFalse(b.a().b("not a certificate"));
        assertEquals(e.d, b.a().f());
        // Without the setting the strategy is e.d; the value "a" selects e.a.
        System.setProperty("transport.auth.strategy", "a");
        assertEquals(e.a, b.a().f());
    }

    private static Document parse(String xml) throws Exception {
        return es.zensavia.transport.util.k.a().parse(new ByteArrayInputStream(xml.getBytes()));
    }
}
