/*
 * Shows a paged list of wallpapers fetched over HTTP, with separate request paths for portrait and
 * landscape. initActivity loads the first page through FirstPageCallback. Pull-to-refresh resets
 * offset to 0 and goes through a portrait or landscape callback depending on vertical. Load-more
 * advances offset by 30, appends each page to listmap and reports the inserted range to the
 * adapter. The toggle groups change sort or vertical and then force a refresh, so every request
 * reads the shared offset, sort and vertical fields at send time.
 */
package com.app.tool.activity;

import android.os.Bundle;
import android.view.View;

import com.app.atlas.LoadingServiceProvider;
import com.app.atlas.R;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityWallpaperTwoBinding;
import com.app.utility.tool.Utils;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import com.zhy.http.okhttp.callback.StringCallback;
import com.google.gson.Gson;
import okhttp3.Call;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zhy.http.okhttp.builder.GetBuilder;
import androidx.appcompat.app.AlertDialog;

public class WallpaperTwoActivity extends BaseActivity<ActivityWallpaperTwoBinding> {
    /**
     * Holds the parsed response between its two decoding steps; each load-more response reassigns
     * it.
     */
    HashMap<String, Object> map = new HashMap<>();
    /**
     * Rows accumulated across pages; load-more appends here and reports the new rows as a range
     * that starts at the old size.
     */
    ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Only the most recent page, used to size the inserted range.
     */
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    /**
     * Item offset placed in the request URL: set to 0 on refresh, raised by 30 per load-more and
     * lowered by 30 again when that request errors, so the next attempt asks for the same page.
     */
    private int offset = 0;
    private boolean vertical = true;
    /**
     * Appended last to every request URL; the b1 and b2 toggle buttons replace it.
     */
    private String sort = stringDecrypt("", 60);

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        // 33: night mode with the normal UI type
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        // uiMode is compared as a whole value, so night mode combined with any UI type other than
        // normal still gets dark icons and font.
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        // getStringExtra returns null when the extra is absent, and string concatenation then puts
        // the text "null" into the title.
        binding.ctl.setTitle(getIntent().getStringExtra(stringDecrypt("", 60)) + stringDecrypt("", 60));
        binding.toolbar.setNavigationOnClickListener(this::goBack);
        Utils.setBottomViewPadding(binding.rv, 10);
        // While a VPN is connected the first page is never requested, and the list stays empty
        // until a refresh succeeds.
        if (!Utils.isVPNConnected(this)) {
            // Unlike refresh and load-more, this request's builder comes from
            // LoadingServiceProvider.showLoading rather than from new GetBuilder().
            GetBuilder mRequest = LoadingServiceProvider.showLoading(context);
            // URL order: base, intent extra, separator, offset (0 here), separator, sort.
            mRequest.url(stringDecrypt("", 60) + getIntent().getStringExtra(stringDecrypt("", 60)) + stringDecrypt("", 60) + offset + stringDecrypt("", 60) + sort);
            mRequest.build().execute(new FirstPageCallback(this));
        }
        binding.srl.setOnRefreshListener(this::refreshFirstPage);
        binding.srl.setOnLoadMoreListener(this::loadMoreData);

        // The isChecked test ignores the unchecked event from the button being left, so one switch
        // causes one refresh; autoRefresh(0) fires refreshFirstPage with no delay.
        binding.toggle.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            if (checkedId == R.id.b1 && isChecked) {
                sort = stringDecrypt("", 60);
                binding.srl.autoRefresh(0);
            }

