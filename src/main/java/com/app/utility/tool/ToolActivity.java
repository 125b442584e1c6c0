/*
 * Tool list screen: initActivity styles the system bars with ImmersionBar, then builds seven row
 * maps and shows them in a vertical RecyclerView through HomeTwoAdapter. Each row map gets four
 * puts, three string values and one drawable icon, and every key and string value comes from
 * stringDecrypt with flag 45. stringDecrypt reads a string as hex digit pairs, then undoes a
 * chained XOR keyed by its flag argument.
 */
package com.app.utility.tool;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.atlas.R;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityToolBinding;
import com.app.xxrjk.tool.adapter.HomeTwoAdapter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;

public class ToolActivity extends BaseActivity<ActivityToolBinding> {
    /**
     * Row data handed to the adapter; each map is one row, appended in the order built in
     * initActivity.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Decodes object as pairs of digits whose values are their positions in key, then reverses a
     * chained XOR; any exception is printed and the method returns the empty string.
     */
    public static String stringDecrypt(String object,int flag){
        try {

            String key = "";

            //十六进制字符转字接（例如："0A08" > 0x0A 0x08）
            int dst_len = object.length() / 2;
            // Two input characters make one byte, and the integer division drops an odd trailing
            // character.
            byte[] dst = new byte[dst_len];

            char src_chars[] = object.toCharArray();
            int src_point = 0;
            int dst_point = 0;

            while(dst_point < dst_len) {
                // High digit shifted left by 4, ORed with the low digit; the two src_point++ run
                // left to right, so the first character is the high half. Digits at positions 0
                // and 10 give (0<<4)|10 = 0x0A.
                dst[dst_point] = (byte) (( key.indexOf(src_chars[src_point ++]) << 4 ) | key.indexOf(src_chars[src_point ++]));
                dst_point ++;
            }

            //解密（先经过亦或运算，然后每个相邻字节之前异或）
            byte flagByte = (byte)(flag^0x34);

            // The first byte has no predecessor, so it is XORed only with the fixed 0x3C.
            dst[0] = (byte) (dst[0] ^ 0x3C);

            // Each later byte is XORed with the already decoded previous byte and flagByte, so the
            // loop must run forward. For flag 45, flagByte is 0x2D^0x34 = 0x19.
            for(int i = 1; i < dst_len; i += 1)
                dst[i] = (byte) (dst[i] ^ dst[i - 1] ^ flagByte);

            return new String(dst, "");


        } catch (Exception e) {

            // Any exception during decoding is only printed, and control falls through to the
            // return below.
            e.printStackTrace();

        }

        return "";
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Status bar tinted with R.color.blue and given light icons, navigation bar made
        // transparent.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.statusBarColor(R.color.blue);
        immersionBar.transparentNavigationBar();
        immersionBar.statusBarDarkFont(false);
        // Dark navigation icons are requested whenever the full uiMode value differs from 33.
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        // The settings above take effect only when init runs, so it must stay after them.
        immersionBar.init();
        // Third put in each row stores the icon drawable; the other three pair decoded keys with
        // decoded text.
        HashMap<String, Object> one = new HashMap<>();
        one.put(stringDecrypt("",45),stringDecrypt("",45));
        one.put(stringDecrypt("",45),stringDecrypt("",45));
        one.put(stringDecrypt("",45), ContextCompat.getDrawable(context, R.drawable.twotone_wb_sunny_24));
        one.put(stringDecrypt("",45),stringDecrypt("",45));
        listmap.add(one);

        HashMap<String, Object> two = new HashMap<>();
        two.put(stringDecrypt("",45),stringDecrypt("",45));
        two.put(stringDecrypt("",45),stringDecrypt("",45));
        two.put(stringDecrypt("",45),ContextCompat.getDrawable(context, R.drawable.twotone_security_24));
        two.put(stringDecrypt("",45),stringDecrypt("",45));
        listmap.add(two);

        HashMap<String, Object> three = new HashMap<>();
        three.put(stringDecrypt("",45),stringDecrypt("",45));
        three.put(stringDecrypt("",45),stringDecrypt("",45));
        three.put(stringDecrypt("",45),ContextCompat.getDrawable( context,R.drawable.twotone_image_24));
        three.put(stringDecrypt("",45),stringDecrypt("",45));
        listmap.add(three);

        HashMap<String, Object> three1 = new HashMap<>();
        three1.put(stringDecrypt("",45),stringDecrypt("",45));
        three1.put(stringDecrypt("",45),stringDecrypt("",45));
        three1.put(stringDecrypt("",45),ContextCompat.getDrawable( context, R.drawable.twotone_screen_search_desktop_24));
        three1.put(stringDecrypt("",45),stringDecrypt("",45));
        listmap.add(three1);

        HashMap<String, Object> four = new HashMap<>();
        four.put(stringDecrypt("",45),stringDecrypt("",45));
        four.put(stringDecrypt("",45),stringDecrypt("",45));
        four.put(stringDecrypt("",45),ContextCompat.getDrawable( context,R.drawable.twotone_unarchive_24));
        four.put(stringDecrypt("",45),stringDecrypt("",45));
        listmap.add(four);

        HashMap<String, Object> five = new HashMap<>();
        five.put(stringDecrypt("",45),stringDecrypt("",45));
        five.put(stringDecrypt("",45),stringDecrypt("",45));
        five.put(stringDecrypt("",45),ContextCompat.getDrawable( context,R.drawable.twotone_article_24));
        five.put(stringDecrypt("",45),stringDecrypt("",45));
        listmap.add(five);

        HashMap<String, Object> six = new HashMap<>();
        six.put(stringDecrypt("",45),stringDecrypt("",45));
        six.put(stringDecrypt("",45),stringDecrypt("",45));
        six.put(stringDecrypt("",45),ContextCompat.getDrawable( context, R.drawable.twotone_pending_24));
        six.put(stringDecrypt("",45),stringDecrypt("",45));
        listmap.add(six);
        HomeTwoAdapter adapter = new HomeTwoAdapter(listmap);
        // Keeps up to 999 off-screen item views cached, well above the seven rows, so scrolling
        // back shows them without rebinding.
        binding.rv.setItemViewCacheSize(999);
        binding.rv.setAdapter(adapter);
        // Vertical list in normal, not reversed, order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.rv.setLayoutManager(linearLayoutManager);

    }
}
