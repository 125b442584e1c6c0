/*
 * Searches by keyword through a JSON POST request and shows the results in a pull-to-refresh list
 * that pages through load-more. Nothing loads until refresh(String) stores the keyword and starts
 * a refresh. The refresh listener runs loadPanData, which resets the offset and replaces listmap
 * and the adapter; the load-more listener runs loadMorePanData, which advances the offset by 20
 * and appends to the same listmap. Because both share page, keyword and listmap, load-more can
 * only append after a refresh has installed an adapter. Tapping a row opens a dialog whose
 * positive button opens BrowserActivity with a field of that row.
 */
package com.app.xxrjk.tool.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.atlas.BrowserActivity;
import com.app.utility.tool.Utils;
import com.app.xxrjk.tool.adapter.PanTwoAdapter;
import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.base.BaseFragment;
import com.app.xxrjk.databinding.FragmentPanBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import okhttp3.Call;
import okhttp3.MediaType;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import com.zhy.http.okhttp.callback.StringCallback;

import com.google.gson.JsonSyntaxException;

public class PanFourFragment extends BaseFragment<FragmentPanBinding> {
 /**
  * Offset sent with each request: 1 after a refresh, then 21, 41 and so on as load-more adds 20;
  * onError steps it back by 20.
  */
 private int page=1;
 private String keyword;
    /**
     * Rows on screen: a refresh replaces this object and load-more appends to it.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
 /**
  * Holds only the page returned by the latest load-more.
  */
 private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentPanBinding binding, FragmentActivity activity) {
        // 空间换取时间
        binding.rv.setItemViewCacheSize(9999);

        Utils.setBottomViewPadding(binding.rv, 10);

        binding.srl.setOnRefreshListener(refreshLayout -> loadPanData(binding, refreshLayout));

        binding.srl.setOnLoadMoreListener(refreshLayout -> loadMorePanData(binding, refreshLayout));
    }

    @Override
    public void lazyLoad() {
    }

 /**
  * @noinspection unused, RedundantSuppression
  */
 public void refresh(String extra_text) {
  keyword = extra_text;
        // The load started here reads keyword for the request body, so keyword must be set first.
        binding.srl.autoRefresh(0);
 }
 private void loadPanData(FragmentPanBinding binding,RefreshLayout refreshLayout) {
  Map<Object, Object> post = new HashMap<>();
  // Each refresh starts again from the first offset, so later load-more steps count from 1.
  page = 1;
  // The body map gets the keyword, the offset, a page size of 20, two decoded strings and false,
  // each under a key from the fragment's own stringDecrypt. It is sent as JSON with the device's
  // default WebView user agent as a header.
  post.put(stringDecrypt("",0x6b),keyword);
  post.put(stringDecrypt("",0x6b),page);
  post.put(stringDecrypt("",0x6b),20);
  post.put(stringDecrypt("",0x6b),stringDecrypt("",0x6b));
  post.put(stringDecrypt("",0x6b),stringDecrypt("",0x6b));
  post.put(stringDecrypt("",0x6b),false);
  PostStringBuilder request = new PostStringBuilder();
  request.url(stringDecrypt("",0x6b));
  request.content(new Gson().toJson(post));
  request.mediaType(MediaType.parse(stringDecrypt("",0x6b)));
  request.addHeader(stringDecrypt("",0x6b), WebSettings.getDefaultUserAgent(context));
  request.build().execute(new StringCallback() {
   // Decodes hex-pair text and undoes the chained XOR
   public static String stringDecrypt(String encrypted, int key) {
    try {
     int length = encrypted.length() / 2;
     char[] chars = encrypted.toCharArray();
     byte[] bytes = new byte[length];
     for (int index = 0; index < length; index++) {
      int charIndex = index * 2;
      int high = "".indexOf(chars[charIndex]) << 4;
      bytes[index] = (byte) ("".indexOf(chars[charIndex + 1]) | high);
     }
     // Inside this callback, stringDecrypt calls resolve to this static copy with its own
     // constants, not to the fragment's method; for key 0x5e the mask is 0x5e ^ 0x3f = 0x61.
     byte mask = (byte) (key ^ 0x3f);
     byte current = (byte) (bytes[0] ^ 0x3e);
     bytes[0] = current;
     for (int index = 1; index < length; index++) {
      current = (byte) (current ^ bytes[index] ^ mask);
      bytes[index] = current;
     }
     return new String(bytes, "");
    } catch (Exception e) {
     e.printStackTrace();
     return "";
    }
   }

   @Override
   public void onError(Call call, Exception e, int id) {
    // A failed request ends the refresh as failed.
    binding.getRoot().finishRefresh(false);
   }

   @Override
   public void onResponse(String response, int id) {
    try {

     listmap.clear();
     if (binding.rv.getAdapter() != null) binding.rv.getAdapter().notifyDataSetChanged(); // the list shown was emptied
     HashMap<String, Object> top_map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
     }.getType());
     // The rows sit two levels deep, and each level is turned back into JSON and parsed again. A
     // missing level ends in null or a NullPointerException, and either one ends the refresh as
     // failed.
     HashMap<String, Object> map = new Gson().fromJson(new Gson().toJson(top_map.get(stringDecrypt("",0x5e))), new TypeToken<HashMap<String, Object>>() {
     }.getType());
     listmap = new Gson().fromJson(new Gson().toJson(map.get(stringDecrypt("",0x5e))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
     }.getType());

     Objects.requireNonNull(listmap); // an answer without the list
     TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
     // Each refresh builds a new adapter over the list just parsed.
     BaseAdapter adapter = new PanTwoAdapter(listmap);
     adapter.setOnItemClickListener((BaseAdapter.OnItemClickListener<HashMap>) (item_view, item, item_position) -> {
      // The buttons get null listeners here and real ones in the show listener, because getButton
      // only returns them once the dialog is shown; that way each button dismisses the dialog
      // itself.
      AlertDialog mAlertDialog = new MaterialAlertDialogBuilder(context)
                    .setNeutralButton(stringDecrypt("",0x5e), null)
                    .setPositiveButton(stringDecrypt("",0x5e), null).create();
      // The title is rendered from HTML, so markup in that field shows as formatting, while the
      // message is the raw text of another field.
      mAlertDialog.setTitle(HtmlCompat.fromHtml(String.valueOf(item.get(stringDecrypt("",0x5e))),HtmlCompat.FROM_HTML_MODE_COMPACT));
      mAlertDialog.setMessage(String.valueOf(item.get(stringDecrypt("",0x5e))));
      mAlertDialog.setOnShowListener(dialogInterface -> {
       Button positiveButton = mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
       Button neutralButton = mAlertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);

       positiveButton.setOnClickListener(v1 -> {
        mAlertDialog.dismiss();
        // Passes a field of the row to BrowserActivity as a string extra.
        startActivity(new Intent(context, BrowserActivity.class)
                            .putExtra(stringDecrypt("",0x5e),String.valueOf(item.get(stringDecrypt("",0x5e)))));
       });
       neutralButton.setOnClickListener(v -> {
        mAlertDialog.dismiss();
       });
      });
      mAlertDialog.show();
     });
     binding.rv.setAdapter(adapter);
     binding.getRoot().finishRefresh(true);
    } catch (JsonSyntaxException | NullPointerException e) {
     e.printStackTrace();
     binding.getRoot().finishRefresh(false);
    }
   }
  });
 }
 private void loadMorePanData(FragmentPanBinding binding,RefreshLayout refreshLayout) {
  // The offset is advanced before the request so the body carries the next one, for example 1
  // becomes 21.
  page=page+20;
  Map<Object, Object> post = new HashMap<>();
  post.put(stringDecrypt("",0x6b),keyword);
  post.put(stringDecrypt("",0x6b),page);
  post.put(stringDecrypt("",0x6b),20);
  post.put(stringDecrypt("",0x6b),stringDecrypt("",0x6b));
  post.put(stringDecrypt("",0x6b),stringDecrypt("",0x6b));
  post.put(stringDecrypt("",0x6b),false);
  PostStringBuilder request = new PostStringBuilder();
  request.url(stringDecrypt("",0x6b));
  request.content(new Gson().toJson(post));
  request.mediaType(MediaType.parse(stringDecrypt("",0x6b)));
  request.addHeader(stringDecrypt("",0x6b), WebSettings.getDefaultUserAgent(context));
  request.build().execute(new StringCallback() {
   // Decodes hex-pair text and undoes the chained XOR
   public static String stringDecrypt(String encrypted, int key) {
    try {
     int length = encrypted.length() / 2;
     char[] chars = encrypted.toCharArray();
     byte[] bytes = new byte[length];
     for (int index = 0; index < length; index++) {
      int charIndex = index * 2;
      int high = "".indexOf(chars[charIndex]) << 4;
      bytes[index] = (byte) ("".indexOf(chars[charIndex + 1]) | high);
     }
     byte mask = (byte) (key ^ 0x24);
     byte current = (byte) (bytes[0] ^ 0xf);
     bytes[0] = current;
     for (int index = 1; index < length; index++) {
      current = (byte) (current ^ bytes[index] ^ mask);
      bytes[index] = current;
     }
     return new String(bytes, "");
    } catch (Exception e) {
     e.printStackTrace();
     return "";
    }
   }

   @Override
   public void onError(Call call, Exception e, int id) {
    binding.getRoot().finishLoadMore(false);
    page=page-20;
   }

   @Override
   public void onResponse(String response, int id) {
    try {

     morelistmap.clear();
     HashMap<String, Object> top_map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
     }.getType());
     // Reads the same two-level layout as a refresh answer, with this callback's own
     // stringDecrypt.
     HashMap<String, Object> map = new Gson().fromJson(new Gson().toJson(top_map.get(stringDecrypt("",0x79))), new TypeToken<HashMap<String, Object>>() {
     }.getType());
     morelistmap = new Gson().fromJson(new Gson().toJson(map.get(stringDecrypt("",0x79))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
     }.getType());
     // Appends to the shared list; a null page makes addAll throw, which is caught below.
     listmap.addAll(morelistmap);

     // The new rows start where the old list ended: with 20 rows before and 20 added, the size is
     // 40 and the insert covers positions 20 to 39. With no adapter yet, requireNonNull throws and
     // the load-more ends as failed.
     Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size()-morelistmap.size(),morelistmap.size());
     binding.getRoot().finishLoadMore(true);
    } catch (JsonSyntaxException | NullPointerException e) {
     e.printStackTrace();
     binding.getRoot().finishLoadMore(false);
    }
   }
  });
 }
    // Decodes hex-pair text and undoes the chained XOR
    public static String stringDecrypt(String encrypted, int key) {
        // The fragment's own copy, used by loadPanData and loadMorePanData to build the request,
        // with its own constants; for key 0x6b the mask is 0x6b ^ 0x2b = 0x40. Input shorter than
        // two characters leaves the byte array empty, so reading bytes[0] throws and the catch
        // returns an empty result.
        try {
            int length = encrypted.length() / 2;
            char[] chars = encrypted.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int charIndex = index * 2;
                int high = "".indexOf(chars[charIndex]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[charIndex + 1]) | high);
            }
            byte mask = (byte) (key ^ 0x2b);
            byte current = (byte) (bytes[0] ^ 0x35);
            bytes[0] = current;
            for (int index = 1; index < length; index++) {
                current = (byte) (current ^ bytes[index] ^ mask);
                bytes[index] = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    static void refreshPan(PanFourFragment fragment, FragmentPanBinding binding, RefreshLayout refreshLayout) {
        // Lets code in this package run a refresh load directly with a given binding, without
        // going through the refresh layout.
        fragment.loadPanData(binding, refreshLayout);
    }
}
