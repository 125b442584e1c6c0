/*
 * Fetches a keyword search over HTTP, cuts the response text into item maps and shows them through
 * AvatarAdapter, with pull-to-refresh and paging. refreshData loads page 1, rebuilds listmap in
 * place and installs a new adapter over it. loadMoreData raises page, parses into listmapa,
 * appends that to listmap and notifies only the inserted range. listmap is shared by both paths
 * and stays the adapter's list, while list and listmapa are per-response scratch lists. Loading
 * more relies on a refresh having set the adapter first.
 */
package com.app.xxrjk.tool.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.base.BaseFragment;
import com.app.xxrjk.databinding.FragmentAvatarBinding;
import com.app.utility.tool.Utils;
import com.app.tool.activity.AvatarDetailsActivity;
import com.app.xxrjk.tool.adapter.AvatarAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import okhttp3.Call;

import com.zhy.http.okhttp.builder.GetBuilder;

import com.zhy.http.okhttp.callback.StringCallback;

public class AvatarFragment extends BaseFragment<FragmentAvatarBinding> {
  private String keyword;
  /**
   * Backing list of the current adapter; both callbacks change it in place and never reassign it.
   */
  private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
  /**
   * Holds only the newest page, so its size gives the count of rows to insert.
   */
  private ArrayList<HashMap<String, Object>> listmapa = new ArrayList<>();
  private ArrayList<String> list = new ArrayList<>();
  /**
   * Set to 1 after a refresh, raised by each load-more, and lowered again when that request fails.
   */
  private int page = 0;

  /**
   * Needed so the system can re-create the fragment; the keyword then comes from the arguments.
   */
  public AvatarFragment() {
  }

  public AvatarFragment(String keyword) {
    this.keyword = keyword;
    Bundle arguments = new Bundle();
    arguments.putString("keyword", keyword);
    setArguments(arguments);
  }

  @Override
  public void onInitView(Bundle savedInstanceState, FragmentAvatarBinding binding, FragmentActivity fragmentActivity) {
    // Read from the arguments rather than the field, since only the Bundle survives re-creation.
    // requireArguments throws if none were set.
    keyword = requireArguments().getString("keyword");
    // Keeps up to 9999 bound item views cached instead of rebinding them while scrolling.
    binding.rv.setItemViewCacheSize(9999);
    Utils.setBottomViewPadding(binding.rv, 10);
    binding.srl.setOnRefreshListener(refresh -> {
      refreshData(binding, refresh);
    });
    binding.srl.setOnLoadMoreListener(load -> {
      loadMoreData(binding, load);
    });
    // Zero delay starts the refresh listener at once, so the first page comes from refreshData.
    binding.srl.autoRefresh(0);
  }

  @Override
  public void lazyLoad() {
  }

