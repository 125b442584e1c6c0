/*
 * Converts text to and from Morse-style strings. Two static maps, filled once at class load, link
 * character codes to 0/1 patterns and back; stringDecrypt supplies the patterns and the error
 * messages. An instance only picks its dot, dash and separator symbols. encode writes each pattern
 * with 0 and 1 swapped for those symbols, and decode swaps them back and looks up the pattern. A
 * character with no entry is written as the binary digits of its code point, and an unknown
 * pattern is parsed back as base 2.
 */
package com.app.xxrjk.tool.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class MorseCoder {
    /**
     * Both maps are static and shared by all instances. registerMorse writes both maps, so if two
     * letters had the same pattern, dictionaries would keep only the later one.
     */
    private static final Map<Integer, String> alphabets = new HashMap<>();
    private static final Map<String, Integer> dictionaries = new HashMap<>();

    public MorseCoder() {
        this('.', '-', '/');
    }

    /**
     * The separator should differ from dot and dash, because decode splits on it before it reads
     * any pattern.
     */
    public MorseCoder(final char dot, final char dash, final char split) {
        this.dit = dot;
        this.dah = dash;
        this.split = split;
    }

    private final char dit;
    private final char dah;
    private final char split;

    private static void registerMorse(Character letter, String code) {
        // The char is widened to its int code so that its key matches the code point values from
        // codePointAt in encode.
        alphabets.put((int) letter, code);
        dictionaries.put(code, (int) letter);
    }
    /**
     * 字符串解密方法
     *
     * @param encByteStr 加密字符串
     * @param key        解密参数
     * @return String 解密后的字符串
     */
    static public String stringDecrypt(String encByteStr, int key) {
        try {
            int l = encByteStr.length() / 2;
            char[] cArr = encByteStr.toCharArray();
            byte[] bs = new byte[l];

            // Same decoding as the other stringDecrypt methods in this package: hex-style nibble
            // pairs, then a running XOR. Only the constants 0xc and 0x65 differ.
            for (int i = 0; i < l; i++) {
                bs[i] = (byte) ((bs[i] | "".indexOf(cArr[i * 2]))
                        << 4 | "".indexOf(cArr[i * 2 + 1]));
            }

            byte ck = (byte) (key ^ 0xc);
            byte t = (byte) (bs[0] ^ 0x65);
            bs[0] = t;
            for (int i = 1; i < bs.length; i++) {
                t = (byte) ((t ^ bs[i]) ^ ck);
                bs[i] = t;
            }
            String s = new String(bs, "");

            return s;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    static {
        // Static initializers run in textual order, so both maps above exist before these
        // registrations fill them.
        registerMorse('A', stringDecrypt("", 50));
        registerMorse('B', stringDecrypt("", 50));
        registerMorse('C', stringDecrypt("", 50));
        registerMorse('D', stringDecrypt("", 50));
        registerMorse('E', stringDecrypt("", 50));
        registerMorse('F', stringDecrypt("", 50));
        registerMorse('G', stringDecrypt("", 50));
        registerMorse('H', stringDecrypt("", 50));
        registerMorse('I', stringDecrypt("", 50));
        registerMorse('J', stringDecrypt("", 50));
        registerMorse('K', stringDecrypt("", 50));
        registerMorse('L', stringDecrypt("", 50));
        registerMorse('M', stringDecrypt("", 50));
        registerMorse('N', stringDecrypt("", 50));
        registerMorse('O', stringDecrypt("", 50));
        registerMorse('P', stringDecrypt("", 50));
        registerMorse('Q', stringDecrypt("", 50));
        registerMorse('R', stringDecrypt("", 50));
        registerMorse('S', stringDecrypt("", 50));
        registerMorse('T', stringDecrypt("", 50));
        registerMorse('U', stringDecrypt("", 50));
        registerMorse('V', stringDecrypt("", 50));
        registerMorse('W', stringDecrypt("", 50));
        registerMorse('X', stringDecrypt("", 50));
        registerMorse('Y', stringDecrypt("", 50));
        registerMorse('Z', stringDecrypt("", 50));
        registerMorse('0', stringDecrypt("", 50));
        registerMorse('1', stringDecrypt("", 50));
        registerMorse('2', stringDecrypt("", 50));
        registerMorse('3', stringDecrypt("", 50));
        registerMorse('4', stringDecrypt("", 50));
        registerMorse('5', stringDecrypt("", 50));
        registerMorse('6', stringDecrypt("", 50));
        registerMorse('7', stringDecrypt("", 50));
        registerMorse('8', stringDecrypt("", 50));
        registerMorse('9', stringDecrypt("", 50));
        registerMorse('.', stringDecrypt("", 50));
        registerMorse(',', stringDecrypt("", 50));
        registerMorse('?', stringDecrypt("", 50));
        registerMorse('\'', stringDecrypt("", 50));
        registerMorse('!', stringDecrypt("", 50));
        registerMorse('/', stringDecrypt("", 50));
        registerMorse('(', stringDecrypt("", 50));
        registerMorse(')', stringDecrypt("", 50));
        registerMorse('&', stringDecrypt("", 50));
        registerMorse(':', stringDecrypt("", 50));
        registerMorse(';', stringDecrypt("", 50));
        registerMorse('=', stringDecrypt("", 50));
        registerMorse('+', stringDecrypt("", 50));
        registerMorse('-', stringDecrypt("", 50));
        registerMorse('_', stringDecrypt("", 50));
        registerMorse('"', stringDecrypt("", 50));
        registerMorse('$', stringDecrypt("", 50));
        registerMorse('@', stringDecrypt("", 50));
    }

    public String decode(String s) {
        if (s == null) throw new IllegalArgumentException(stringDecrypt("", 50));
        StringBuilder builder = new StringBuilder();
        // StringTokenizer drops empty tokens, so repeated or trailing separators add nothing to
        // the output.
        for (StringTokenizer st = new StringTokenizer(s, String.valueOf(split)); st.hasMoreTokens(); ) {
            String c = st.nextToken().replace(dit, '0').replace(dah, '1');
            Integer letter = dictionaries.get(c);
            // A token that is not registered is read as a base-2 number, and a token with any
            // other symbol throws NumberFormatException. Example: "-...--" becomes "100011", which
            // is 35, or '#', when no letter has that pattern.
            if (letter == null) letter = Integer.valueOf(c, 2);
            builder.appendCodePoint(letter);
        }
        return builder.toString();
    }

    public String encode(String s) {
        if (s == null) throw new IllegalArgumentException(stringDecrypt("", 50));
        StringBuilder builder = new StringBuilder();
        // Upper-casing lets lower-case letters use the letter entries, so decode returns them in
        // upper case.
        s = s.toUpperCase();
        // The loop steps by code point, so a surrogate pair becomes one value and one binary run.
        for (int i = 0; i < s.codePointCount(0, s.length()); i++) {
            int c = s.codePointAt(s.offsetByCodePoints(0, i));
            String letter = alphabets.get(c);
            // Example: '#' has no entry, so it is written as 100011, which becomes "-...--" with
            // the default symbols.
            if (letter == null) letter = Integer.toBinaryString(c);
            builder.append(letter.replace('0', dit).replace('1', dah));
            // A separator follows every character, including the last; decode tolerates this
            // because the empty final token is dropped.
            builder.append(split);
        }
        return builder.toString();

    }

}
