/*
 * Shows a list loaded from a URL passed in the launching intent. initActivity styles the bars and
 * toolbar, sets the title from the same intent, shows a loading state and sends a GET whose
 * response goes to a ListCallback bound to this activity. The map, list and listmap fields are
 * exposed through static accessors so that the callback can reach them. stringDecrypt works the
 * same way as in AvatarActivity but with different XOR constants.
 */
package com.app.tool.activity;

import android.os.Bundle;
import android.view.View;

import com.app.atlas.LoadingServiceProvider;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityAvatarDetailsBinding;
import com.app.utility.tool.Utils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;

import com.zhy.http.okhttp.builder.GetBuilder;

public class AvatarDetailsActivity extends BaseActivity<ActivityAvatarDetailsBinding> {
    private HashMap<String,Object> map = new HashMap<>();
    private ArrayList<HashMap<String,Object>> listmap = new ArrayList<>();
    private ArrayList<String> list = new ArrayList<>();
    @Override
    public void initActivity(Bundle bundle) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        // The title here and the URL below are read with identical stringDecrypt arguments, so
        // both come from the same intent extra.
        binding.ctl.setTitle(getIntent().getStringExtra(stringDecrypt("", 51)));
        binding.ctl.setSubtitle("");
        binding.toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
        Utils.setBottomViewPadding(binding.rv,10);
        // Keeps up to 999 off-screen item views cached instead of recycling them.
        binding.rv.setItemViewCacheSize(999);
        // showLoading returns the GetBuilder the request is built on, and the URL is set on it
        // before build() creates the call.
        GetBuilder request = LoadingServiceProvider.showLoading(context);
        request.url(getIntent().getStringExtra(stringDecrypt("", 51)));
        // execute sends the request and hands the response to a ListCallback that holds this
        // activity.
        request.build().execute(new ListCallback(this));
    }
    /**
     * Goes back when the toolbar's navigation icon is clicked.
     */
    private void onNavigationClick(View view) {
        onBackPressed();
    }
    /**
     * Accessors used by the response callback.
     */
    public static void setMap(AvatarDetailsActivity activity, HashMap<String, Object> addMap) {
        // Replaces the field with the given instance instead of copying entries into it.
        activity.map = addMap;
    }
    public static HashMap<String,Object> getMap(AvatarDetailsActivity activity) {
        return activity.map;
    }
    public static void setList(AvatarDetailsActivity activity, ArrayList<String> InsertList) {
        activity.list = InsertList;
    }
    public static ArrayList<String> getList(AvatarDetailsActivity activity) {
        return activity.list;
    }
    /**
     * listmap has no setter, so callers receive the activity's own list instance and work on it
     * directly.
     */
    public static ArrayList<HashMap<String,Object>> getListmap(AvatarDetailsActivity activity) {
        return activity.listmap;
    }
    /**
     * Decodes an obfuscated string literal.
     */
    public static String stringDecrypt(final String string, final int index) {
        try {
            // Two input characters make one byte, and empty input fails at data[0] and returns an
            // empty string from the catch.
            byte data[] = new byte[string.length() / 2];
            char tmp[] = string.toCharArray();
            for (int i = 0; i < data.length; i++) {
                data[i] =
                        (byte)
                                ("".indexOf(tmp[2 * i]) << 4
                                        | ""
                                        .indexOf(tmp[2 * i + 1]));
            }
            // With index 51 the key byte is 0x33 ^ 0x11 = 0x22.
            final byte[] group = new byte[]{(byte) (index ^ 0x11)};
            data[0] ^= (byte) 0x3f;
            for (int i = 1; i < data.length; i++) {
                // Chaining on the decoded previous byte means the bytes must be processed in
                // order.
                data[i] ^= data[i - 1] ^ group[0];
            }
            return new String(data, "");
        } catch (Exception ignored) {
            ignored.printStackTrace();
            return "";
        }
    }
    // The list callback under its other caller-visible name; it is also an AvatarDetailsListCallback.
    static class ListCallback extends AvatarDetailsListCallback {
        /**
         * Hands the activity to the AvatarDetailsListCallback constructor.
         */
        ListCallback(AvatarDetailsActivity activity) {
            super(activity);
        }

        /**
         * Static bridge that forwards to AvatarDetailsListCallback.openDownloads with this
         * subclass instance.
         */
        static void openDownloads(ListCallback callback, View view) {
            AvatarDetailsListCallback.openDownloads(callback, view);
        }
    }
}
