/*
 * Shows the details of one app entry and starts its download. Intent extras fill the name,
 * content, size and image views, and initData fetches a page over HTTP that fills the info text
 * and info image when the response arrives. initActivity sets up the bars, wires the WebView's
 * download hook to an Aria download followed by DownActivity, and builds a recommendation row from
 * a JSON list passed in the intent. Tapping a recommendation opens a new instance of this activity
 * that receives the same full list. onDownloadClicked shows either the permission dialog or a
 * three-button choice dialog, depending on the permission check.
 */
package com.app.atlas;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import androidx.core.text.HtmlCompat;

import com.app.movie.activity.ImageLoadHelper;
import com.app.music.activity.BuyerWelfareClickListener;
import com.app.music.adapter.NavigationClickListener;
import com.app.xxrjk.adapter.AppListAdapter;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.databinding.ActivityAppDetailsBinding;
import com.app.xxrjk.databinding.DialogPermissionBinding;
import com.app.xxrjk.utils.FileUtil;
import com.app.xxrjk.utils.UrlUtil;
import com.app.xxrjk.utils.Utils;
import com.arialyy.aria.core.Aria;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.google.gson.Gson;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.google.gson.reflect.TypeToken;

public class AppDetailsActivity extends BaseActivity<ActivityAppDetailsBinding> {

    /**
     * Full entry list parsed from the intent's JSON extra in initActivity; it is passed on
     * unchanged to the next detail screen.
     */
    private ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    /**
     * Entries shown in the recommendation row; an adapter position is also an index into this
     * list, which openDetailFromList relies on.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Last URL handed to the WebView download listener.
     */
    private String url;

    /**
     * Fills the static views from intent extras at once, then sends a GET request whose callback
     * fills the info text and info image later on the main thread.
     */
    private void initData() {
        binding.name.setText(getIntent().getStringExtra(stringDecrypt("", 5)));
        binding.content.setText(getIntent().getStringExtra(stringDecrypt("", 5)));
        binding.size.setText(getIntent().getStringExtra(stringDecrypt("", 5)));

        // Integer.MIN_VALUE in override matches Glide's Target.SIZE_ORIGINAL, so the image is
        // requested at its source size before centerCrop.
        ImageLoadHelper.configure(300, true,
                Glide.with(context).load(getIntent().getStringExtra(stringDecrypt("", 5))).centerCrop()
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE))
                .into(binding.image);

