/*
 * Receives the result of a background GET request for one resource URL that a page loaded, then
 * switches to the UI thread to file that URL in the owning web fragment's image, video or audio
 * list. The list is chosen by what the first response element contains. Each hit becomes a map
 * holding the URL and response fields. The matching tab title is rewritten with the new list size,
 * and the map is passed to the matching media fragment of the hosting SearchActivity.
 */
package com.app.xxrjk.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.app.atlas.SearchActivity;
import com.app.xxrjk.utils.TypeCallback;

import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;

class SniffTypeCallback extends TypeCallback {
    /**
     * Turns each pair of characters into one byte, reading the high and low nibble through a
     * lookup string, and then undoes a chained XOR. The first byte is XORed with a fixed constant,
     * and each later byte with a key derived from target and with the byte decoded just before it,
     * so decoding must run left to right. Any exception, including input of fewer than two
     * characters where no first byte exists, is printed and yields an empty string.
     */
    public static String stringDecrypt(String data,int target) {
        try {
            //16进制的字符串表示转成字节数组
            int len = data.length()/2;
            char[] dataChar = data.toCharArray();
            byte[] bytes = new byte[len];
            for(int i = 0; i < len; i++){
                int p = i*2;
                int k = "".indexOf(dataChar[p])<<4|"".indexOf(dataChar[p+1]);
                bytes[i] = (byte)k;
            }

            //异或解密
            byte moby = (byte)(target^0x7d);
            byte pre = (byte) (bytes[0] ^ 0x32);
            bytes[0] = pre;
            for(int i = 1;i < len;i++){
                byte cur = (byte) (bytes[i] ^ moby ^ pre);
                bytes[i] = cur;
                pre = cur;
            }
            data = new String(bytes, "");
            return data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * The client that issued the request; through it the callback reaches the SniffWebFragment
     * whose lists are updated.
     */
    final SniffWebViewClient client;
    /**
     * results[0] is tested against the markers in order, so only the first matching branch runs
     * and a response lands in at most one list; an empty results[0] adds nothing. Any exception,
     * such as a host activity that is not a SearchActivity or a missing tab, is printed and
     * swallowed.
     */
    private void updateSniffData(String[] results, String url) {
        try {
            if (!TextUtils.isEmpty(results[0])) {
                if (results[0].contains(stringDecrypt("",50))) {
                    final HashMap<String, Object> data = new HashMap<>();
                    data.put(stringDecrypt("",50),url);
                    data.put(stringDecrypt("",50),results[1]);
                    // Image entries keep only the page URL and results[1]; the video and audio
                    // branches below also store results[0].
                    SniffWebFragment.getImageList(client.fragment).add(data);
                    // Tab 1 counts images; tabs 2 and 3 below count video and audio, and the title
                    // is rebuilt from the list size after the add.
                    Objects.requireNonNull(((SearchActivity)client.fragment.requireActivity()).getBinding().tabs.getTabAt(1)).setText(stringDecrypt("",50) + SniffWebFragment.getImageList(client.fragment).size() + stringDecrypt("",50));
                    ((SearchActivity)(client.fragment.requireActivity())).sniffImageFragment.addImages(data);
                }
                else if (results[0].contains(stringDecrypt("",50))) {
                    final HashMap<String, Object> data = new HashMap<>();
                    data.put(stringDecrypt("",50),url);
                    data.put(stringDecrypt("",50),results[0]);
                    data.put(stringDecrypt("",50),results[1]);
                    SniffWebFragment.getVideoList(client.fragment).add(data);
                    Objects.requireNonNull(((SearchActivity)client.fragment.requireActivity()).getBinding().tabs.getTabAt(2)).setText(stringDecrypt("",50) + SniffWebFragment.getVideoList(client.fragment).size() + stringDecrypt("",50));
                    ((SearchActivity)(client.fragment.requireActivity())).sniffVideoFragment.addImages(data);
                }
                else if (results[0].contains(stringDecrypt("",50))) {
                    final HashMap<String, Object> data = new HashMap<>();
                    data.put(stringDecrypt("",50),url);
                    data.put(stringDecrypt("",50),results[0]);
                    data.put(stringDecrypt("",50),results[1]);
                    SniffWebFragment.getAudioList(client.fragment).add(data);
                    Objects.requireNonNull(((SearchActivity)client.fragment.requireActivity()).getBinding().tabs.getTabAt(3)).setText(stringDecrypt("",50) + SniffWebFragment.getAudioList(client.fragment).size() + stringDecrypt("",50));
                    ((SearchActivity)(client.fragment.requireActivity())).sniffAudioFragment.addImages(data);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The resource URL this request was made for, kept because the response alone does not carry
     * it.
     */
    final String url;

    public SniffTypeCallback(SniffWebViewClient client, String url) {
        this.client = client;
        this.url = url;
    }

    /**
     * Failed requests are ignored, so that resource simply appears in no list.
     */
    @Override
    public void onError(Call call, Exception e, int id) {

    }

    @SuppressLint(value = {"", "NotifyDataSetChanged"})
    @Override
    public void onResponse(String[] response, int id) {
        // The update is dropped if the fragment is no longer added, because requireActivity would
        // throw once it is detached.
        if (client.fragment.isAdded()) client.fragment.requireActivity().runOnUiThread(() -> updateSniffData(response,url));
    }
}
