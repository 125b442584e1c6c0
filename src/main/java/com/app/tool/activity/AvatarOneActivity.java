/*
 * Sets up a screen whose list is filled from a network GET: initActivity styles the status and
 * navigation bars, installs the toolbar, sets the collapsing title and subtitle from decoded
 * strings, and starts the request unless a VPN is detected. The response goes to
 * AvatarCategoryCallback. Static accessors let code outside the instance read or replace the map
 * and listmap fields.
 */
package com.app.tool.activity;

import android.os.Bundle;
import android.view.View;

import com.app.atlas.LoadingServiceProvider;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityAvatarOneBinding;
import com.app.utility.tool.Utils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;

import com.zhy.http.okhttp.builder.GetBuilder;

public class AvatarOneActivity extends BaseActivity<ActivityAvatarOneBinding> {
    private HashMap<String, Object> map = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    // Decodes a hex string whose bytes are XOR-chained with a key derived from the given number.
    public static String stringDecrypt(String encrypted, int key) {
        try {
            int length = encrypted.length() / 2;
            char[] charArray = encrypted.toCharArray();
            byte[] bArr = new byte[length];
            for (int i = 0; i < length; i++) {
                int i2 = i * 2;
                // Each output byte comes from two characters: the first one's position in the
                // alphabet string gives the high nibble and the second one's gives the low nibble.
                // An odd trailing character is dropped by the division above.
                bArr[i] = (byte) (("".indexOf(charArray[i2]) << 4) | "".indexOf(charArray[i2 + 1]));
            }
            // With key 32, b is 32 ^ 56 = 24, and b is applied to every byte after the first.
            byte b = (byte) (key ^ 56);
            bArr[0] = (byte) (75 ^ bArr[0]);
            for (int i3 = 1; i3 < length; i3++) {
                // bArr[i3 - 1] has already been decoded in the previous pass, so each byte chains
                // on the decoded value, not the raw one.
                bArr[i3] = (byte) ((bArr[i3] ^ bArr[i3 - 1]) ^ b);
            }
            return new String(bArr, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static HashMap getMap(AvatarOneActivity avatarOneActivity) {
        return avatarOneActivity.map;
    }

    public static void onBackClick(AvatarOneActivity avatarOneActivity, View view) {
        avatarOneActivity.onBackPressed();
    }

    public static void setMap(AvatarOneActivity avatarOneActivity, HashMap hashMap) {
        avatarOneActivity.map = hashMap;
    }

    public static void setListmap(AvatarOneActivity avatarOneActivity, ArrayList arrayList) {
        avatarOneActivity.listmap = arrayList;
    }

    public static ArrayList getListmap(AvatarOneActivity avatarOneActivity) {
        return avatarOneActivity.listmap;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar with = ImmersionBar.with(this);
        with.transparentStatusBar();
        with.titleBar(this.binding.toolbar);
        // 33 is UI_MODE_NIGHT_YES combined with UI_MODE_TYPE_NORMAL, so dark icons are used unless
        // that exact mode is set.
        with.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        with.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        with.init();
        setSupportActionBar(this.binding.toolbar);
        this.binding.ctl.setTitle(stringDecrypt("", 32));
        this.binding.ctl.setSubtitle(stringDecrypt("", 32));
        this.binding.toolbar.setNavigationOnClickListener(new ToolClickDispatcher(2, this));

        Utils.setBottomViewPadding(this.binding.rv, 10);
        this.binding.rv.setItemViewCacheSize(999);
        // While a VPN is connected, no loader is shown and nothing is requested.
        if (!Utils.isVPNConnected(this)) {
            GetBuilder builder = LoadingServiceProvider.showLoading(this.context);
            builder.url(stringDecrypt("", 32));
            builder.build().execute(new AvatarCategoryCallback(this));
        }
    }
}
