/*
 * Stand-in for the outside crypto library ru.centerinform.crypto, which no package registry serves: a small working
 * replacement with only the members this service calls, on the JDK's own crypto. Its key pair and certificate come
 * from the PKCS12 keystore named by the system property crypto.keystore (default data/keystore.p12, password from
 * crypto.password, default changeit); the README and .ci/run make it with keytool.
 */
package ru.centerinform.crypto;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.X509Certificate;
import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/** Signing and encryption with this service's own key pair. */
public class c {

    private static c instance;

    private final PrivateKey key;
    private final X509Certificate certificate;

    private c(PrivateKey key, X509Certificate certificate) {
        this.key = key;
        this.certificate = certificate;
    }

    /** @return the instance on the key pair of the keystore, loaded on first use. */
    public static synchronized c a() throws GeneralSecurityException, IOException {
        if (instance == null) {
            char[] password = System.getProperty("crypto.password", "changeit").toCharArray();
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(System.getProperty("crypto.keystore", "data/keystore.p12"))) {
                store.load(in, password);
            }
            String alias = store.aliases().nextElement();
            instance = new c((PrivateKey) store.getKey(alias, password), (X509Certificate) store.getCertificate(alias));
        }
        return instance;
    }

    /** @return this service's own certificate. */
    public X509Certificate e() {
        return certificate;
    }

    /**
     * Signs the source file (SHA256withRSA) and writes its signed form: the signature's length (4 bytes), the
     * signature, then the content.
     *
     * @return the signature and the signed form
     */
    public g a(File source, File signed) throws GeneralSecurityException, IOException {
        byte[] content = Files.readAllBytes(source.toPath());
        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(key);
        signer.update(content);
        byte[] signature = signer.sign();
        ByteArrayOutputStream form = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(form)) {
            out.writeInt(signature.length);
            out.write(signature);
            out.write(content);
        }
        Files.write(signed.toPath(), form.toByteArray());
        return new g(signature, form.toByteArray());
    }

    /**
     * Encrypts the data with a new AES-256/GCM key, which is in turn encrypted with the certificate's RSA key.
     *
     * @return the encrypted data (the 12 byte IV, then the cipher text) and the encrypted key
     */
    public g a(byte[] data) throws GeneralSecurityException, IOException {
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(256);
        SecretKey secret = generator.generateKey();
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
        aes.init(Cipher.ENCRYPT_MODE, secret, new GCMParameterSpec(128, iv));
        ByteArrayOutputStream document = new ByteArrayOutputStream();
        document.write(iv);
        document.write(aes.doFinal(data));
        Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
        rsa.init(Cipher.ENCRYPT_MODE, certificate.getPublicKey());
        return new g(document.toByteArray(), rsa.doFinal(secret.getEncoded()));
    }
}
