/*
 * Shows a list of entries fetched from the source picked by index in FirstActivity.atlas_api, and
 * lets the user queue every listed entry for download. initActivity sets up the bars and the
 * RecyclerView, then calls initData, which reads that source's entry and the intent extras and
 * passes a base URL, keyword, params, headers and prefix to getVideoUrl. getVideoUrl sends a GET
 * or a form POST depending on the keyword, splits the reply into link fragments, resolves each one
 * from its own pool thread through a TypeCallback request and adds the two returned strings to the
 * adapter on the UI thread. The floating button then walks listmap, the list the adapter was built
 * with, creates one Aria download task per entry, and opens DownActivity.
 */
package com.app.atlas;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import com.zhy.http.okhttp.callback.StringCallback;
import android.view.Gravity;
import android.view.View;

import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import com.app.xxrjk.adapter.ShortVideoAdapter;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityAtlasBinding;
import com.app.xxrjk.utils.FileUtil;
import com.app.xxrjk.utils.TypeCallback;
import com.app.xxrjk.utils.UrlUtil;
import com.app.xxrjk.utils.Utils;
import com.arialyy.aria.core.Aria;
import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Executors;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import com.google.gson.reflect.TypeToken;

import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.GetBuilder;

import okhttp3.Call;

import com.google.gson.Gson;

/**
 * The binding and context used throughout are inherited from BaseActivity, which supplies the
 * ActivityAtlasBinding.
 */
public class AtlasActivity extends BaseActivity<ActivityAtlasBinding> {

