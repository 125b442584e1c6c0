/*
 * Lets the user type a query and, on the keyboard's search action, sends an HTTP request whose
 * JSON reply fills two text views in a card that is then revealed with an animated transition.
 * initActivity sets up the system bars, toolbar, input listeners and paste icon. The editor-action
 * lambda checks the text and the VPN state, starts the request and hands the reply to an anonymous
 * StringCallback. Labels, the request URL and JSON keys all come from stringDecrypt calls, and the
 * callback uses its own decoder with different constants.
 */
package com.app.tool.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.atlas.LoadingServiceProvider;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityRubbishBinding;
import com.app.utility.tool.Utils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import com.zhy.http.okhttp.callback.StringCallback;

import com.google.gson.Gson;

import com.google.gson.JsonSyntaxException;

import com.google.gson.reflect.TypeToken;

public class RubbishActivity extends BaseActivity<ActivityRubbishBinding> {

  private HashMap<String, Object> map = new HashMap<>();
  private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

  @Override
  public void initActivity(Bundle savedInstanceState) {
    
    ImmersionBar immersionBar = ImmersionBar.with(this);
    immersionBar.transparentStatusBar();
    immersionBar.titleBar(binding.toolbar);
    // Dark status-bar text and dark navigation icons are requested whenever the whole uiMode value
    // differs from 33; the comparison is on the full value, not on a masked bit.
    immersionBar.statusBarDarkFont((getResources().getConfiguration().uiMode
                  != 33));
    immersionBar.navigationBarDarkIcon((getResources().getConfiguration().uiMode
                  != 33));
    immersionBar.init();
    setSupportActionBar(binding.toolbar);
    binding.ctl.setTitle(stringDecrypt("", 24));
    binding.ctl.setSubtitle(stringDecrypt("", 24));
    binding.toolbar.setNavigationOnClickListener(
        v -> {
          onBackPressed();
        });
    
       Utils.setBottomViewPadding(binding.linear, 10);
    binding.textInputEditText.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any edit clears an error left by an empty search, so the message goes away as soon
            // as the user starts typing.
            binding.textInputLayout.setErrorEnabled(false);
          }

