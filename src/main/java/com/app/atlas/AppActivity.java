/*
 * Fetches a remote configuration when the app starts, then moves on to FirstActivity. It makes one
 * GET request and decrypts the reply with ResponseDecryptor, either from a value nested three JSON
 * levels deep or from the whole body. It then checks one field of the result. The outcome is
 * stored in public static fields. Every callback path it handles ends by starting FirstActivity
 * and finishing this activity.
 */
package com.app.atlas;

import android.content.Intent;
import android.os.Bundle;

import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityFirstBinding;
import com.app.xxrjk.utils.ResponseDecryptor;
import com.google.android.material.button.MaterialButton;
import com.gyf.immersionbar.ImmersionBar;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import okhttp3.Call;

import com.zhy.http.okhttp.builder.GetBuilder;

import com.zhy.http.okhttp.callback.StringCallback;

import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class AppActivity extends BaseActivity<ActivityFirstBinding> {

 /**
  * Becomes true only when the decrypted config has the expected value in its check field.
  */
 public static boolean isAppConfig = false;
 /**
  * Holds the raw response text after a successful check, and null after any handled failure.
  */
 public static String AppConfig = null;
 /**
  * Replaced on each parse that succeeds; the handled failure paths reset the two flags but leave
  * this map as it last was.
  */
 public static HashMap<String, Object> config = new HashMap<>();

 /**
  * Built once, when the instance is created; only urls[0] is ever requested.
  */
 private String [] urls = new String[]{stringDecrypt("", 75)};


 @Override
 public void initActivity(Bundle savedInstanceState) {

  ImmersionBar immersionBar = ImmersionBar.with(this);
  // Attaches the button to the immersion bar as its title view
  MaterialButton materialbutton1 = binding.materialbutton1;
  // Sets the top margin only when the binding actually holds the button.
  if (materialbutton1 != null) {
   immersionBar.titleBarMarginTop(materialbutton1);
  }
  immersionBar.statusBarColor(android.R.color.transparent);
  immersionBar.transparentNavigationBar();
  // 33 = UI_MODE_TYPE_NORMAL | UI_MODE_NIGHT_YES
  immersionBar.statusBarDarkFont(getResources().getConfiguration().
          uiMode != 33);
  immersionBar.navigationBarDarkIcon(getResources().getConfiguration().
          uiMode != 33);
  immersionBar.init();

  // The request runs asynchronously, so all navigation happens in the callbacks below.
  makeHttpRequest(urls[0]);

 }

 /**
  * Uses GetBuilder from okhttp-utils to build the GET request and sends the result to the
  * StringCallback.
  */
 public void makeHttpRequest(String url) {
  GetBuilder request = new GetBuilder();
  request.url(url);
  request.build().execute(
          new StringCallback() {

           // Decodes a hex string and undoes its chained XOR with the given key
           public static String stringDecrypt(String h, int k) {
            try {
             // Each byte comes from two hex characters, so an odd trailing character is ignored.
             int length = h.length() / 2;
             char[] hexChars = h.toCharArray();
             byte[] bytes = new byte[length];
             for (int i = 0; i < length; i++) {
              int firstDigit = "".indexOf(hexChars[i * 2]);
              int secondDigit = "".indexOf(hexChars[i * 2 + 1]);
              bytes[i] = (byte) ((firstDigit << 4) | secondDigit);
             }
             // This copy uses 0x5d for the key and the first byte. It shadows the outer method, so
             // every call inside this callback uses it. For example, k = 75 gives key 0x4B ^ 0x5D
             // = 0x16.
             byte key = (byte) (k ^ 0x5d);
             byte prev = (byte) (bytes[0] ^ 0x5d);
             bytes[0] = prev;

             for (int i = 1; i < length; i++) {
              // Each byte depends on the decoded byte before it, so decoding must run front to
              // back. For example, prev 0x30, key 0x16 and input 0x10 give 0x36.
              prev = (byte) (bytes[i] ^ prev ^ key);
              bytes[i] = prev;
             }
             return new String(bytes, "");
            } catch (Exception e) {
             e.printStackTrace();
             return "";
            }
           }

           // A network failure is handled like a rejected config: the flags are cleared and the
           // app still moves on.
           @Override
           public void onError(Call call, Exception e, int id) {


            isAppConfig = false;
            AppConfig = null;
            startActivity(new Intent(AppActivity.this, FirstActivity.class));
            finish();

           }

           @Override
           public void onResponse(String response, int id) {
            // Only the four listed exception types are caught here; any other exception escapes
            // the callback.
            try {

             // When the marker is present, the body is treated as a JSON envelope with the payload
             // three maps deep.
             if (response.contains(stringDecrypt("", 79))) {

              HashMap<String, Object> map = new Gson()
                      .fromJson(
                              response, new TypeToken<HashMap<String, Object>>() {
                              }.getType());
              // Each level is turned back into JSON and parsed again, so it is read as a HashMap
              // whatever type Gson used for the nested object.
              HashMap<String, Object> map2 = new Gson()
                      .fromJson(
                              new Gson()
                                      .toJson(map.get(stringDecrypt("", 79))),
                              new TypeToken<HashMap<String, Object>>() {
                              }.getType());
              HashMap<String, Object> map3 = new Gson()
                      .fromJson(
                              new Gson()
                                      .toJson(map2.get(stringDecrypt("", 79))),
                              new TypeToken<HashMap<String, Object>>() {
                              }.getType());
              config = new Gson()
                      .fromJson(ResponseDecryptor
                                      .decry(
                                              String.valueOf(map3.get(stringDecrypt("", 79))),
                                              stringDecrypt("", 79), stringDecrypt("", 79)),
                              new TypeToken<HashMap<String, Object>>() {
                              }.getType());

             } else {
              // Without the marker, the whole trimmed body is taken as the encrypted payload.
              config = new Gson()
                      .fromJson(ResponseDecryptor.
                              decry(
                                      ((String) response).trim(), stringDecrypt("", 79), stringDecrypt("", 79)),
                              new TypeToken<HashMap<String, Object>>() {
                              }.getType());
             }

             // String.valueOf turns a missing key into "null", so a missing field fails the check
             // instead of throwing here.
             if (String.valueOf(config.get(stringDecrypt("", 79)))
                     .equals(stringDecrypt("", 79))) {
              isAppConfig = true;
              // Stores the raw response, not the decrypted map.
              AppConfig = response;
              startActivity(new Intent(AppActivity.this, FirstActivity.class));
              finish();
             } else {
              isAppConfig = false;
              AppConfig = null;
              startActivity(new Intent(AppActivity.this, FirstActivity.class));
              finish();
             }
            } catch (JsonSyntaxException | NumberFormatException | NullPointerException |
                     UnsupportedEncodingException e) {
             isAppConfig = false;
             AppConfig = null;
             startActivity(new Intent(AppActivity.this, FirstActivity.class));
             finish();
             e.printStackTrace();
            }
           }
          });
 }

 private final int MAX_TRIES = 2;
 private int tries = 0;

 // Decodes a hex string and undoes its chained XOR with the given key
 public static String stringDecrypt(String h, int k) {
  try {
   int length = h.length() / 2;
   char[] hexChars = h.toCharArray();
   byte[] bytes = new byte[length];
   for (int i = 0; i < length; i++) {
    int firstDigit = "".indexOf(hexChars[i * 2]);
    int secondDigit = "".indexOf(hexChars[i * 2 + 1]);
    bytes[i] = (byte) ((firstDigit << 4) | secondDigit);
   }
   // The outer copy uses different constants: 0x6e for the key and 0x22 for the first byte. For
   // example, k = 75 gives key 0x4B ^ 0x6E = 0x25.
   byte key = (byte) (k ^ 0x6e);
   byte prev = (byte) (bytes[0] ^ 0x22);
   bytes[0] = prev;

   for (int i = 1; i < length; i++) {
    prev = (byte) (bytes[i] ^ prev ^ key);
    bytes[i] = prev;
   }
   return new String(bytes, "");
  } catch (Exception e) {
   e.printStackTrace();
   return "";
  }
 }
}