        GetBuilder get = new GetBuilder();
        get.url(getIntent().getStringExtra(stringDecrypt("", 5)));
        // The request carries the device's default WebView user agent as a header, so the server
        // sees the same agent as the WebView on this screen.
        get.addHeader(stringDecrypt("", 5), WebSettings.getDefaultUserAgent(context));
        get.build().execute(new StringCallback() {
            // A failed request is ignored, so the info text and info image keep whatever they
            // showed before.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            @SuppressLint("")
            public void onResponse(final String response, int id) {
                // Starts an AutoTransition before the views change, so the text and image updates
                // below are animated.
                TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                try {
                    // Without the marker in the response, only the fallback info image is loaded
                    // and the info text is left as it is.
                    if (response.contains(stringDecrypt("", 70))) {

                        // content is the section of the response cut out by JieQu; the info text
                        // is that section with its first URL removed, cut again and rendered as
                        // compact HTML.
                        String content = Utils.JieQu(AppDetailsActivity.this, response, stringDecrypt("", 70), stringDecrypt("", 70));
                        binding.info.setText(HtmlCompat.fromHtml(Utils.JieQu(context, content.replace(UrlUtil.getUrl(content), "").trim(), stringDecrypt("", 70), ""), HtmlCompat.FROM_HTML_MODE_COMPACT));
                        // The image comes from the URL found in the section only if that URL
                        // contains a marker; otherwise the fallback below is used.
                        if (UrlUtil.getUrl(content).contains(stringDecrypt("", 70))) {
                            Glide.with(AppDetailsActivity.this).load(Utils.JieQu(context, UrlUtil.getUrl(content), "", stringDecrypt("", 70))).centerCrop().priority(Priority.IMMEDIATE)
                                    .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()))
                                    .into(binding.infoImage);
                        } else {
                            // Fallback image: the entry of FirstActivity.lanzou at the intent's
                            // int extra, with 0 as the default index, so a missing extra reads the
                            // first entry.
                            Glide.with(AppDetailsActivity.this).asDrawable().load(FirstActivity.lanzou.get(getIntent().getIntExtra(stringDecrypt("", 70), 0)).get(stringDecrypt("", 70))).centerCrop().priority(Priority.IMMEDIATE)
                                    .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()))
                                    .into(binding.infoImage);
                        }
                    } else {
                        Glide.with(AppDetailsActivity.this).asDrawable().load(FirstActivity.lanzou.get(getIntent().getIntExtra(stringDecrypt("", 70), 0)).get(stringDecrypt("", 70))).centerCrop().priority(Priority.IMMEDIATE)
                                .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()))
                                .into(binding.infoImage);

                    }
                } catch (Exception e) {
                    // Any exception here, such as a missing map entry, is only printed, and the
                    // views keep what was already set.
                    e.printStackTrace();
                }
            }

            // This copy lives in the anonymous callback, so calls inside the callback resolve to
            // it and use its own constants, not those of the outer method. Each character pair is
            // turned into one byte through a lookup string. The first byte is XORed with a
            // constant, and each later byte is chained with XOR against the previous result and a
            // code derived from mod.
            public static String stringDecrypt(String eqd, int mod) {
                try {
                    byte[] input = new byte[eqd.length() / 2];
                    char[] array = eqd.toCharArray();
                    for (int i = 0; i < input.length; i++) {
                        input[i] = (byte) (("".indexOf(array[i * 2]) << 4) | "".indexOf(array[i * 2 + 1]));
                    }
                    // mod changes only this code byte, so different mod values give different
                    // outputs for the same input.
                    byte code = (byte) (53 ^ mod);
                    input[0] = (byte) (input[0] ^ 107);
                    byte key = input[0];
                    // Each output byte depends on every byte before it, so a changed byte alters
                    // everything after it.
                    for (int i = 1; i < input.length; i++) {
                        key = (byte) (key ^ input[i] ^ code);
                        input[i] = key;
                    }
                    return new String(input, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }
        });
    }

    /**
     * Shows the custom permission dialog at 80% of the screen width and hands both buttons to
     * external click listeners along with the dialog.
     */
    private void getPermission() {
        DialogPermissionBinding dialogPermissionBinding = DialogPermissionBinding.inflate(LayoutInflater.from(context));
        final Dialog dialog = new MaterialAlertDialogBuilder(context)
                .setView(dialogPermissionBinding.getRoot())
                .create();
        // The window attributes are changed after show(), on the window of the displayed dialog.
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The variable named height holds widthPixels; with 1085 px, integer division gives
        // 1085/10 = 108, times 8 = 864 px.
        int height = context.getResources().getDisplayMetrics().widthPixels;
        params.width = (height / 10) * 8;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setWindowAnimations(R.style.MyDialogScale);
        dialogPermissionBinding.lottie.setAnimation(stringDecrypt("", 5));
        dialogPermissionBinding.title.setText(stringDecrypt("", 5));
        dialogPermissionBinding.subTitle.setText(stringDecrypt("", 5));
        dialogPermissionBinding.button1.setText(stringDecrypt("", 5));
        dialogPermissionBinding.button2.setText(stringDecrypt("", 5));
        dialogPermissionBinding.button1.setOnClickListener(new BuyerWelfareClickListener(1, dialog));
        dialogPermissionBinding.button2.setOnClickListener(new DialogActionClickListener(1, this, dialog));

    }

    /**
     * Runs the setup in order: bars and card shapes, then initData, then the WebView hooks, then
     * the recommendation row.
     */
    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentBar().statusBarColor(R.color.blue).transparentNavigationBar().statusBarDarkFont(false).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.back.setOnClickListener(view -> onBackPressed());
        Utils.CardViewShape(context, binding.cardOne, 18, 18, 0, 0);
        Utils.CardViewShape(context, binding.cardTwo, 24, 24, 24, 24);
        Utils.CardViewShape(context, binding.bottom, 24, 24, 0, 0);
        initData();
        // When the WebView hits a downloadable response, the loading dialog is closed, an Aria
        // task is created and the download screen opens.
        binding.webview.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            this.url = url;
            try {
                // Utils.loadDialog may not be set or showing at this point, so any exception while
                // closing it is printed and the download still goes ahead.
                Utils.loadDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The file path is joined from the storage directory, the app name and the current
            // name text, so two entries with the same name map to the same path.
            Aria.download(context)
                    .load(url)
                    .ignoreCheckPermissions()// 不检查权限
                    .ignoreFilePathOccupy()
                    .setExtendField(getIntent().getStringExtra(stringDecrypt("", 5)))// 设置扩展字段
                    .setFilePath(FileUtil.getExternalStorageDir() + stringDecrypt("", 5) + getString(R.string.app_name) + stringDecrypt("", 5) + binding.name.getText() + stringDecrypt("", 5))
                    .create();
            // DownActivity opens right after the task is created, without waiting for the download
            // to start.
            startActivity(new Intent(context, DownActivity.class));
        });
        // Loads every navigated URL in this same WebView and returns true, so links never leave
        // the screen.
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        binding.download.setOnClickListener(new NavigationClickListener(1, this));
        // If the extra is missing, Gson returns null, and list.size() below throws a
        // NullPointerException that is caught and hides the row.
        list = new Gson().fromJson(getIntent().getStringExtra(stringDecrypt("", 5)), new TypeToken<ArrayList<HashMap<String, Object>>>() {
        }.getType());
        // Picks up to six random entries of the list for the recommendation row
        try {
            // Fewer than six entries: one slot per entry; otherwise six slots, so the row never
            // has more than six items.
            if (list.size() < 6) {
                int[] index = new int[list.size()];
                // An empty list makes this write throw ArrayIndexOutOfBoundsException, which is
                // caught below and hides the hot section.
                index[0] = 0;
                // Each slot takes a random index in 0..size-1. When the draw equals index[0], the
                // inner loop breaks first and the slot keeps its initial 0. Example: index[0]=2,
                // then a draw of 2 for j=1 leaves index[1]=0.
                for (int j = 0; j < list.size(); j++) {
                    int num = (int) (Math.random() * list.size());
                    for (int k = 0; k <= j; k++) {
                        if (index[k] == num) {
                            break;
                        }
                        index[j] = num;
                    }
                }
                // Copies five fields of each chosen entry into a new map, so the adapter gets only
                // these keys and not the whole entry.
                for (int i = 0; i < list.size(); i++) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put(stringDecrypt("", 5), list.get(index[i]).get(stringDecrypt("", 5)));
                    map.put(stringDecrypt("", 5), list.get(index[i]).get(stringDecrypt("", 5)));
                    map.put(stringDecrypt("", 5), list.get(index[i]).get(stringDecrypt("", 5)));
                    map.put(stringDecrypt("", 5), list.get(index[i]).get(stringDecrypt("", 5)));
                    map.put(stringDecrypt("", 5), list.get(index[i]).get(stringDecrypt("", 5)));
                    listmap.add(map);
                }
            } else {
                // Same selection as above with a fixed six slots; entries can still repeat, since
                // index[0] is the only slot checked.
                int[] index = new int[6];
                index[0] = 0;
                for (int j = 0; j < 6; j++) {
                    int num = (int) (Math.random() * list.size());
                    for (int k = 0; k <= j; k++) {
                        if (index[k] == num) {
                            break;
                        }
                        index[j] = num;
                    }
                }
                for (int i = 0; i < 6; i++) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put(stringDecrypt("", 5), list.get(index[i]).get(stringDecrypt("", 5)));
                    map.put(stringDecrypt("", 5), list.get(index[i]).get(stringDecrypt("", 5)));
                    map.put(stringDecrypt("", 5), list.get(index[i]).get(stringDecrypt("", 5)));
                    map.put(stringDecrypt("", 5), list.get(index[i]).get(stringDecrypt("", 5)));
                    map.put(stringDecrypt("", 5), list.get(index[i]).get(stringDecrypt("", 5)));
                    listmap.add(map);
                }
            }
        } catch (NullPointerException | ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            // Hides the recommendation section; listmap keeps whatever entries were added before
            // the exception.
            binding.hot.setVisibility(View.GONE);
        }


        // If selection failed, the adapter is built from an empty or partial listmap, and only the
        // hot section was hidden.
        BaseAdapter middle = new AppListAdapter(listmap);
        middle.setOnItemClickListener((v, item, pos) -> AppDetailsActivity.openDetailFromList(this, v, (HashMap) item, pos));

        binding.rv.setAdapter(middle);
    }

    /**
     * Builds the intent for the clicked recommendation from its map and from the host's own
     * extras, then starts another detail screen on top of this one.
     */
    public static void openDetailFromList(AppDetailsActivity host, View v, HashMap map, int p) {
        Intent intent = new Intent(host.context, AppDetailsActivity.class);
        intent.putExtra(stringDecrypt("", 5), String.valueOf(map.get(stringDecrypt("", 5))).replace(stringDecrypt("", 5), ""));
        intent.putExtra(stringDecrypt("", 5), String.valueOf(map.get(stringDecrypt("", 5))));
        intent.putExtra(stringDecrypt("", 5), String.valueOf(map.get(stringDecrypt("", 5))));
        intent.putExtra(stringDecrypt("", 5), stringDecrypt("", 5) + map.get(stringDecrypt("", 5)));
        // Joins a piece cut by JieQu from one of the host's extras with a field of listmap at
        // position p, which matches the clicked item because the adapter holds listmap.
        intent.putExtra(stringDecrypt("", 5), stringDecrypt("", 5) + Utils.JieQu(host.context, host.getIntent().getStringExtra(stringDecrypt("", 5)), stringDecrypt("", 5), stringDecrypt("", 5)) + stringDecrypt("", 5) + host.listmap.get(p).get(stringDecrypt("", 5)));
        // The whole list, not just the recommendations, is passed on, so the next screen can make
        // its own random pick from it.
        intent.putExtra(stringDecrypt("", 5), new Gson().toJson(host.list));
        host.startActivity(intent);
    }

    /**
     * Same byte-chain scheme as the callback's copy, with different constants; a decoding error is
     * printed and an empty string is returned.
     */
    public static String stringDecrypt(String eqd, int mod) {
        try {
            byte[] input = new byte[eqd.length() / 2];
            char[] array = eqd.toCharArray();
            for (int i = 0; i < input.length; i++) {
                input[i] = (byte) (("".indexOf(array[i * 2]) << 4) | "".indexOf(array[i * 2 + 1]));
            }
            byte code = (byte) (17 ^ mod);
            input[0] = (byte) (input[0] ^ 69);
            byte key = input[0];
            for (int i = 1; i < input.length; i++) {
                key = (byte) (key ^ input[i] ^ code);
                input[i] = key;
            }
            return new String(input, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    public static void onBackClicked(AppDetailsActivity host, View v) {
        host.onBackPressed();
    }

    public static void dismissDialog(final AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Requests one permission through XXPermissions; the anonymous callback has its own
     * stringDecrypt, so its string lookups use that copy's constants.
     */
    public static void requestStoragePermission(final AppDetailsActivity host, final AlertDialog dialog, View v) {
        XXPermissions request = XXPermissions.with(host);
        request.permission(stringDecrypt("", 5));
        request.unchecked();
        request.request(new OnPermissionCallback() {

            // Third copy of the scheme, shadowing the outer method inside this callback, with its
            // own XOR constants.
            public static String stringDecrypt(String eqd, int mod) {
                try {
                    byte[] input = new byte[eqd.length() / 2];
                    char[] array = eqd.toCharArray();
                    for (int i = 0; i < input.length; i++) {
                        input[i] = (byte) (("".indexOf(array[i * 2]) << 4) | "".indexOf(array[i * 2 + 1]));
                    }
                    byte code = (byte) (68 ^ mod);
                    input[0] = (byte) (input[0] ^ 32);
                    byte key = input[0];
                    for (int i = 1; i < input.length; i++) {
                        key = (byte) (key ^ input[i] ^ code);
                        input[i] = key;
                    }
                    return new String(input, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            // Nothing happens unless every requested permission was granted; a partial grant
            // leaves the dialog open.
            @Override
            public void onGranted(List<String> grantGroup, boolean allGranted) {
                if (allGranted) {
                    dialog.dismiss();
                    // Creates four directories under the app-name folder in external storage once
                    // the permission is granted.
                    FileUtil.makeDir(FileUtil.getExternalStorageDir() + stringDecrypt("", 83) + host.getString(R.string.app_name) + stringDecrypt("", 83));
                    FileUtil.makeDir(FileUtil.getExternalStorageDir() + stringDecrypt("", 83) + host.getString(R.string.app_name) + stringDecrypt("", 83));
                    FileUtil.makeDir(FileUtil.getExternalStorageDir() + stringDecrypt("", 83) + host.getString(R.string.app_name) + stringDecrypt("", 83));
                    FileUtil.makeDir(FileUtil.getExternalStorageDir() + stringDecrypt("", 83) + host.getString(R.string.app_name) + stringDecrypt("", 83));
                }
            }

            // A permanent denial opens the system permission page for the denied group; an
            // ordinary denial only shows a toast.
            @Override
            public void onDenied(List<String> groupDenied, boolean neverAsk) {
                if (neverAsk) {
                    XXPermissions.startPermissionActivity(host, groupDenied);
                } else {
                    Toast.makeText(host.context, stringDecrypt("", 83), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Without the permission, the custom permission dialog is shown instead of the choice dialog.
     */
    public static void onDownloadClicked(AppDetailsActivity host, View v) {
        if (!XXPermissions.isGranted(host, stringDecrypt("", 5))) {
            host.getPermission();
        } else {
            // The buttons get null listeners here; their real listeners are attached in the show
            // listener.
            final androidx.appcompat.app.AlertDialog dialog = new MaterialAlertDialogBuilder(host)
                    .setPositiveButton(stringDecrypt("", 5), null)
                    .setNegativeButton(stringDecrypt("", 5), null)
                    .setNeutralButton(stringDecrypt("", 5), null)
                    .create();
            dialog.setTitle(String.valueOf(FirstActivity.config.get(stringDecrypt("", 5))));
            dialog.setMessage(String.valueOf(FirstActivity.config.get(stringDecrypt("", 5))));
            // getButton returns the buttons only once the dialog is shown. Setting listeners on
            // the views directly replaces the default auto-dismiss, so each handler calls dismiss
            // itself.
            dialog.setOnShowListener(dialog1 -> {
                View positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                View negative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                View neutral = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                // Dismisses, then starts an intent with an action taken from a string and data
                // parsed from an intent extra; a null extra makes Uri.parse throw.
                negative.setOnClickListener(view -> {
                    dialog.dismiss();
                    Uri uri = Uri.parse(host.getIntent().getStringExtra(stringDecrypt("", 5)));
                    Intent intent = new Intent();
                    intent.setAction(stringDecrypt("", 5));
                    intent.setData(uri);
                    host.startActivity(intent);
                });
                // Copies an intent extra to the clipboard as plain text and confirms with a toast.
                neutral.setOnClickListener(view -> {
                    dialog.dismiss();
                    ClipboardManager clipboard = (ClipboardManager) host.context.getSystemService(stringDecrypt("", 5));
                    clipboard.setPrimaryClip(ClipData.newPlainText(stringDecrypt("", 5), host.getIntent().getStringExtra(stringDecrypt("", 5))));
                    Toast.makeText(host.context, stringDecrypt("", 5), Toast.LENGTH_SHORT).show();

                });
                // Opens BrowserActivity with two of this screen's extras; String.valueOf turns a
                // missing extra into the text "null".
                positive.setOnClickListener(view -> {
                    dialog.dismiss();
                    Intent intent = new Intent(v.getContext(), BrowserActivity.class);
                    intent.putExtra(stringDecrypt("", 5), String.valueOf(host.getIntent().getStringExtra(stringDecrypt("", 5))));
                    intent.putExtra(stringDecrypt("", 5), String.valueOf(host.getIntent().getStringExtra(stringDecrypt("", 5))));
                    host.startActivity(intent);

                });
            });
            dialog.show();
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            int height = host.getResources().getDisplayMetrics().widthPixels;
            // Same width rule as the permission dialog but 90%: with 1080 px, 1080/10 = 108, times
            // 9 = 972 px.
            params.width = (height / 10) * 9;
            dialog.getWindow().setAttributes(params);
        }
    }
}