    /**
     * Created in initActivity before initData runs; the response callbacks call addData on it, so
     * no request may start before it is assigned.
     */
    private ShortVideoAdapter shortVideoAdapter;
    /**
     * Backing list handed to the adapter. The floating button handler reads it only when tapped,
     * so it sees whatever entries exist at that moment.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    /**
     * Picks the request style from searchKeyword, reveals the list only for a matching reply, and
     * fans out one background lookup per link fragment found in that reply.
     */
    private void getVideoUrl(String baseUrl, String searchKeyword, HashMap<String, String> params, HashMap<String, String> headers, String prefix) {
        // When the keyword matches this decoded constant, the source is queried with a GET built
        // from params, headers and the prefixed URL.
        if (searchKeyword.equals(stringDecrypt("", 116))) {
            GetBuilder request = new GetBuilder();
            request.params(params);
            request.headers(headers);
            // The request URL is baseUrl followed by UrlUtil.getUrl(prefix); baseUrl itself is not
            // rewritten.
            request.url(new StringBuilder().append(baseUrl).append(UrlUtil.getUrl(prefix)).toString());
            request.build().execute(new StringCallback() {

                @SuppressLint("SimpleDateFormat")
                @Override
                public void onResponse(String response, int id) {
                    // Any exception while handling the reply is printed and swallowed, so a
                    // malformed reply leaves the list and button hidden.
                    try {
                        // Only a reply that contains this marker reveals the list and starts the
                        // lookups; other replies are ignored.
                        if (response.contains(stringDecrypt("", 86))) {
                            // beginDelayedTransition must run before the visibility changes so the
                            // 400 ms bottom slide animates them.
                            TransitionManager.beginDelayedTransition(binding.getRoot(), new Slide(Gravity.BOTTOM).setDuration(400));
                            binding.rv.setVisibility(View.VISIBLE);
                            binding.fab.setVisibility(View.VISIBLE);
                            // Utils.JieQu cuts a section out of the reply, and splitting that
                            // section yields the link fragments, one lookup each.
                            String[] urlSp = Utils.JieQu(context, response, stringDecrypt("", 86), "").split(stringDecrypt("", 86));
                            for (String url : urlSp) {
                                // Each fragment gets its own runnable, so lookups run concurrently
                                // and rows arrive in completion order, not fragment order.
                                Runnable runnable = () -> {
                                    GetBuilder typeRequest = new GetBuilder();
                                    // The lookup URL is the prefix plus the fragment with the
                                    // marker stripped, resolved through UrlUtil.getUrl; inside
                                    // this lambda stringDecrypt resolves to the enclosing
                                    // StringCallback's decoder.
                                    typeRequest.url(UrlUtil.getUrl(stringDecrypt("", 86) + url.replace(stringDecrypt("", 86), "")));
                                    typeRequest.build().execute(new TypeCallback() {
                                        @Override
                                        public void onResponse(String[] strings, int id1) {
                                            // runOnUiThread makes the adapter change happen on the
                                            // main thread, whichever thread delivers the callback.
                                            runOnUiThread(() -> {
                                                try {
                                                    // A fresh map per fragment holds the resolved link
                                                    // and the first two strings from the lookup; an
                                                    // array shorter than two throws, is caught, and that
                                                    // fragment adds no row.
                                                    HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                                                    stringObjectHashMap.put(stringDecrypt("", 59), UrlUtil.getUrl(stringDecrypt("", 59) + url.replace(stringDecrypt("", 59), "")));
                                                    stringObjectHashMap.put(stringDecrypt("", 59), strings[0]);
                                                    stringObjectHashMap.put(stringDecrypt("", 59), strings[1]);
                                                    shortVideoAdapter.addData(stringObjectHashMap);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            });
                                        }

                                        // Lookup failures are dropped, so a failed fragment simply
                                        // adds no row.
                                        @Override
                                        public void onError(Call call, Exception e, int id1) {
                                        }

                                        // Same decoder as the static one apart from its two XOR
                                        // constants; calls made inside this callback resolve here
                                        // rather than to the outer methods.
                                        public String stringDecrypt(String string, int key) {
                                            try {
                                                int len = string.length() / 2;
                                                char[] charArray = string.toCharArray();
                                                byte[] bytes = new byte[len];
                                                for (int i = 0; i < len; i++) {
                                                    // Each pair of characters becomes one byte: the
                                                    // first character's index in the alphabet string
                                                    // shifted left four bits, ORed with the second's
                                                    // index.
                                                    bytes[i] = (byte) (("".indexOf(charArray[i * 2]) << 4) | ""
                                                            .indexOf(charArray[i * 2 + 1]));
                                                }
                                                // The mask comes from the key and is reused for
                                                // every byte after the first. The first byte is
                                                // XORed with a fixed constant, then each later byte
                                                // with the previous decoded byte and the mask, so
                                                // decoding must go in order: with start constant
                                                // 0x5e and mask 0x33, inputs 0x10, 0x20 give 0x4e,
                                                // then 0x4e ^ 0x20 ^ 0x33 = 0x5d.
                                                byte mask = (byte) (key ^ 0x63);
                                                byte last = (byte) (bytes[0] ^ 0x5e);
                                                bytes[0] = last;
                                                for (int i = 1; i < len; i++) {
                                                    last = (byte) (last ^ bytes[i] ^ mask);
                                                    bytes[i] = last;
                                                }
                                                // Any failure, including a bad character pair or
                                                // charset, is printed and the method returns an
                                                // empty string instead of throwing.
                                                return new String(bytes, "");
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            return "";
                                        }
                                    });
                                };
                                // A new cached pool is created per fragment; the runnable only
                                // issues the request, and the result is handled in the callback.
                                Executors.newCachedThreadPool().execute(runnable);
                            }
                            // Set after the fragment loop, so it is installed as soon as the list
                            // is revealed, even before lookups finish.
                            binding.fab.setOnClickListener(v -> {
                                for (int zc = 0; zc < listmap.size(); zc++) {
                                    // One task per entry: load the entry's link, skip Aria's
                                    // permission and path-occupied checks, store a value in the
                                    // extend field, and build the path from the external storage
                                    // dir, app name, formatted current date and index zc, so tasks
                                    // from one click get different names even when the date text
                                    // matches.
                                    Aria.download(context).load(String.valueOf(listmap.get(zc).get(stringDecrypt("", 86)))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(String.valueOf(listmap.get(zc).get(stringDecrypt("", 86)))).setFilePath(FileUtil.getExternalStorageDir() + stringDecrypt("", 86) + AtlasActivity.this.getString(R.string.app_name) + stringDecrypt("", 86) + new SimpleDateFormat(stringDecrypt("", 86)).format(new Date()) + zc + stringDecrypt("", 86)).create();
                                }
                                // DownActivity opens only after every task has been created.
                                startActivity(new Intent(context, DownActivity.class));
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                }

                public String stringDecrypt(String string, int key) {
                    try {
                        int len = string.length() / 2;
                        char[] charArray = string.toCharArray();
                        byte[] bytes = new byte[len];
                        for (int i = 0; i < len; i++) {
                            bytes[i] = (byte) (("".indexOf(charArray[i * 2]) << 4) | ""
                                    .indexOf(charArray[i * 2 + 1]));
                        }
                        // This decoder's constants: with key 86, the mask is 0x56 ^ 0x22 = 0x74.
                        byte mask = (byte) (key ^ 0x22);
                        byte last = (byte) (bytes[0] ^ 0x69);
                        bytes[0] = last;
                        for (int i = 1; i < len; i++) {
                            last = (byte) (last ^ bytes[i] ^ mask);
                            bytes[i] = last;
                        }
                        return new String(bytes, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return "";
                }
            });
        }
        // In this branch the same params and headers are sent as a form POST to baseUrl itself,
        // without the prefix that the GET branch appends.
        if (searchKeyword.equals(stringDecrypt("", 116))) {
            PostFormBuilder apiRequest = new PostFormBuilder();
            apiRequest.params(params);
            apiRequest.headers(headers);
            apiRequest.url(baseUrl);
            apiRequest.build().execute(new AtlasPostCallbackBase() {

                @SuppressLint("SimpleDateFormat")
                @Override
                public void onResponse(String response, int id) {
                    try {
                        // The same marker check as the GET branch; only a matching reply reveals
                        // the list.
                        if (response.contains(stringDecrypt("", 91))) {
                            TransitionManager.beginDelayedTransition(binding.getRoot(), new Slide(Gravity.BOTTOM).setDuration(400));
                            binding.rv.setVisibility(View.VISIBLE);
                            binding.fab.setVisibility(View.VISIBLE);
                            // Fragments are extracted and split the same way as in the GET branch,
                            // using this callback's decoded constants.
                            String[] urlSp = Utils.JieQu(context, response, stringDecrypt("", 91), "").split(stringDecrypt("", 91));
                            for (String url : urlSp) {
                                Runnable runnable = () -> {
                                    GetBuilder typeRequest = new GetBuilder();
                                    // Inside this lambda stringDecrypt resolves to the
                                    // AtlasPostCallbackBase subclass's decoder.
                                    typeRequest.url(UrlUtil.getUrl(stringDecrypt("", 91) + url.replace(stringDecrypt("", 91), "")));
                                    typeRequest.build().execute(new TypeCallback() {
                                        @Override
                                        public void onResponse(String[] strings, int id1) {
                                            // Row insertion is posted to the main thread, as in
                                            // the GET branch.
                                            runOnUiThread(() -> {
                                                try {
                                                    HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                                                    stringObjectHashMap.put(stringDecrypt("", 48), UrlUtil.getUrl(stringDecrypt("", 48) + url.replace(stringDecrypt("", 48), "")));
                                                    // Holds the first lookup string next to the resolved
                                                    // link; a short result array throws and that row is
                                                    // skipped.
                                                    stringObjectHashMap.put(stringDecrypt("", 48), strings[0]);
                                                    stringObjectHashMap.put(stringDecrypt("", 48), strings[1]);
                                                    shortVideoAdapter.addData(stringObjectHashMap);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            });
                                        }

                                        @Override
                                        public void onError(Call call, Exception e, int id1) {
                                        }

                                        public String stringDecrypt(String string, int key) {
                                            try {
                                                int len = string.length() / 2;
                                                char[] charArray = string.toCharArray();
                                                byte[] bytes = new byte[len];
                                                for (int i = 0; i < len; i++) {
                                                    bytes[i] = (byte) (("".indexOf(charArray[i * 2]) << 4) | ""
                                                            .indexOf(charArray[i * 2 + 1]));
                                                }
                                                // Constants for the POST branch's lookup decoder:
                                                // with key 48, the mask is 0x30 ^ 0x1a = 0x2a.
                                                byte mask = (byte) (key ^ 0x1a);
                                                byte last = (byte) (bytes[0] ^ 0x34);
                                                bytes[0] = last;
                                                for (int i = 1; i < len; i++) {
                                                    last = (byte) (last ^ bytes[i] ^ mask);
                                                    bytes[i] = last;
                                                }
                                                return new String(bytes, "");
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            return "";
                                        }
                                    });
                                };
                                // As in the GET branch, a new pool is created for each fragment.
                                Executors.newCachedThreadPool().execute(runnable);
                            }
                            binding.fab.setOnClickListener(fabClick = v -> {
                                for (int zc = 0; zc < listmap.size(); zc++) {
                                    // Builds one download task per listmap entry, naming the file
                                    // with the app name, formatted date and index zc.
                                    Aria.download(context).load(String.valueOf(listmap.get(zc).get(stringDecrypt("", 91)))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(String.valueOf(listmap.get(zc).get(stringDecrypt("", 91)))).setFilePath(FileUtil.getExternalStorageDir() + stringDecrypt("", 91) + AtlasActivity.this.getString(R.string.app_name) + stringDecrypt("", 91) + new SimpleDateFormat(stringDecrypt("", 91)).format(new Date()) + zc + stringDecrypt("", 91)).create();
                                }
                                startActivity(new Intent(context, DownActivity.class));
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                }

                public String stringDecrypt(String string, int key) {
                    try {
                        int len = string.length() / 2;
                        char[] charArray = string.toCharArray();
                        byte[] bytes = new byte[len];
                        for (int i = 0; i < len; i++) {
                            bytes[i] = (byte) (("".indexOf(charArray[i * 2]) << 4) | ""
                                    .indexOf(charArray[i * 2 + 1]));
                        }
                        // With key 91, this decoder's mask is 0x5b ^ 0x33 = 0x68; the first byte
                        // is XORed with 0x2d.
                        byte mask = (byte) (key ^ 0x33);
                        byte last = (byte) (bytes[0] ^ 0x2d);
                        bytes[0] = last;
                        for (int i = 1; i < len; i++) {
                            last = (byte) (last ^ bytes[i] ^ mask);
                            bytes[i] = last;
                        }
                        return new String(bytes, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return "";
                }
            });
        }
    }

    // Loads the selected atlas source and requests its content
    private void initData() {
        // Index into FirstActivity.atlas_api taken from the intent; it defaults to 0 when the
        // extra is missing.
        int postion = getIntent().getIntExtra(stringDecrypt("", 116), 0);
        // All five arguments come from the chosen source entry or the intent. Params and headers
        // are stored as JSON text and parsed into string maps with Gson; for headers a placeholder
        // is first replaced by UrlUtil.getUrl of an intent string.
        getVideoUrl(String.valueOf(FirstActivity.atlas_api.get(postion).get(stringDecrypt("", 116))), String.valueOf(FirstActivity.atlas_api.get(postion).get(stringDecrypt("", 116))),
                new Gson().fromJson(String.valueOf(FirstActivity.atlas_api.get(postion).get(stringDecrypt("", 116))), new TypeToken<HashMap<String, String>>() {
                }.getType()),
                new Gson().fromJson(String.valueOf(FirstActivity.atlas_api.get(postion).get(stringDecrypt("", 116))).replace(stringDecrypt("", 116), UrlUtil.getUrl(getIntent().getStringExtra(stringDecrypt("", 116)))), new TypeToken<HashMap<String, String>>() {
                }.getType()),
                getIntent().getStringExtra(stringDecrypt("", 116)));
    }

    /**
     * Configures the bars and list, then loads data; initData must stay last because its callbacks
     * use shortVideoAdapter.
     */
    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar task = ImmersionBar.with(this);
        task.transparentBar();
        task.statusBarColor(R.color.blue);
        task.transparentNavigationBar();
        task.statusBarDarkFont(false);
        // 33 is UI_MODE_TYPE_NORMAL (1) plus UI_MODE_NIGHT_YES (32), so navigation icons are dark
        // unless the configuration is exactly normal type in night mode.
        task.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        task.init();

        binding.back.setOnClickListener(this::onBackClick);
        Utils.CardViewShape(context, binding.cardOne, 18, 18, 0, 0);
        Utils.CardViewShape(context, binding.cardTwo, 24, 24, 24, 24);
        // A cache of 9999 keeps nearly every row's view bound instead of recycled.
        binding.rv.setItemViewCacheSize(9999);
        shortVideoAdapter = new ShortVideoAdapter(listmap);
        // Row clicks are routed to handleItemClick.
        shortVideoAdapter.setOnItemClickListener(AtlasActivity::handleItemClick);
        SlideInUpAnimator slideInUpAnimator = new SlideInUpAnimator();
        // New rows slide up over 200 ms as addData inserts them.
        slideInUpAnimator.setAddDuration(200);
        binding.rv.setItemAnimator(slideInUpAnimator);
        binding.rv.setAdapter(shortVideoAdapter);
        initData();
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private static void handleItemClick(View view, HashMap map, int i) {
        // Item clicks are ignored
    }

    // Decodes a hex-encoded, XOR-chained string constant
    public static String stringDecrypt(String string, int key) {
        try {
            int len = string.length() / 2;
            char[] charArray = string.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                bytes[i] = (byte) (("".indexOf(charArray[i * 2]) << 4) | ""
                        .indexOf(charArray[i * 2 + 1]));
            }
            // The file-level decoder's constants: with key 116, the mask is 0x74 ^ 0x56 = 0x22;
            // the first byte is XORed with 0x0a.
            byte mask = (byte) (key ^ 0x56);
            byte last = (byte) (bytes[0] ^ 0xa);
            bytes[0] = last;
            for (int i = 1; i < len; i++) {
                last = (byte) (last ^ bytes[i] ^ mask);
                bytes[i] = last;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Static entry point that forwards to the private click handler unchanged.
     */
    static void onItemClick(View view, HashMap map, int i) {
        handleItemClick(view, map, i);
    }

    /**
     * Lets code holding an activity reference trigger the same back navigation as the back button.
     */
    static void handleBackClick(AtlasActivity activity, View v) {
        activity.onBackClick(v);
    }
}
