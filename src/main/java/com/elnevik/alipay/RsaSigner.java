/*
 * Signs a string's UTF-8 bytes with SHA1withRSA, using a private key given as Base64-encoded
 * PKCS#8, and returns the signature Base64-encoded. Any exception, including a key that cannot be
 * decoded or parsed, is printed and the method returns null.
 */
package com.elnevik.alipay;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaSigner {

	// Signs src with a Base64 PKCS#8 RSA private key; returns null on failure.
	public static String sign(String src, String key) {
		try {
			PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(
					Base64Codec.decode(key));
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			PrivateKey privateKey = keyFactory.generatePrivate(keySpec);
			Signature signature = Signature.getInstance("SHA1WithRSA");

			signature.initSign(privateKey);
			signature.update(src.getBytes("UTF-8"));

			byte[] signed = signature.sign();
			return Base64Codec.encode(signed);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
