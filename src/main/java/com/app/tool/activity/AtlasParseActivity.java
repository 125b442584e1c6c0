/*
 * Lets the user type or paste an address, pick one entry of FirstActivity.atlas_api, and send a
 * request whose reply fills this screen's image grid. initActivity sets up the bars, insets and
 * listeners, and caches the API field of the first entry in api. The options menu lets the user
 * pick another entry, which updates api and position together. The fab runs onFabClick, which
 * builds parameters and headers from the chosen entry's JSON fields and calls getImages. getImages
 * replaces listmap and hands the reply to AtlasUrlCallback or AtlasApiCallback, which fill listmap
 * through getListmap.
 */
package com.app.tool.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;

import com.app.atlas.FirstActivity;
import com.app.atlas.R;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityAtlasParseBinding;
import com.app.utility.tool.Utils;
import com.app.xxrjk.utils.UrlUtil;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.internal.ViewUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;

import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class AtlasParseActivity extends BaseActivity<ActivityAtlasParseBinding> {

    /**
     * Holds the rows of the current result; the callbacks append to it through getListmap, and
     * getImages swaps in a new list before each request.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Holds the API field of the selected atlas_api entry; it stays null if reading entry 0 fails
     * in initActivity.
     */
    private String api;
    /**
     * Index of the selected atlas_api entry, kept in step with api; it is also the preselected row
     * in the choice dialog.
     */
    private int position = 0;

    /**
     * API is the base address, type selects the HTTP method, parameter and headers go onto the
     * request as given, and url is the user's raw input.
     */
    private void getImages(String API, String type, HashMap<String, String> parameter, HashMap<String, String> headers, String url) {
        // Nothing is requested while a VPN is active
        if (!Utils.isVPNConnected(context)) {
            Utils.LoadingDialog(context);
            listmap = new ArrayList<>(); // the adapter shown keeps its rows until a new one comes

            // A GET goes to API with the input, after UrlUtil.getUrl, appended; its reply goes to
            // AtlasUrlCallback.
            if (type.equals(stringDecrypt("", 117))) {
                GetBuilder requestCall = new GetBuilder();
                requestCall.params(parameter);
                requestCall.headers(headers);
                requestCall.url(API + UrlUtil.getUrl(url));
                requestCall.build().execute(new AtlasUrlCallback(this));
            }

            // A form POST goes to API itself, so the input reaches the server only through
            // parameter or headers; its reply goes to AtlasApiCallback.
            if (type.equals(stringDecrypt("", 117))) {
                PostFormBuilder requestCall = new PostFormBuilder();
                requestCall.params(parameter);
                requestCall.headers(headers);
                requestCall.url(API);
                requestCall.build().execute(new AtlasApiCallback(this));
            }
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void initActivity(Bundle bundle) {
        // ImmersionBar makes the status bar transparent and pads the toolbar beneath it; dark
        // status text and navigation icons are used whenever uiMode is not exactly 33.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        // 33 = UI_MODE_NIGHT_YES | UI_MODE_TYPE_NORMAL
        immersionBar.statusBarDarkFont(this.getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(this.getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 117));
        binding.ctl.setSubtitle(stringDecrypt("", 117));

        binding.toolbar.setNavigationOnClickListener(v -> onBackClick(this, v));
        Utils.setBottomViewPadding(binding.rv, 10);
        // Both floating buttons recompute their margins each time window insets are applied, so
        // they stay above the navigation bar.
        ViewUtils.doOnApplyWindowInsets(binding.fab, (v, insets, paddingState) -> onFabInsets(this, v, insets, paddingState));
        ViewUtils.doOnApplyWindowInsets(binding.down, (v, insets, paddingState) -> onDownInsets(this, v, insets, paddingState));

        // Reading index 0 matches position's start value of 0; if the read throws, the stack trace
        // is printed and api stays null.
        try {
            api = String.valueOf(FirstActivity.atlas_api.get(0).get(stringDecrypt("", 117)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any edit clears the error that onFabClick sets when the field is empty.
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The fab starts a request; the input layout's end icon fills the field from the
        // clipboard.
        binding.fab.setOnClickListener(v -> onFabClick(this, v));
        binding.textInputLayout.setEndIconOnClickListener(v -> onPasteClick(this, v));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 0 is the one handled in onOptionsItemSelected; show-as-action value 2 is
        // MenuItem.SHOW_AS_ACTION_ALWAYS, which keeps the item in the toolbar.
        menu.add(0, 0, 0, stringDecrypt("", 117)).setIcon(R.drawable.twotone_format_list_numbered_24).setShowAsAction(2);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                // One label per atlas_api entry, in list order, so a checked row index is also an
                // atlas_api index.
                String[] items = new String[FirstActivity.atlas_api.size()];
                for (int i = 0; i < FirstActivity.atlas_api.size(); i++) {
                    items[i] = String.valueOf(FirstActivity.atlas_api.get(i).get(stringDecrypt("", 117)));
                }
                // The single-choice list preselects position and has no listener of its own, so
                // the choice takes effect only when the positive button runs onChoiceSelected; the
                // negative button discards it.
                MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(context).setPositiveButton(stringDecrypt("", 117), (di, which) -> onChoiceSelected(this, di, which)).setNegativeButton(stringDecrypt("", 117), null).setSingleChoiceItems(items, position, null);
                AlertDialog alertDialog = dialog.create();
                alertDialog.setTitle(stringDecrypt("", 117));
                alertDialog.show();
                break;
        }
        // Returning the superclass result keeps the default handling for any other item.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets 20 dp margins on every side, plus the bottom system inset at the bottom. At density 2
     * with a 48 px inset, the bottom margin is 40 + 48 = 88 px. The insets are returned
     * unconsumed, so other views still receive them.
     */
    public static WindowInsetsCompat onFabInsets(AtlasParseActivity activity, View v, WindowInsetsCompat insets, ViewUtils.RelativePadding paddingState) {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) activity.binding.fab.getLayoutParams();
        layoutParams.setMargins((int) ViewUtils.dpToPx(activity.context, 20), (int) ViewUtils.dpToPx(activity.context, 20), (int) ViewUtils.dpToPx(activity.context, 20), insets.getSystemWindowInsetBottom() + (int) ViewUtils.dpToPx(activity.context, 20));
        return insets;
    }

    /**
     * Applies the same margin rule as onFabInsets, to the down button.
     */
    public static WindowInsetsCompat onDownInsets(AtlasParseActivity activity, View v, WindowInsetsCompat insets, ViewUtils.RelativePadding paddingState) {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) activity.binding.down.getLayoutParams();
        layoutParams.setMargins((int) ViewUtils.dpToPx(activity.context, 20), (int) ViewUtils.dpToPx(activity.context, 20), (int) ViewUtils.dpToPx(activity.context, 20), insets.getSystemWindowInsetBottom() + (int) ViewUtils.dpToPx(activity.context, 20));
        return insets;
    }

    /**
     * Returns the live list, not a copy, as a raw ArrayList, so callers cast rows back to HashMap.
     */
    public static ArrayList getListmap(AtlasParseActivity activity) {
        return activity.listmap;
    }

    /**
     * With text present, reads the entry at position. One field gives the request type, and a JSON
     * field is parsed into the parameter map. A second JSON field becomes the header map after
     * every occurrence of one substring is replaced by the input passed through UrlUtil.getUrl.
     * The raw input is the url argument. Empty input only shows an error.
     */
    public static void onFabClick(AtlasParseActivity activity, View v) {
        if (!TextUtils.isEmpty(String.valueOf(activity.binding.textInputEditText.getText()))) {
            // The anonymous TypeToken subclasses keep the HashMap<String, String> type available
            // to Gson at runtime.
            activity.getImages(activity.api, String.valueOf(FirstActivity.atlas_api.get(activity.position).get(stringDecrypt("", 117))), (HashMap<String, String>) new Gson().fromJson(String.valueOf(FirstActivity.atlas_api.get(activity.position).get(stringDecrypt("", 117))), new TypeToken<HashMap<String, String>>() {
            }.getType()), (HashMap<String, String>) new Gson().fromJson(String.valueOf(FirstActivity.atlas_api.get(activity.position).get(stringDecrypt("", 117))).replace(stringDecrypt("", 117), UrlUtil.getUrl(String.valueOf(activity.binding.textInputEditText.getText()))), new TypeToken<HashMap<String, String>>() {
            }.getType()), String.valueOf(activity.binding.textInputEditText.getText()));
        } else {
            activity.binding.textInputLayout.setErrorEnabled(true);
            activity.binding.textInputLayout.setError(stringDecrypt("", 117));
        }
    }

    /**
     * The checked row is read from the dialog's list view, because which is the pressed button's
     * id here. A result of -1 means nothing is checked and leaves api and position unchanged.
     */
    public static void onChoiceSelected(AtlasParseActivity activity, DialogInterface dialog, int which) {
        ListView listView = ((AlertDialog) dialog).getListView();
        int checkedItemPosition = listView.getCheckedItemPosition();
        if (checkedItemPosition != -1) {
            // api and position change together, so the cached api and onFabClick's field reads
            // refer to the same entry.
            activity.api = String.valueOf(FirstActivity.atlas_api.get(checkedItemPosition).get(stringDecrypt("", 117)));
            activity.position = checkedItemPosition;
            Toast.makeText(activity.context, stringDecrypt("", 117), Toast.LENGTH_SHORT).show();
        }
    }

    public static void onBackClick(AtlasParseActivity activity, View v) {
        // The toolbar's navigation icon acts like the system back action.
        activity.onBackPressed();
    }

    public static void onPasteClick(AtlasParseActivity activity, View v) {
        // The text from Utils.paste replaces the field's whole content.
        activity.binding.textInputEditText.setText(Utils.paste(activity.context));
    }

    // Decodes an obfuscated string literal
    public static String stringDecrypt(String encryptstr, int key) {
        try {
            int length = encryptstr.length() / 2;
            char[] arr = encryptstr.toCharArray();
            byte[] rb = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                rb[i] = (byte) (("".indexOf(arr[pos]) << 4) | "".indexOf(arr[pos + 1]));
            }
            // For key 117 the chaining byte is 0x75 ^ 0x53 = 0x26, and the first byte is unmasked
            // with 0x31; otherwise this decoding follows the same steps as the copy in
            // AtlasApiCallback.
            byte k = (byte) (key ^ 0x53);
            rb[0] ^= 0x31;
            for (int i = 1; i < length; i++) {
                rb[i] ^= rb[i - 1] ^ k;
            }
            return new String(rb, "");
        } catch (Exception e) {
            // On any exception the trace is printed and the empty string below is returned.
            e.printStackTrace();
        }
        return "";
    }
    /**
     * Delegates unchanged to onFabClick.
     */
    static void onParseClick(AtlasParseActivity activity, View v) {
        onFabClick(activity, v);
    }

    /**
     * Delegates unchanged to onPasteClick.
     */
    static void onActionClick(AtlasParseActivity activity, View v) {
        onPasteClick(activity, v);
    }

    /**
     * Delegates unchanged to onChoiceSelected.
     */
    static void onDialogChoice(AtlasParseActivity activity, DialogInterface dialog, int which) {
        onChoiceSelected(activity, dialog, which);
    }

    /**
     * Delegates unchanged to onFabInsets.
     */
    static WindowInsetsCompat applyFabInsets(AtlasParseActivity activity, View v, WindowInsetsCompat insets, ViewUtils.RelativePadding paddingState) {
        return onFabInsets(activity, v, insets, paddingState);
    }

    /**
     * Despite its name, applies the down button's margins through onDownInsets.
     */
    static WindowInsetsCompat onApplyWindowInsets(AtlasParseActivity activity, View v, WindowInsetsCompat insets, ViewUtils.RelativePadding paddingState) {
        return onDownInsets(activity, v, insets, paddingState);
    }
    // The GET result callback under its other caller-visible name; it is also an AtlasUrlCallbackBase.
    abstract static class GetResultCallback extends AtlasUrlCallbackBase {
        // The dialog's open button: shows the image in BrowserActivity.
        static void onOpenClick(GetResultCallback callback, AlertDialog alertDialog, HashMap hashMap, View view) {
            // Runs the browser listener stored by the callback's most recently shown dialog; that
            // listener dismisses its own dialog and opens that dialog's row.
            callback.browserClick.onClick(view);
        }
    }

    // The POST result callback under its other caller-visible name; it is also an AtlasApiCallbackBase.
    abstract static class PostResultCallback extends AtlasApiCallbackBase {
        // The dialog's download button: queues the image and offers the downloads page.
        static void onDownloadClick(PostResultCallback callback, AlertDialog alertDialog, HashMap hashMap, View view) {
            // Runs the download listener stored by the most recently shown dialog, so the queued
            // address is that dialog's row.
            callback.downloadClick.onClick(view);
        }
    }
}