  private void refreshData(FragmentAvatarBinding binding,RefreshLayout refreshLayout) {
    if(Utils.isVPNConnected(context)){
      return;
    }
    page = 1;
    GetBuilder request = new GetBuilder();
    // These calls sit outside the callback, so they use the fragment's own stringDecrypt with seed
    // 123.
    request.url(stringDecrypt("", 123) + keyword);
    request.addHeader(stringDecrypt("", 123), WebSettings.getDefaultUserAgent(context));
    request.build().execute(new StringCallback() {
      // Decodes an encoded string constant: character pairs to bytes, then an XOR chain.
      public static String stringDecrypt(String encryptedHex, int seed) {
        try {
            final int length = encryptedHex.length() / 2;
            final String keyChars = "";
            char[] hexChars = encryptedHex.toCharArray();
            byte[] b = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                b[i] = (byte) ((keyChars.indexOf(hexChars[pos] ) << 4) | keyChars.indexOf(hexChars[pos + 1] ));
            }
            // Inside this callback the method shadows the fragment's one, so its calls decode with
            // key seed ^ 0x68 and first mask 0x60. Seed 124 gives a key of 124 ^ 104 = 20.
            byte k = 0x68;
            byte key = (byte) (seed ^ k);
            byte enc = (byte) (b[0] ^ 0x60);
            b[0] = enc;
            for (int i = 1; i < length; i++) {
                enc = (byte) (b[i] ^ enc ^ key);
                b[i] = enc;
            }
            return new String(b, keyChars);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
      }

      @Override
      public void onError(Call call, Exception e, int id) {
        binding.srl.finishRefresh(false);
      }

      @Override
      public void onResponse(String response, int id) {
        Utils.CopyDialog(context, "", response);
        try {
          list.clear();
          listmap.clear();
          if (binding.rv.getAdapter() != null) binding.rv.getAdapter().notifyDataSetChanged(); // the list shown was emptied
          // The response passes through nested Utils.JieQu calls, and split cuts the result into
          // one string per entry. list is replaced by a new ArrayList.
          list = new ArrayList<String>(Arrays.asList(Utils.JieQu(getContext(), Utils.JieQu(getContext(), response, stringDecrypt("", 124),stringDecrypt("", 124)),stringDecrypt("", 124),"").split(stringDecrypt("", 124))));
          for (int i = 0; i < list.size(); i++) {
            // Each entry gives one map with four keys; two of the values get a decoded prefix and
            // one is trimmed.
            HashMap<String, Object> itemMap = new HashMap<>();
            itemMap.put(stringDecrypt("", 124), stringDecrypt("", 124) + Utils.JieQu(context, list.get(i), stringDecrypt("", 124), stringDecrypt("", 124)));
            itemMap.put(stringDecrypt("", 124), Utils.JieQu(context, list.get(i), stringDecrypt("", 124), stringDecrypt("", 124)));
            itemMap.put(stringDecrypt("", 124), Utils.JieQu(context, list.get(i), stringDecrypt("", 124), stringDecrypt("", 124)).trim());
            itemMap.put(stringDecrypt("", 124), stringDecrypt("", 124) + Utils.JieQu(context, list.get(i), stringDecrypt("", 124), stringDecrypt("", 124)));
            listmap.add(itemMap);
          }
          // A new adapter is made on every refresh over the same listmap. Its click listener
          // copies four map values into the Intent for AvatarDetailsActivity.
          BaseAdapter adapter = new AvatarAdapter(listmap);
          adapter.setOnItemClickListener((BaseAdapter.OnItemClickListener<HashMap>) (View view, HashMap item, int position) -> {
            Intent intent = new Intent(requireContext(), AvatarDetailsActivity.class);
            intent.putExtra(stringDecrypt("", 124), String.valueOf(item.get(stringDecrypt("", 124))));
            intent.putExtra(stringDecrypt("", 124), String.valueOf(item.get(stringDecrypt("", 124))));
            intent.putExtra(stringDecrypt("", 124), String.valueOf(item.get(stringDecrypt("", 124))));
            intent.putExtra(stringDecrypt("", 124), String.valueOf(item.get(stringDecrypt("", 124))));
            startActivity(intent);
          });
          TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
          binding.rv.setAdapter(adapter);
          binding.srl.finishRefresh(true);
        } catch (Exception e) {
          e.printStackTrace();
          binding.srl.finishRefresh(false);
        }
      }
    });
  }

