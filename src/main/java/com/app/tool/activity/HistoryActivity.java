/*
 * Shows a two-column list of entries fetched as text from remote addresses: one request is sent
 * during setup, and another is sent for each date the user confirms in a picker. initActivity
 * styles the bars and toolbar, sets the FAB margins and sends a GET request. That request's
 * callback splits the response into entries, builds a HashMap for each with four puts, appends
 * them to listmap and binds a new HistoryAdapter over it. onDatePicked follows the same path, but
 * first clears map and listmap. Inside each callback, every literal goes through that callback's
 * own stringDecrypt; elsewhere the activity's static one is used.
 */
package com.app.tool.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.atlas.LoadingServiceProvider;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityHistoryBinding;
import com.app.utility.tool.Utils;
import com.app.xxrjk.tool.adapter.HistoryAdapter;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.internal.ViewUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.google.gson.JsonSyntaxException;
import okhttp3.Call;

public class HistoryActivity extends BaseActivity<ActivityHistoryBinding>  {
   
    /**
     * Holds the entry being built. Each parsed entry gets a new HashMap here before it is added to
     * listmap, so the field ends up pointing at the last entry added.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Backs every HistoryAdapter made here and the click lookups by position. The first request
     * only appends to it, while a date request clears it before refilling.
     */
    private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    /**
     * Runs once at setup: styles the bars, sets the title and subtitle, prepares the list, sends
     * the first request and wires the FAB to the date picker.
     */
    @Override
    @SuppressLint({"SimpleDateFormat", "RestrictedApi"})
    public void initActivity(Bundle savedInstanceState) {

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        // Dark status bar text and navigation icons are used unless the whole uiMode value equals
        // 33 exactly, so any other bit combination counts as light.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();

        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 69));
        // The subtitle is the current time formatted with a pattern from the activity's static
        // stringDecrypt, since this line is outside any callback.
        binding.ctl.setSubtitle(new SimpleDateFormat(stringDecrypt("", 69)).format(new Date()));
        binding.toolbar.setNavigationOnClickListener((View v) -> onBackPressed());
       
        Utils.setBottomViewPadding(binding.rv, 10);
        
        applyWindowInsets();
        // Keeps up to 999 off-screen item views cached rather than recycling them.
        binding.rv.setItemViewCacheSize(999);
        
        Utils.LoadingDialog(context);
        
        // The first request is built and sent only when Utils.isVPNConnected returns false;
        // otherwise the list stays empty until a date is picked, and that path checks the same
        // condition.
        if (!Utils.isVPNConnected(this)) {
            
           var request = new GetBuilder();
           request.url(stringDecrypt("", 69));
           // Inside this anonymous callback, every stringDecrypt call resolves to the callback's
           // own method, whose first-byte constant differs from the activity's.
           request.build()
            .execute(new HistoryTodayCallbackBase() {
            @Override
            public void onResponse(String response, int id) {
                    // The dialog is dismissed before parsing, so it closes even when the code
                    // below throws.
                    Utils.loadDialog.dismiss();
                    try {
                        // The response is narrowed with Utils.JieQu and split into one string per
                        // entry; split treats its argument as a regular expression.
                        var split = Utils.JieQu(HistoryActivity.this, response, stringDecrypt("", 75), stringDecrypt("", 75)).split(stringDecrypt("", 75));
                        if (split.length != 0) {
                            for (String value : split) {
                            map = new HashMap<>();
                            map.put(stringDecrypt("", 75), Utils.JieQu(HistoryActivity.this, value, stringDecrypt("", 75), stringDecrypt("", 75)));
                            // The start marker for this field is built from another JieQu result
                            // plus a suffix, so this value depends on that inner extraction for
                            // the same entry.
                            map.put(stringDecrypt("", 75), Utils.JieQu(HistoryActivity.this, value, Utils.JieQu(HistoryActivity.this, value, stringDecrypt("", 75), stringDecrypt("", 75)) + stringDecrypt("", 75), stringDecrypt("", 75)));
                            map.put(stringDecrypt("", 75), Utils.JieQu(HistoryActivity.this, value, stringDecrypt("", 75), stringDecrypt("", 75)));
                            map.put(stringDecrypt("", 75), Utils.JieQu(HistoryActivity.this, value, stringDecrypt("", 75), stringDecrypt("", 75)));
                            listmap.add(map);
                        }
                    }

                    // Animates the changes the recycler view makes on its next layout pass, here
                    // the new adapter's rows.
                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                    HistoryAdapter historyAdapter = new HistoryAdapter(listmap);
                    // The handler reads listmap at click time, so it sees whatever the list holds
                    // then; String.valueOf turns a missing value into the text null before
                    // trimming.
                    historyAdapter.setOnItemClickListener(itemClickListener =
                            (view, item, position) -> Utils.CopyDialog(HistoryActivity.this, stringDecrypt("", 75), String.valueOf(listmap.get(position).get(stringDecrypt("", 75))).trim()));
                        // A new two-column vertical staggered grid and a new adapter replace
                        // whatever the list showed before.
                        binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                        binding.rv.setAdapter(historyAdapter);
                    } catch (JsonSyntaxException | NullPointerException e) {
                        // Only these two exception types are caught; any other exception thrown
                        // while parsing leaves the callback.
                        e.printStackTrace();
                    }
                }
                @Override
            public void onError(Call call, Exception ling, int id) {
                    // On failure the dialog closes and the list keeps what it had.
                    Utils.loadDialog.dismiss();   
                }

            // Decodes a hex string with this callback's own key.
            public String stringDecrypt(String data, int seed) {
                // Each pair of characters becomes one byte, the high nibble from the first and the
                // low nibble from the second; an odd final character is dropped because the length
                // is halved.
                try {
                    int length = data.length() / 2;
                    char[] chars = data.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int index = 0; index < length; index++) {
                        int pos = index * 2;
                        int high = "".indexOf(chars[pos]) << 4;
                        bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                    }
                    // For the seed 75 used in this callback, the key is 75 ^ 0x3a = 0x71.
                    byte key = (byte) (seed ^ 0x3a);
                    byte value = (byte) (bytes[0] ^ 0x32);
                    bytes[0] = value;
                    // decoded[i] = decoded[i-1] ^ raw[i] ^ key, so a wrong byte changes every
                    // decoded byte after it.
                    for (int index = 1; index < length; index++) {
                        value = (byte) (value ^ bytes[index] ^ key);
                        bytes[index] = value;
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    // Any exception is printed and the empty string is returned instead of being
                    // thrown.
                    e.printStackTrace();
                    return "";
                }
            }
        });
       
      }
      
        // The FAB is wired outside the VPN check, so the date picker can always be opened.
        binding.fab.setOnClickListener(v -> showDatePicker(v));
    }
     // Shows a date picker; a confirmed date becomes the subtitle and its entries are loaded.
     
  private void showDatePicker(View view) {
    
    // The picker opens in calendar mode with today's date preselected, in UTC milliseconds.
    MaterialDatePicker<Long> picker = MaterialDatePicker.Builder.datePicker()
        .setTitleText(stringDecrypt("", 69))
        .setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
        .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
        .build();
    picker.show(getSupportFragmentManager(), stringDecrypt("", 69));
    // Only a confirmed choice reaches onDatePicked; dismissing the picker sends nothing.
    picker.addOnPositiveButtonClickListener(this::onDatePicked);
  
    }
  
  /**
   * Receives the selection as UTC milliseconds and formats it in the device's default time zone,
   * for both the subtitle and the request URL.
   */
  private void onDatePicked(Long selection) {
    
        binding.ctl.setSubtitle(DateFormat.format(stringDecrypt("", 69), selection));
        if (!Utils.isVPNConnected(this)) {
            // LoadingServiceProvider.showLoading returns the builder used for this request.
            var request = LoadingServiceProvider.showLoading(context);
            // The URL joins a prefix, the formatted date and a suffix, in that order.
            request.url(stringDecrypt("", 69) + DateFormat.format(stringDecrypt("", 69), selection) + stringDecrypt("", 69));
            // Calls to stringDecrypt here go to this callback's own method, with key 26 ^ 0x6b =
            // 0x71.
            request.build()
            .execute(new HistoryDateCallbackBase() {
            @Override
            public void onResponse(String response, int id) {
                    Utils.loadDialog.dismiss();
                    try {
                        // Clearing before parsing keeps an earlier day's rows from mixing with
                        // this one, and notifying the old adapter empties the screen even if
                        // parsing then throws.
                        map.clear();
                        listmap.clear();
                        if (binding.rv.getAdapter() != null) binding.rv.getAdapter().notifyDataSetChanged(); // the list shown was emptied
                        var split = Utils.JieQu(HistoryActivity.this, response, stringDecrypt("", 26), stringDecrypt("", 26)).split(stringDecrypt("", 26));
                        for (String value : split) {
                            map = new HashMap<>();
                            map.put(stringDecrypt("", 26), Utils.JieQu(HistoryActivity.this, value, stringDecrypt("", 26), stringDecrypt("", 26)));
                            map.put(stringDecrypt("", 26), Utils.JieQu(HistoryActivity.this, value, Utils.JieQu(HistoryActivity.this, value, stringDecrypt("", 26), stringDecrypt("", 26)) + stringDecrypt("", 26), stringDecrypt("", 26)));
                            map.put(stringDecrypt("", 26), Utils.JieQu(HistoryActivity.this, value, stringDecrypt("", 26), stringDecrypt("", 26)));
                            map.put(stringDecrypt("", 26), Utils.JieQu(HistoryActivity.this, value, stringDecrypt("", 26), stringDecrypt("", 26)));
                            listmap.add(map);
                        }

                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        HistoryAdapter historyAdapter = new HistoryAdapter(listmap);
                        historyAdapter.setOnItemClickListener(itemClickListener =
                            (view, item, position) -> Utils.CopyDialog(HistoryActivity.this, stringDecrypt("", 26), String.valueOf(listmap.get(position).get(stringDecrypt("", 26))).trim()));
                        binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                        binding.rv.setAdapter(historyAdapter);
                    } catch (JsonSyntaxException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }
                   @Override
            public void onError(Call call, Exception ling, int id) {
                    Utils.loadDialog.dismiss();   
                }

            // Decodes a hex string with this callback's own key.
            public String stringDecrypt(String data, int seed) {
                try {
                    int length = data.length() / 2;
                    char[] chars = data.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int index = 0; index < length; index++) {
                        int pos = index * 2;
                        int high = "".indexOf(chars[pos]) << 4;
                        bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                    }
                    byte key = (byte) (seed ^ 0x6b);
                    // Same chained decode as in the first callback, but the first byte is XORed
                    // with 0x75.
                    byte value = (byte) (bytes[0] ^ 0x75);
                    bytes[0] = value;
                    for (int index = 1; index < length; index++) {
                        value = (byte) (value ^ bytes[index] ^ key);
                        bytes[index] = value;
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }
        });
       
      }
    
  }


    /**
     * Registers an insets listener on the FAB that recomputes its margins each time insets are
     * dispatched to it.
     */
    private void applyWindowInsets() {
        // The FAB keeps a margin of 20 on each side; the bottom one also clears the system window inset.
        ViewUtils.doOnApplyWindowInsets(
                binding.fab,
                (View view, WindowInsetsCompat insets, ViewUtils.RelativePadding initialPadding) -> {
                    var fabLayoutParams = (CoordinatorLayout.LayoutParams) binding.fab.getLayoutParams();
                    // With a density of 2, each 20 dp margin is 40 px; a bottom inset of 48 px
                    // makes the bottom margin 88 px.
                    fabLayoutParams.setMargins(
                            (int) ViewUtils.dpToPx(context, 20), /* left */
                            (int) ViewUtils.dpToPx(context, 20), /* top */
                            (int) ViewUtils.dpToPx(context, 20), /* right */
                            insets.getSystemWindowInsetBottom() + (int) ViewUtils.dpToPx(context, 20));
                    // The insets are returned unchanged, so this listener does not consume them.
                    return insets;
                });
    }

    // Decodes a hex string with this activity's key.
    public static String stringDecrypt(String data, int seed) {
        try {
            int length = data.length() / 2;
            char[] chars = data.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // For the seed 69 used by the activity, the key is 69 ^ 0x4a = 0x0f, and the first
            // byte is XORed with 0x1b alone.
            byte key = (byte) (seed ^ 0x4a);
            byte value = (byte) (bytes[0] ^ 0x1b);
            bytes[0] = value;
            // With raw bytes 0x20 then 0x30, decoded[0] is 0x20 ^ 0x1b = 0x3b and decoded[1] is
            // 0x3b ^ 0x30 ^ 0x0f = 0x04.
            for (int index = 1; index < length; index++) {
                value = (byte) (value ^ bytes[index] ^ key);
                bytes[index] = value;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
    
    

    // The forms that the merged dispatchers call.
    static void onBackClicked(HistoryActivity activity, View view) { activity.onBackPressed(); }
    /**
     * A static overload that takes the activity as its first argument and forwards to the private
     * instance method.
     */
    static void showDatePicker(HistoryActivity activity, View view) { activity.showDatePicker(view); }
    /**
     * Sets the same margins as the instance listener in applyWindowInsets, read through the passed
     * activity's binding and context, and returns the insets unchanged.
     */
    static WindowInsetsCompat applyWindowInsets(HistoryActivity activity, View view, WindowInsetsCompat insets, ViewUtils.RelativePadding initialPadding) {
        var fabLayoutParams = (CoordinatorLayout.LayoutParams) activity.binding.fab.getLayoutParams();
        fabLayoutParams.setMargins(
                (int) ViewUtils.dpToPx(activity.context, 20),
                (int) ViewUtils.dpToPx(activity.context, 20),
                (int) ViewUtils.dpToPx(activity.context, 20),
                insets.getSystemWindowInsetBottom() + (int) ViewUtils.dpToPx(activity.context, 20));
        return insets;
    }
}
