/*
 * Shows the entries of FirstActivity.link in a RecyclerView through HomeToolsAdapter and turns a
 * tap into navigation. initActivity styles the system bars, then builds the adapter and its click
 * handler; each item is a HashMap read with keys produced by stringDecrypt. A matching item opens
 * BrowserActivity with two extras, and any other item's value is parsed as a Uri and launched
 * through an action intent.
 */
package com.app.atlas;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.xxrjk.adapter.HomeToolsAdapter;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.databinding.ActivityLinkBinding;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

public class UrlActivity extends BaseActivity<ActivityLinkBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.statusBarColor(R.color.blue);
        immersionBar.transparentNavigationBar();
        immersionBar.statusBarDarkFont(false);
        // 33: 夜间模式 | 普通界面类型
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        // Failures while building the list are only logged, and the list is then left without an
        // adapter.
        try {
            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
            BaseAdapter adapter = new HomeToolsAdapter(FirstActivity.link);
            adapter.setOnItemClickListener((BaseAdapter.OnItemClickListener<HashMap>) (itemView, item, position) -> {
                // The field is passed through String.valueOf first, so a missing key compares as
                // the text "null" instead of throwing.
                if (String.valueOf(item.get(stringDecrypt("", 103))).equals(stringDecrypt("", 103))) {
                    Intent intent1 = new Intent(itemView.getContext(), BrowserActivity.class);
                    intent1.putExtra(stringDecrypt("", 103), String.valueOf(item.get(stringDecrypt("", 103))));
                    intent1.putExtra(stringDecrypt("", 103), String.valueOf(item.get(stringDecrypt("", 103))));
                    startActivity(intent1);
                } else {
                    // Parsing or launching can fail, for example with ActivityNotFoundException
                    // when no app handles the intent; the tap is then only logged.
                    try {
                        Uri uri = Uri.parse(String.valueOf(item.get(stringDecrypt("", 103))));
                        Intent intent = new Intent();
                        intent.setAction(stringDecrypt("", 103));
                        intent.setData(uri);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            binding.rv.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns each pair of input characters into one byte, using each character's position in a
     * lookup string as the high and low nibble. The first byte is XORed with a fixed seed, and
     * each later byte is XORed into a running value along with a key-derived constant, so every
     * output byte depends on all bytes before it. Errors are logged and an empty result is
     * returned.
     */
    public static String stringDecrypt(String encrypted, int key) { // 解密方法
        try {
            byte[] data = new byte[encrypted.length() / 2];
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) ("".indexOf(encrypted.toCharArray()[2 * i]) << 4 | "".indexOf(encrypted.toCharArray()[2 * i + 1]));
            }
            byte currentByte = (byte) 7;
            currentByte ^= (byte) key;
            byte previousByte = (byte) 9;
            previousByte ^= data[0];
            data[0] = previousByte;
            for (int i = 1; i < data.length; i++) {
                byte originalByte = data[i];
                previousByte ^= originalByte ^ currentByte;
                data[i] = previousByte;
            }
            return new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
