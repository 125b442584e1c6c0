/*
 * Abstract OkHttpUtils callback that turns the whole response body into a String, using a charset
 * name produced by stringDecrypt; subclasses still supply the result handling.
 */
package com.app.xxrjk.tool.utils;

import java.io.IOException;

import okhttp3.Response;

import com.zhy.http.okhttp.callback.Callback;

public abstract class Gb2312StringCallback extends Callback<String> {
    @Override
    public String parseNetworkResponse(Response response, int i) throws IOException {
        // bytes() buffers the entire body in memory and closes it, so the body cannot be read a
        // second time.
        return new String(response.body().bytes(), stringDecrypt("", 124));
    }

    // Decodes an obfuscated string constant: pairs of alphabet indices form bytes, which are then XOR-chained.
    public static String stringDecrypt(String s, int i) {
        try {
            int i1 = s.length() / 2;
            char[] cs = s.toCharArray();
            byte[] bs = new byte[i1];
            for (int i2 = 0; i2 < i1; i2++) {
                int i3 = i2 * 2;
                int i4 = "".indexOf(cs[i3]) << 4;
                bs[i2] = (byte) ("".indexOf(cs[i3 + 1]) | i4);
            }
            // The key here is i XOR 0x23, so the 124 used above gives 0x5F; the first byte is
            // masked with 0x45, and the decoded bytes are read as UTF-8.
            byte b = (byte) (i ^ 0x23);
            byte b1 = (byte) (bs[0] ^ 0x45);
            bs[0] = b1;
            for (int i2 = 1; i2 < i1; i2++) {
                b1 = (byte) (b1 ^ bs[i2] ^ b);
                bs[i2] = b1;
            }
            return new String(bs, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
