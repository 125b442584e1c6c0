/*
 * Loads a JSON list into a RecyclerView and, when a row is tapped, runs one of two follow-up
 * lookups whose result is shown in a copy dialog. initActivity styles the bars and then, only when
 * no VPN is detected, sends a GET request; its callback parses the body into a list of maps,
 * builds SgameQueryAdapter and wires item taps to a single-choice dialog. The dialog's positive
 * button reads the checked row and sends a second GET built from a field of the tapped item. Every
 * literal title, label, key and URL passes through a stringDecrypt method, and which of the four
 * copies runs depends on the class that encloses the call.
 */
package com.app.tool.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.atlas.LoadingServiceProvider;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.databinding.ActivitySgameQueryBinding;
import com.app.utility.tool.Utils;
import com.app.xxrjk.tool.adapter.SgameQueryAdapter;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;

import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

public class SgameQueryActivity extends BaseActivity<ActivitySgameQueryBinding> {

    private String [] skin_name;

    private HashMap<String, Object> map;

    private ArrayList<HashMap<String, Object>> listmap;

    public SgameQueryActivity(){
        map = new HashMap<>();
        listmap = new ArrayList<>();
    }
	
	/**
     * activity初始化方法
     */
    @Override
    public void initActivity(Bundle savedInstanceState) {
      //状态栏
      ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        // A uiMode of 33 is UI_MODE_TYPE_NORMAL (1) combined with UI_MODE_NIGHT_YES (0x20), so
        // dark bar icons and font are used in every configuration except that exact night one.
        immersionBar.statusBarDarkFont(this.getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(this.getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        super.setSupportActionBar(binding.toolbar);
        // These calls sit outside any anonymous class, so they resolve to the static decoder,
        // whose key is 30 ^ 1 = 31.
        binding.ctl.setTitle(stringDecrypt("", 30));
        binding.ctl.setSubtitle(stringDecrypt("", 30));

        // The toolbar's navigation button goes through goBack, which behaves like the system back
        // press.
        binding.toolbar.setNavigationOnClickListener(view -> goBack(view));

        Utils.setBottomViewPadding(binding.rv, 10);

        // Keeps up to 999 off-screen item views cached instead of rebinding them on scroll.
        binding.rv.setItemViewCacheSize(999);

        // With a VPN detected, no request is sent and the list stays empty with no message;
        // otherwise the loading request's URL comes from the static decoder.
        if (!Utils.isVPNConnected(this)) {
        	//显示加载进度圈
            GetBuilder request = LoadingServiceProvider.showLoading(context);
            //设置请求地址
            request.url(stringDecrypt("", 30));
            //执行请求
            request.build().execute(new SgameQueryCallbackBase() {
                // Calls to stringDecrypt inside this anonymous callback resolve to its own copy
                // declared further down, not to the static one, so the flag 86 here yields the key
                // 109.
                @Override
                public void onResponse(String response, int id) {
                	//关闭加载进度圈
                    Utils.loadDialog.dismiss();
                    // Invalid JSON or a null body is caught, and no adapter is set, leaving the
                    // list blank.
                    try {
                    	//解析JSON
                       ArrayList <HashMap<String, Object>> listMap = (ArrayList<HashMap<String, Object>>)
                            new Gson().fromJson(response, new TypeToken<ArrayList<HashMap<String,Object>>>(){}.getType());
                        // Starting the transition before the adapter is set animates the list's
                        // first appearance.
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        BaseAdapter sgameQueryAdapter = new SgameQueryAdapter(listMap);
                        // Each row tap passes the tapped item's map and position to the dialog
                        // builder.
                        sgameQueryAdapter.setOnItemClickListener((itemView, item, position) -> buildChoiceDialog(itemView, (HashMap) item, position));
                        binding.rv.setAdapter(sgameQueryAdapter);
                    } catch (JsonSyntaxException|NullPointerException jSONException) {
                        jSONException.printStackTrace();
                    }
                }

                // On a network failure only the dialog is dismissed; nothing is retried and
                // nothing is shown.
                @Override
                public void onError(Call call, Exception e, int id) {
                	//关闭加载进度圈
                    Utils.loadDialog.dismiss();
                }

                // Builds a two-option single-choice dialog for one tapped item; the positive
                // button hands that item's map to onPositiveClick.
                void buildChoiceDialog(View view, HashMap map, int i2) {
                    CharSequence[] charSequence = new CharSequence[]{stringDecrypt("", 86), stringDecrypt("", 86)};
                    // Row 0 is preselected and the list has no click listener, so a choice is read
                    // only when the positive button is pressed.
                    AlertDialog create = new MaterialAlertDialogBuilder(SgameQueryActivity.this.context)
                            .setPositiveButton(stringDecrypt("", 86), (di, i1) -> onPositiveClick(map, di, i1))
                            .setNegativeButton(stringDecrypt("", 86), null)
                            .setSingleChoiceItems(charSequence, 0, null)
                            .create();
                    create.setTitle(stringDecrypt("", 86));
                    create.show();
                }

                // Reads the chosen row and sends the matching second request; both branches differ
                // only in the decoder that their inner callback uses on the response.
                private void onPositiveClick(HashMap map, DialogInterface dialogInterface, int i1) {
                    // getCheckedItemPosition returns -1 when nothing is checked, but with row 0
                    // preselected a row is normally checked.
                    int checkedItemPosition = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
                    if (checkedItemPosition != -1) {
                        if (checkedItemPosition == 0) {
                            Utils.LoadingDialog(SgameQueryActivity.this.context);
                            GetBuilder request2 = new GetBuilder();
                            // The URL is a decoded prefix, a value taken from the tapped item's
                            // map and a decoded suffix; a missing value is concatenated as the
                            // text "null".
                            request2.url(stringDecrypt("", 86) + map.get(stringDecrypt("", 86)) + stringDecrypt("", 86));
                            request2.build().execute(new StringCallback() {
                                @Override
                                public void onResponse(String response, int id) {
                                    Utils.loadDialog.dismiss();
                                    try {
                                        // Calls in this inner callback resolve to its own decoder,
                                        // so flag 73 gives key 73 ^ 0x78 = 49.
                                        HashMap<String, Object> map = (HashMap<String, Object>) new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {}.getType());
                                        // The nested value is serialized back to JSON and parsed
                                        // again to obtain a typed map; if the field is absent,
                                        // map2 comes back null and the following get throws a
                                        // NullPointerException, which is caught.
                                        HashMap<String,Object> map2 = (HashMap<String, Object>) new Gson().fromJson(new Gson().toJson(map.get(stringDecrypt("",73))), new TypeToken<HashMap<String, Object>>(){}.getType());
                                        // The copy dialog gets one field as its first argument and
                                        // a text made by alternating decoded labels with fields of
                                        // map2; absent fields appear as "null".
                                        Utils.CopyDialog(SgameQueryActivity.this.context, map2.get(stringDecrypt("",73)) + "", stringDecrypt("",73) + map2.get(stringDecrypt("",73)) + stringDecrypt("",73) + map2.get(stringDecrypt("",73)) + stringDecrypt("",73) + map2.get(stringDecrypt("",73)) + stringDecrypt("",73) + map2.get(stringDecrypt("",73)) + stringDecrypt("",73) + map2.get(stringDecrypt("",73)) + stringDecrypt("",73) + map2.get(stringDecrypt("",73)) + stringDecrypt("",73) + map2.get(stringDecrypt("",73)) + stringDecrypt("",73));
                                    } catch (JsonSyntaxException|NullPointerException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    Utils.loadDialog.dismiss();
                                }

                                // Each pair of input characters becomes one byte, its high and low
                                // nibbles taken from the characters' positions in the lookup
                                // string; an odd final character is ignored.
                                public String stringDecrypt(String str, int flag) {
                                    try {
                                        byte[] baArrToByte = new byte[(str.length() / 2)];
                                        char[] charArray = str.toCharArray();
                                        for (int i = 0; i < baArrToByte.length; i++) {
                                            baArrToByte[i] = (byte) ((("".indexOf(charArray[i * 2]) << 4) |
                                                    "".indexOf(charArray[(i * 2) + 1])));
                                        }
                                        // The flag only chooses the chain key: flag 73 gives 0x49
                                        // ^ 0x78 = 0x31.
                                        byte key = (byte) (flag ^ 0x78);
                                        baArrToByte[0] = (byte) (baArrToByte[0] ^ 0x28);
                                        for (int i2 = 1; i2 < baArrToByte.length; i2++) {
                                            // Each byte is XORed with the previous byte after that
                                            // byte has already been decoded, plus the key; for
                                            // example, with key 31 and a decoded first byte of
                                            // 0x37, an input byte of 0x20 becomes 0x20 ^ 0x37 ^
                                            // 0x1f = 0x08.
                                            baArrToByte[i2] = (byte) (baArrToByte[i2] ^ baArrToByte[i2 - 1] ^ key);
                                        }
                                        // An unknown charset name or any other exception is
                                        // caught, and the method returns an empty string instead
                                        // of throwing.
                                        return new String(baArrToByte, "");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        return "";
                                    }
                                }

                            });
                        }
                        // The same request flow as row 0, but its inner callback reads the
                        // response with its own decoder.
                        if (checkedItemPosition == 1) {
                            Utils.LoadingDialog(SgameQueryActivity.this.context);
                            GetBuilder request2 = new GetBuilder();
                            request2.url(stringDecrypt("", 86) + map.get(stringDecrypt("", 86)) + stringDecrypt("", 86));
                            request2.build().execute(new StringCallback() {
                                @Override
                                public void onResponse(String response, int id) {
                                    Utils.loadDialog.dismiss();
                                    try {
                                        HashMap<String, Object> map = (HashMap<String, Object>) new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                        }.getType());
                                        // Same re-serialize-and-parse step as the first branch,
                                        // with keys decoded using flag 26.
                                        HashMap<String, Object> map2 = (HashMap<String, Object>) new Gson().fromJson(new Gson().toJson(map.get(stringDecrypt("", 26))), new TypeToken<HashMap<String, Object>>() {
                                        }.getType());
                                        Utils.CopyDialog(SgameQueryActivity.this.context, map2.get(stringDecrypt("", 26)) + "", stringDecrypt("", 26) + map2.get(stringDecrypt("", 26)) + stringDecrypt("", 26) + map2.get(stringDecrypt("", 26)) + stringDecrypt("", 26) + map2.get(stringDecrypt("", 26)) + stringDecrypt("", 26) + map2.get(stringDecrypt("", 26)) + stringDecrypt("",26) + map2.get(stringDecrypt("", 26)) + stringDecrypt("", 26) + map2.get(stringDecrypt("", 26)) + stringDecrypt("", 26) + map2.get(stringDecrypt("", 26)) + stringDecrypt("", 26));
                                    } catch (JsonSyntaxException | NullPointerException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    Utils.loadDialog.dismiss();
                                }

                                // This copy uses 0x6c and 0x7b, so flag 26 gives key 0x1a ^ 0x6c =
                                // 118.
                                public String stringDecrypt(String str, int flag) {
                                    try {
                                        byte[] baArrToByte = new byte[(str.length() / 2)];
                                        char[] charArray = str.toCharArray();
                                        for (int i = 0; i < baArrToByte.length; i++) {
                                            baArrToByte[i] = (byte) ((("".indexOf(charArray[i * 2]) << 4) |
                                                    "".indexOf(charArray[(i * 2) + 1])));
                                        }
                                        byte key = (byte) (flag ^ 0x6c);
                                        baArrToByte[0] = (byte) (baArrToByte[0] ^ 0x7b);
                                        for (int i2 = 1; i2 < baArrToByte.length; i2++) {
                                            baArrToByte[i2] = (byte) (baArrToByte[i2] ^ baArrToByte[i2 - 1] ^ key);
                                        }
                                        return new String(baArrToByte, "");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        return "";
                                    }
                                }
                            });
                        }
                    }
                }

                // Decoder for everything directly inside the outer callback, including the dialog
                // texts and the second request's URL parts; the constants 0x3b and 0x30 give flag
                // 86 the key 109.
                public String stringDecrypt(String str, int flag) {
                    try {
                        byte[] baArrToByte = new byte[(str.length() / 2)];
                        char[] charArray = str.toCharArray();
                        for (int i = 0; i < baArrToByte.length; i++) {
                            baArrToByte[i] = (byte) ((("".indexOf(charArray[i * 2]) << 4) |
                                    "".indexOf(charArray[(i * 2) + 1])));
                        }
                        byte key = (byte) (flag ^ 0x3b);
                        baArrToByte[0] = (byte) (baArrToByte[0] ^ 0x30);
                        for (int i2 = 1; i2 < baArrToByte.length; i2++) {
                            baArrToByte[i2] = (byte) (baArrToByte[i2] ^ baArrToByte[i2 - 1] ^ key);
                        }
                        return new String(baArrToByte, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }
            });

        }

    }

    /**
     * Delegates to the superclass back handling, which finishes this activity unless something
     * else consumes the back press.
     */
    private void goBack(View view) {
        super.onBackPressed();
    }

    /**
     * Decoder for calls made directly in the activity; it uses the same nibble-pairing and
     * chaining as the inner copies, with its own constants.
     */
    public static String stringDecrypt(String str, int flag) {
        try {
            byte[] baArrToByte = new byte[(str.length() / 2)];
            char[] charArray = str.toCharArray();
            for (int i = 0; i < baArrToByte.length; i++) {
                baArrToByte[i] = (byte) ((("".indexOf(charArray[i * 2]) << 4) |
                        "".indexOf(charArray[(i * 2) + 1])));
            }
            // For the flag 30 used in initActivity, the key is 30 ^ 1 = 31.
            byte key = (byte) (flag ^ 1);
            // The first byte is not chained; only the fixed constant is XORed into it, and it then
            // seeds the chain for the bytes after it.
            baArrToByte[0] = (byte) (baArrToByte[0] ^ 0x27);
            for (int i2 = 1; i2 < baArrToByte.length; i2++) {
                baArrToByte[i2] = (byte) (baArrToByte[i2] ^ baArrToByte[i2 - 1] ^ key);
            }
            return new String(baArrToByte, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // The forms that the merged dispatchers call.
    static void onNavigationClick(SgameQueryActivity activity, View view) { activity.goBack(view); }
}