            if (checkedId == R.id.b2 && isChecked) {
                sort = stringDecrypt("", 60);
                binding.srl.autoRefresh(0);
            }
        });

        binding.toggle2.addOnButtonCheckedListener(this::setVerticalFilter);
    }

    private void goBack(View v) {
        onBackPressed();
    }

    /**
     * Same pattern as the sort toggle: only the newly checked button counts, and the refresh
     * reloads page one in the new orientation.
     */
    private void setVerticalFilter(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        if (checkedId == R.id.b3 && isChecked) {
            vertical = true;
            binding.srl.autoRefresh(0);
        }

        if (checkedId == R.id.b4 && isChecked) {
            vertical = false;
            binding.srl.autoRefresh(0);
        }
    }

    // Decodes a hex string and undoes its chained XOR
    public static String stringDecrypt(String str, int key) {
        // Any exception is printed and turned into an empty result instead of being thrown to the
        // caller.
        try {
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                // Each output byte comes from two input characters: the first one's position in
                // the lookup alphabet gives the high four bits and the second one's gives the low
                // four; a trailing odd character is ignored.
                bytes[i] = (byte) ("".indexOf(chars[2 * i]) << 4 | "".indexOf(chars[2 * i + 1]));
            }
            byte k = (byte) key;
            // The first byte uses a fixed mask that does not depend on key.
            bytes[0] ^= 0x58;
            for (int i = 1; i < length; i++) {
                // Each later byte is XORed with the previous byte after that byte is decoded, and
                // with the key, so decoding must run left to right; e.g. key 60 (0x3C), decoded
                // previous byte 0x41 and raw byte 0x10 give 0x10^0x41^0x3C = 0x6D.
                bytes[i] ^= bytes[i - 1] ^ k;
            }
            return new String(bytes, "");

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Both branches reset offset to 0 before building the URL; they differ only in the two extra
     * parameters and in the callback that receives the response.
     */
    private void refreshFirstPage(RefreshLayout refreshLayout) {
        if (vertical) {
            if (Utils.isVPNConnected(this)) return;
            offset = 0;
            GetBuilder mRequest = new GetBuilder();
            mRequest.url(stringDecrypt("", 60) + getIntent().getStringExtra(stringDecrypt("", 60)) + stringDecrypt("", 60) + offset + stringDecrypt("", 60) + sort);
            mRequest.build().execute(new PortraitRefreshCallback(this));
        } else {

            if (Utils.isVPNConnected(this)) return;
            offset = 0;
            GetBuilder mRequest = new GetBuilder();
            mRequest.url(stringDecrypt("", 60) + getIntent().getStringExtra(stringDecrypt("", 60)) + stringDecrypt("", 60) + offset + stringDecrypt("", 60) + sort);
            // The landscape request adds two request parameters on top of the same URL.
            mRequest.addParams(stringDecrypt("", 60), stringDecrypt("", 60));
            mRequest.addParams(stringDecrypt("", 60), stringDecrypt("", 60));
            mRequest.build().execute(new WallpaperLandscapeRefreshCallback(this));
        }
    }

    private void loadMoreData(RefreshLayout refreshLayout) {
        if (vertical) {
            if (Utils.isVPNConnected(context)) return;
            // The offset is raised before sending; onError undoes this.
            offset += 30;
            GetBuilder mRequest = new GetBuilder();
            mRequest.url(stringDecrypt("", 60) + getIntent().getStringExtra(stringDecrypt("", 60)) + stringDecrypt("", 60) + offset + stringDecrypt("", 60) + sort);
            // This callback declares its own stringDecrypt, which hides the activity's method
            // inside the callback body, so the keys in its calls go through this variant.
            mRequest.build().execute(new StringCallback() {
                public static String stringDecrypt(String str, int key) {
                    try {
                        int length = str.length() / 2;
                        char[] chars = str.toCharArray();
                        byte[] bytes = new byte[length];
                        for (int i = 0; i < length; i++) {
                            bytes[i] = (byte) ("".indexOf(chars[2 * i]) << 4 | "".indexOf(chars[2 * i + 1]));
                        }
                        // The key is XORed with 0x27 before use, and the first-byte mask is 0x25
                        // instead of the activity's 0x58.
                        byte k = (byte) (key ^ 0x27);
                        bytes[0] ^= 0x25;
                        for (int i = 1; i < length; i++) {
                            bytes[i] ^= bytes[i - 1] ^ k;
                        }
                        return new String(bytes, "");

                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }

                @Override
                public void onError(Call request, Exception e, int id) {
                    binding.srl.finishLoadMore(false);
                    offset -= 30;
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        // Parsing has three steps: the top-level object, then the value under one
                        // key, then a list from the value under a key of that inner object. The
                        // toJson/fromJson round trip converts Gson's generic nested values into
                        // the declared HashMap and ArrayList types.
                        map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        map = new Gson().fromJson(new Gson().toJson(map.get(stringDecrypt("", 89))), new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        listmap1 = new Gson().fromJson(new Gson().toJson(map.get(stringDecrypt("", 89))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                        }.getType());
                        listmap.addAll(listmap1);
                        // The view cache grows to the total row count, so every row created stays
                        // cached.
                        binding.rv.setItemViewCacheSize(listmap.size());
                        // Start index is the new size minus the page size; e.g. 30 rows plus a
                        // page of 30 inserts 30 items from index 30. requireNonNull throws if no
                        // adapter is set, and the catch below handles that.
                        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                        binding.srl.finishLoadMore(true);

                    } catch (JsonSyntaxException | NullPointerException e) {
                        e.printStackTrace();
                        binding.srl.finishLoadMore(false);
                    }
                }

            });
        } else {

            if (Utils.isVPNConnected(context)) return;
            // Mirrors the portrait branch, plus the two landscape parameters.
            offset += 30;
            GetBuilder mRequest = new GetBuilder();
            mRequest.url(stringDecrypt("", 60) + getIntent().getStringExtra(stringDecrypt("", 60)) + stringDecrypt("", 60) + offset + stringDecrypt("", 60) + sort);
            mRequest.addParams(stringDecrypt("", 60), stringDecrypt("", 60));
            mRequest.addParams(stringDecrypt("", 60), stringDecrypt("", 60));
            mRequest.build().execute(new StringCallback() {
                public static String stringDecrypt(String str, int key) {
                    try {
                        int length = str.length() / 2;
                        char[] chars = str.toCharArray();
                        byte[] bytes = new byte[length];
                        for (int i = 0; i < length; i++) {
                            bytes[i] = (byte) ("".indexOf(chars[2 * i]) << 4 | "".indexOf(chars[2 * i + 1]));
                        }
                        // This callback's decoder XORs the key with 0x39 and masks the first byte
                        // with 0x41.
                        byte k = (byte) (key ^ 0x39);
                        bytes[0] ^= 0x41;
                        for (int i = 1; i < length; i++) {
                            bytes[i] ^= bytes[i - 1] ^ k;
                        }
                        return new String(bytes, "");

                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }

                @Override
                public void onError(Call request, Exception e, int id) {
                    binding.srl.finishLoadMore(false);
                    offset -= 30;
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        // The key 112 goes through this callback's own decoder, not the portrait
                        // one's.
                        map = new Gson().fromJson(new Gson().toJson(map.get(stringDecrypt("", 112))), new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        listmap1 = new Gson().fromJson(new Gson().toJson(map.get(stringDecrypt("", 112))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                        }.getType());
                        listmap.addAll(listmap1);

                        binding.rv.setItemViewCacheSize(listmap.size());
                        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                        binding.srl.finishLoadMore(true);
                    } catch (JsonSyntaxException | NullPointerException e) {
                        e.printStackTrace();
                        binding.srl.finishLoadMore(false);
                    }
                }

            });
        }
    }
    /**
     * Static forwarders let code outside the activity call its private handlers on a given
     * instance.
     */
    static void loadMore(WallpaperTwoActivity activity, RefreshLayout refreshLayout) {
        activity.loadMoreData(refreshLayout);
    }

    static void refreshFirstPage(WallpaperTwoActivity activity, RefreshLayout refreshLayout) {
        activity.refreshFirstPage(refreshLayout);
    }

    static void onOrientationChecked(WallpaperTwoActivity activity, MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        activity.setVerticalFilter(group, checkedId, isChecked);
    }

    public static void onBackClick(WallpaperTwoActivity activity, View v) {
        activity.goBack(v);
    }

    // The first page callback under its other caller-visible name; it is also a WallpaperFirstPageCallback.
    static class FirstPageCallback extends WallpaperFirstPageCallback {
        /**
         * Passes the activity up so the inherited callback can reach its views and fields.
         */
        FirstPageCallback(WallpaperTwoActivity activity) {
            super(activity);
        }

        /**
         * Forwards to the superclass's static handler, unchanged.
         */
        static void openDownloads(FirstPageCallback callback, View v) {
            WallpaperFirstPageCallback.openDownloads(callback, v);
        }
    }

    // The vertical page callback under its other caller-visible name; it is also a WallpaperPortraitRefreshCallback.
    static class PortraitRefreshCallback extends WallpaperPortraitRefreshCallback {
        /**
         * Passes the activity to the inherited portrait callback.
         */
        PortraitRefreshCallback(WallpaperTwoActivity activity) {
            super(activity);
        }

        /**
         * Forwards the dialog, row map and clicked view unchanged.
         */
        static void copyLink(PortraitRefreshCallback callback, AlertDialog dialog, HashMap map, View v) {
            WallpaperPortraitRefreshCallback.copyLink(callback, dialog, map, v);
        }
    }
}
