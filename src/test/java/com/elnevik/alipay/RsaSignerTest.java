/*
 * Checks RsaSigner.sign in two ways: a signature it makes over UTF-8 text verifies with the
 * matching public key and fails for other text, and an unparsable key makes it answer null.
 */
package com.elnevik.alipay;

import org.junit.Test;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RsaSignerTest {

    @Test
    public void signatureVerifiesWithTheMatchingPublicKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // 1024 bits keeps key generation quick; the signer only has to accept the encoded private
        // key.
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        // Holds non-ASCII characters, so the test also checks that the signer hashes the text's
        // UTF-8 bytes.
        String text = "partner=\"2088\"&subject=\"停车费\"&total_fee=\"0.01\"";

        // A line-wrapped key, as keys are pasted from PEM files.
        String signed = RsaSigner.sign(text, Base64.getMimeEncoder().encodeToString(pair.getPrivate().getEncoded()));
        assertNotNull(signed);

        // The verifier uses SHA1withRSA, so sign must produce a signature with that same algorithm
        // for this check to pass.
        Signature verifier = Signature.getInstance("SHA1withRSA");
        verifier.initVerify(pair.getPublic());
        verifier.update(text.getBytes("UTF-8"));
        assertTrue(verifier.verify(Base64.getDecoder().decode(signed)));
        // verify resets the verifier, so this checks the same signature against different bytes.
        verifier.update("other text".getBytes("UTF-8"));
        assertFalse(verifier.verify(Base64Codec.decode(signed)));
    }

    @Test
    public void malformedKeyAnswersNull() {
        // '*' is outside the Base64 alphabet, so the key cannot be decoded and sign answers null
        // instead of throwing.
        assertNull(RsaSigner.sign("text", "not*base64"));
    }
}
