/*
 * Encrypts and decrypts text with RC4: both directions run the same rc4 routine, which builds a
 * fresh 256-entry state from the key on each call and XORs the data with its keystream, so
 * applying it twice restores the input.
 */
package com.app.xxrjk.utils;

import java.io.UnsupportedEncodingException;

/**
 * RC4 stream cipher. Encryption turns the text (in the given charset) into a hex string;
 * decryption takes that hex string back to the text.
 */
public class RC4Util {

    public static String encryRC4String(String data, String key, String charset) throws UnsupportedEncodingException {
        byte[] result = rc4(data.getBytes(charset), key.getBytes(charset));
        StringBuilder hex = new StringBuilder(result.length * 2);
        for (byte b : result) {
            // Each byte becomes two lowercase hex digits, high nibble first; the masks drop sign
            // extension, so byte -93 (0xA3) gives "a3".
            hex.append(Character.forDigit((b >> 4) & 0x0F, 16)).append(Character.forDigit(b & 0x0F, 16));
        }
        return hex.toString();
    }

    public static String decryRC4(String data, String key, String charset) throws UnsupportedEncodingException {
        // Two hex digits make one byte; an odd trailing digit is ignored and a non-hex pair throws
        // NumberFormatException.
        byte[] bytes = new byte[data.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(data.substring(i * 2, i * 2 + 2), 16);
        }
        return new String(rc4(bytes, key.getBytes(charset)), charset);
    }

    private static byte[] rc4(byte[] input, byte[] key) {
        int[] s = new int[256];
        for (int i = 0; i < 256; i++) {
            s[i] = i;
        }
        for (int i = 0, j = 0; i < 256; i++) {
            // Key bytes are taken as 0 to 255 and the key repeats when shorter than 256.
            j = (j + s[i] + (key[i % key.length] & 0xFF)) & 0xFF;
            int t = s[i];
            s[i] = s[j];
            s[j] = t;
        }
        byte[] output = new byte[input.length];
        for (int k = 0, i = 0, j = 0; k < input.length; k++) {
            i = (i + 1) & 0xFF;
            j = (j + s[i]) & 0xFF;
            int t = s[i];
            s[i] = s[j];
            s[j] = t;
            output[k] = (byte) (input[k] ^ s[(s[i] + s[j]) & 0xFF]);
        }
        return output;
    }
}