          @Override
          public void afterTextChanged(Editable s) {}
        });
    binding.textInputEditText.setOnEditorActionListener(
        (v, actionId, event) -> {
          // Only the search IME action is handled and consumed; returning false for any other
          // action leaves it to the system's default handling.
          if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
              // The request is sent only when no VPN is detected; with a VPN active nothing
              // happens, yet the action is still consumed below.
              if (!Utils.isVPNConnected(context)) {
                var req = LoadingServiceProvider.showLoading(context);
                // The typed text is URI-encoded before being appended to the decoded base URL, so
                // spaces or symbols in the query stay inside one URL component.
                req.url(stringDecrypt("", 24) + Uri.encode(String.valueOf(binding.textInputEditText.getText())));
                req.build().execute(
                        new StringCallback() {
                          // Decodes an encoded string constant.
                          public String stringDecrypt(String s, int i) {
                            try {
                              // Same scheme as the outer static decoder but with constants 0x41
                              // and 0x2e; because it shadows that method, every stringDecrypt call
                              // inside this callback goes through this version.
                              int i1 = s.length() / 2;
                              char[] cs = s.toCharArray();
                              byte[] bs = new byte[i1];
                              for (int i2 = 0; i2 < i1; i2++) {
                                int i3 = i2 * 2;
                                int i4 = "".indexOf(cs[i3]) << 4;
                                bs[i2] = (byte) ("".indexOf(cs[i3 + 1]) | i4);
                              }
                              // The key byte is i XOR 0x41; the first byte is unmasked with 0x2e
                              // alone, and each later byte with the previous decoded byte and the
                              // key, so decoding must run strictly from left to right.
                              byte b = (byte) (i ^ 0x41);
                              byte b1 = (byte) (bs[0] ^ 0x2e);
                              bs[0] = b1;
                              for (int i2 = 1; i2 < i1; i2++) {
                                b1 = (byte) (b1 ^ bs[i2] ^ b);
                                bs[i2] = b1;
                              }
                              return new String(bs, "");
                            } catch (Exception e) {
                              e.printStackTrace();
                              return "";
                            }
                          }

                          @Override
                          public void onError(Call call, Exception e, int id) {
                            // On a request failure only the loading dialog is closed; the card and
                            // its texts keep whatever they showed before.
                            Utils.loadDialog.dismiss();
                          }

                          @Override
                          public void onResponse(String response, int id) {
                            Utils.loadDialog.dismiss();
                            try {
                              // The reply is parsed twice: first into a top-level map, then the
                              // nested value under one key is turned back into JSON and parsed
                              // again into map1, so the nested object comes back as a HashMap from
                              // which the two fields can be read.
                              var map =
                                  (HashMap<String, Object>) new Gson()
                                      .fromJson(
                                          response,
                                          new TypeToken<HashMap<String, Object>>() {}.getType());
                              var map1 =
                                  (HashMap<String, Object>) new Gson()
                                      .fromJson(
                                          new Gson().toJson(map.get(stringDecrypt("", 99))),
                                          new TypeToken<HashMap<String, Object>>() {}.getType());
                              // The transition starts before the card is made visible so that the
                              // layout change animates instead of jumping.
                              TransitionManager.beginDelayedTransition(
                                  binding.getRoot(), new AutoTransition());
                              binding.cardview.setVisibility(View.VISIBLE);
                              binding.textview1.setText((CharSequence) map1.get(stringDecrypt("", 99)));
                              binding.textview2.setText((CharSequence) map1.get(stringDecrypt("", 99)));
                            } catch (JsonSyntaxException | NullPointerException e) {
                              // Malformed JSON or a null parse result lands here and is only
                              // logged, leaving the card and text views unchanged.
                              e.printStackTrace();
                            }
                          }
                        });
              }
            } else {
              // An empty field shows an inline error instead of sending a request; the TextWatcher
              // above clears it on the next edit.
              binding.textInputLayout.setErrorEnabled(true);
              binding.textInputLayout.setError(stringDecrypt("", 24));
            }
            return true;
          } else {
            return false;
          }
        });
    // Tapping the end icon replaces the field's content with the result of Utils.paste(context)
    // without starting a search.
    binding.textInputLayout.setEndIconOnClickListener(
        v -> binding.textInputEditText.setText(Utils.paste(context)));
  }

  // Decodes an encoded string constant.
  public static String stringDecrypt(String s, int i) {
    // Each pair of characters becomes one byte: the position of the first character in the lookup
    // alphabet gives the high nibble and that of the second gives the low nibble, so an odd
    // trailing character is ignored.
    try {
      int i1 = s.length() / 2;
      char[] cs = s.toCharArray();
      byte[] bs = new byte[i1];
      for (int i2 = 0; i2 < i1; i2++) {
        int i3 = i2 * 2;
        int i4 = "".indexOf(cs[i3]) << 4;
        bs[i2] = (byte) ("".indexOf(cs[i3 + 1]) | i4);
      }
      // The key byte is i XOR 0x6b; the first byte is XORed with 0x34 alone, and each later byte
      // with the previous decoded byte and the key.
      byte b = (byte) (i ^ 0x6b);
      byte b1 = (byte) (bs[0] ^ 0x34);
      bs[0] = b1;
      for (int i2 = 1; i2 < i1; i2++) {
        b1 = (byte) (b1 ^ bs[i2] ^ b);
        bs[i2] = b1;
      }
      return new String(bs, "");
    } catch (Exception e) {
      // Any failure while decoding, such as an empty input that leaves no bs[0], is logged and
      // returns an empty string instead of throwing.
      e.printStackTrace();
      return "";
    }
  }

    // The forms that the merged dispatchers call.
    static void onRubbishClick(RubbishActivity activity, View view) { activity.onBackPressed(); }
    /**
     * Does the same as the end-icon listener: puts the result of Utils.paste into the input field.
     */
    static void onCleanClick(RubbishActivity activity, View view) { activity.binding.textInputEditText.setText(Utils.paste(activity.context)); }
}