  private void loadMoreData(FragmentAvatarBinding binding,RefreshLayout refreshLayout) {
    if(Utils.isVPNConnected(requireContext())){
      return;
    }
    // Raised before the request so the URL carries the next page number.
    page = page + 1;
    GetBuilder request = new GetBuilder();
    // Decoded pieces surround the keyword and page number. Unlike refreshData, no User-Agent
    // header is added here.
    request.url(stringDecrypt("", 123)+keyword+stringDecrypt("", 123)+page+stringDecrypt("", 123));
    request.build().execute(new StringCallback() {
      // Decodes an encoded string constant: character pairs to bytes, then an XOR chain.
      public static String stringDecrypt(String encryptedHex, int seed) {
        try {
            final int length = encryptedHex.length() / 2;
            final String keyChars = "";
            char[] hexChars = encryptedHex.toCharArray();
            byte[] b = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                b[i] = (byte) ((keyChars.indexOf(hexChars[pos] ) << 4) | keyChars.indexOf(hexChars[pos + 1] ));
            }
            // This callback's own copy: seed 0 gives key 0 ^ 2 = 2, and the first byte is XORed
            // with 0x21.
            byte k = 2;
            byte key = (byte) (seed ^ k);
            byte enc = (byte) (b[0] ^ 0x21);
            b[0] = enc;
            for (int i = 1; i < length; i++) {
                enc = (byte) (b[i] ^ enc ^ key);
                b[i] = enc;
            }
            return new String(b, keyChars);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
      }

      @Override
      public void onError(Call call, Exception e, int id) {
        binding.srl.finishLoadMore(false);
        // Rolls back the increment so the next load-more asks for the same page.
        page = page - 1;
      }

      @Override
      public void onResponse(String response, int id) {
        try {
          list.clear();
          listmapa.clear();
          list = new ArrayList<String>(Arrays.asList(Utils.JieQu(getContext(), Utils.JieQu(getContext(), response, stringDecrypt("", 0),stringDecrypt("", 0)),stringDecrypt("", 0),"").split(stringDecrypt("", 0))));
          for (int i = 0; i < list.size(); i++) {
            HashMap<String, Object> itemMap = new HashMap<>();
            itemMap.put(stringDecrypt("", 0), stringDecrypt("", 0) + Utils.JieQu(context, list.get(i), stringDecrypt("", 0), stringDecrypt("", 0)));
            itemMap.put(stringDecrypt("", 0), Utils.JieQu(context, list.get(i), stringDecrypt("", 0), stringDecrypt("", 0)));
            itemMap.put(stringDecrypt("", 0), Utils.JieQu(context, list.get(i), stringDecrypt("", 0), stringDecrypt("", 0)).trim());
            itemMap.put(stringDecrypt("", 0), stringDecrypt("", 0) + Utils.JieQu(context, list.get(i), stringDecrypt("", 0), stringDecrypt("", 0)));
            listmapa.add(itemMap);
          }
          // Example: 20 rows before and 10 parsed gives 30 after, so the insert starts at 30 - 10
          // = 20 with a count of 10.
          listmap.addAll(listmapa);
          TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
          // If no adapter is set yet, requireNonNull throws and the catch ends the load as failed.
          Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmapa.size(), listmapa.size());
          binding.srl.finishLoadMore(true);
        } catch (Exception e) {
          e.printStackTrace();
          binding.srl.finishLoadMore(false);
        }
      }
    });
  }

  // Decodes an encoded string constant: character pairs to bytes, then an XOR chain.
  public static String stringDecrypt(String encryptedHex, int seed) {
    try {
        final int length = encryptedHex.length() / 2;
        final String keyChars = "";
        char[] hexChars = encryptedHex.toCharArray();
        byte[] b = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            // Two characters form one byte: the first one's index in keyChars gives the high four
            // bits and the second one's gives the low four.
            b[i] = (byte) ((keyChars.indexOf(hexChars[pos] ) << 4) | keyChars.indexOf(hexChars[pos + 1] ));
        }
        byte k = 66;
        // With seed 123 the key is 123 ^ 66 = 57. b[0] is XORed with 29 and each later byte with
        // the previous decoded byte and 57.
        byte key = (byte) (seed ^ k);
        byte enc = (byte) (b[0] ^ 29);
        b[0] = enc;
        for (int i = 1; i < length; i++) {
            enc = (byte) (b[i] ^ enc ^ key);
            b[i] = enc;
        }
        // keyChars also names the charset. An unknown name, or input shorter than two characters,
        // lands in the catch, which returns an empty string.
        return new String(b, keyChars);
    } catch (Exception e) {
        e.printStackTrace();
        return "";
    }
}

  /**
   * Package-level entry that runs refreshData on the given fragment with the supplied binding.
   */
  static void refresh(AvatarFragment fragment, FragmentAvatarBinding binding, RefreshLayout refreshLayout) {
    fragment.refreshData(binding, refreshLayout);
  }
}
