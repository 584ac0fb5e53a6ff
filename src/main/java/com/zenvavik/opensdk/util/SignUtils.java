/*
 * Computes the request sign from a parameter map and a secret. The overload that takes ignored
 * names removes them from a copy first, so the caller's map is never changed.
 */
package com.zenvavik.opensdk.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The request sign, shared by the client and the platform: the upper-case hex SHA-1 of
 * secret + name1value1name2value2... + secret, names sorted, null values and "sign" left out.
 */
public class SignUtils {

    /** The same sign, with the named parameters (such as @IgnoreSign fields) left out too. */
    public static String sign(Map<String, String> params, List<String> ignoreParamNames, String secret) {
        Map<String, String> signed = new HashMap<String, String>(params);
        signed.keySet().removeAll(ignoreParamNames);
        return sign(signed, secret);
    }

    public static String sign(Map<String, String> params, String secret) {
        StringBuilder text = new StringBuilder(secret);
        // TreeMap sorts the names in String order, so the sign does not depend on map order; a
        // null key throws NullPointerException. Example: {b=2, a=1, c=null} with secret k hashes
        // "ka1b2k".
        for (Map.Entry<String, String> e : new TreeMap<String, String>(params).entrySet()) {
            if (e.getValue() != null && !"sign".equals(e.getKey())) {
                text.append(e.getKey()).append(e.getValue());
            }
        }
        text.append(secret);
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1")
                    .digest(text.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02X keeps leading zeros, so every byte gives two digits and the sign is always
                // 40 characters.
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
