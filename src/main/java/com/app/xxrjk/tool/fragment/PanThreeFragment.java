/*
 * Shows search results in a pull-to-refresh list that is fed by JSON POST requests.
 * refresh(keyword) stores the keyword and starts the refresh layout, whose listener runs
 * refreshData; refreshData fetches the first batch and installs a new PanTwoAdapter over listmap.
 * The load-more listener runs loadMoreData, which appends later batches to that same listmap
 * object. Tapping a row opens a dialog whose positive button starts BrowserActivity with a value
 * from that row. Both requests share page: refreshData resets it to 1, loadMoreData raises it by
 * 20, and a failed load-more request lowers it again.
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
import com.app.xxrjk.base.BaseFragment;
import com.app.xxrjk.databinding.FragmentPanBinding;
import com.app.utility.tool.Utils;
import com.app.xxrjk.tool.adapter.PanTwoAdapter;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import okhttp3.MediaType;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import okhttp3.Call;

public class PanThreeFragment extends BaseFragment<FragmentPanBinding> {

    /**
     * Set only by refresh(String). Both requests send it, so it stays null until refresh has been
     * called.
     */
    private String keyword;
    /**
     * refreshData replaces this reference with the parsed list and hands it to the adapter.
     * loadMoreData then appends to the same object, which is why the adapter sees the new rows.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Holds only the rows of the latest load-more response, so their count gives the size of the
     * inserted range.
     */
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    /**
     * Value sent with each request; it starts at 1 and moves in steps equal to the batch size of
     * 20.
     */
    private int page = 1;

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentPanBinding binding, FragmentActivity requireActivity) {
        // A large cache keeps almost every item view built instead of rebinding it while
        // scrolling.
        binding.rv.setItemViewCacheSize(9999);
        Utils.setBottomViewPadding(binding.rv, 10);
        // Both listeners capture this binding, so the network callbacks update the same views
        // later.
        binding.srl.setOnRefreshListener(refreshLayout -> refreshData(binding, refreshLayout));
        binding.srl.setOnLoadMoreListener(refreshLayout -> loadMoreData(binding, refreshLayout));
    }

    private void refreshData(FragmentPanBinding binding, RefreshLayout refreshLayout) {
        // Every refresh starts over from 1, so the next load-more continues from 21.
        page = 1;
        HashMap<String, Object> params = new HashMap<>();
        params.put(stringDecrypt("", 71), keyword);
        params.put(stringDecrypt("", 71), page);
        params.put(stringDecrypt("", 71), 20);
        params.put(stringDecrypt("", 71), stringDecrypt("", 71));
        params.put(stringDecrypt("", 71), stringDecrypt("", 71));
        params.put(stringDecrypt("", 71), false);
        PostStringBuilder request = new PostStringBuilder();
        request.url(stringDecrypt("", 71));
        request.content(new Gson().toJson(params));
        request.mediaType(MediaType.parse(stringDecrypt("", 71)));
        // The WebView default user agent string is sent as a header value.
        request.addHeader(stringDecrypt("", 71), WebSettings.getDefaultUserAgent(context));
        request.build()
                .execute(new StringCallback() {
                    // Calls to stringDecrypt inside this callback resolve to this nested method,
                    // not to the fragment's own, because the innermost declaration shadows the
                    // outer one.
                    public static String stringDecrypt(String a,int n){try{int len=a.length()/2;char[] chars=a.toCharArray();byte[] chars2=new byte[len];for(int i=0;i<len;i++){int offset=i*2;int hbyte="".indexOf(chars[offset])<<4;chars2[i]=(byte)(hbyte|"".indexOf(chars[offset+1]));}byte key=(byte)(n^0x71);byte temp=0;byte temptwo=(byte)(chars2[0]^0x39);chars2[0]=temptwo;for(int i=1;i<len;i++){temp=(byte)(temptwo^chars2[i]^key);chars2[i]=temp;temptwo=temp;}return new String(chars2,"");}catch(Exception e){e.printStackTrace();}return"";}

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Reports a failed refresh. listmap and the current adapter are left as
                        // they were.
                        binding.getRoot().finishRefresh(false);
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        try {
                            // Rows are cleared before parsing, so old results vanish even when the
                            // response below turns out to be unusable.
                            listmap.clear();
                            if (binding.rv.getAdapter() != null) binding.rv.getAdapter().notifyDataSetChanged(); // the list shown was emptied
                            // Parsing takes three steps: the top-level object, an inner object
                            // found by key and re-serialized, then the list under a key of that
                            // inner object. If a key is missing, Gson turns null into the text
                            // null and parses it back as null, so the next lookup throws a
                            // NullPointerException, which the catch below handles.
                            HashMap<String, Object> mainmap = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                            }.getType());
                            HashMap<String, Object> resmap = new Gson().fromJson(new Gson().toJson(mainmap.get(stringDecrypt("", 34))), new TypeToken<HashMap<String, Object>>() {
                            }.getType());
                            listmap = new Gson().fromJson(new Gson().toJson(resmap.get(stringDecrypt("", 34))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                            }.getType());
                            Objects.requireNonNull(listmap); // an answer without the list
                            // Animates the change from the old adapter to the new one.
                            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                            // A new adapter is created on each refresh and wraps listmap itself,
                            // so addAll in loadMoreData feeds this adapter.
                            PanTwoAdapter adapter = new PanTwoAdapter(listmap);
                            adapter.setOnItemClickListener((view, item, position) -> {
                                // The buttons get null listeners here. The real handlers are
                                // attached in the show listener, because getButton returns the
                                // buttons only once the dialog is shown, and handlers set there
                                // decide for themselves when to dismiss.
                                AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                                        .setNeutralButton(stringDecrypt("", 34), null)
                                        .setPositiveButton(stringDecrypt("", 34), null)
                                        .create();
                                // The title is rendered as HTML from one field, while the message
                                // shows another field as plain text. String.valueOf turns a
                                // missing field into the text null.
                                dialog.setTitle(HtmlCompat.fromHtml(String.valueOf(item.get(stringDecrypt("", 34))), HtmlCompat.FROM_HTML_MODE_COMPACT));
                                dialog.setMessage(String.valueOf(item.get(stringDecrypt("", 34))));
                                dialog.setOnShowListener(di -> {
                                    Button btn_ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                    Button btn_no = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                                    btn_ok.setOnClickListener(view1 -> {
                                        // The dialog is dismissed before the browser screen
                                        // starts, so it is not left over the fragment.
                                        dialog.dismiss();
                                        startActivity(new Intent(context, BrowserActivity.class).putExtra(stringDecrypt("", 34), String.valueOf(item.get(stringDecrypt("", 34)))));
                                    });
                                    btn_no.setOnClickListener(view12 -> dialog.dismiss());
                                });
                                dialog.show();
                            });
                            binding.rv.setAdapter(adapter);
                            binding.getRoot().finishRefresh(true);
                        } catch (com.google.gson.JsonSyntaxException | NullPointerException e) {
                            e.printStackTrace();
                            binding.getRoot().finishRefresh(false);
                        }
                    }
                });
    }

    /**
     * Intentionally empty; loading starts only through refresh(String).
     */
    @Override
    public void lazyLoad() {

    }

    public void refresh(String keyword){
        this.keyword = keyword;
        // A delay of 0 starts the refresh at once. That fires the listener set in onInitView, so
        // refreshData runs with the new keyword.
        binding.srl.autoRefresh(0);
    }

    private void loadMoreData(FragmentPanBinding binding, RefreshLayout refreshLayout) {
        // The value rises by 20 before the request. Example: after a refresh page is 1, the first
        // load-more sends 21 and the second sends 41.
        page += 20;
        HashMap<String, Object> params = new HashMap<>();
        params.put(stringDecrypt("", 71), keyword);
        params.put(stringDecrypt("", 71), page);
        params.put(stringDecrypt("", 71), 20);
        params.put(stringDecrypt("", 71), stringDecrypt("", 71));
        params.put(stringDecrypt("", 71), stringDecrypt("", 71));
        params.put(stringDecrypt("", 71), false);
        PostStringBuilder request = new PostStringBuilder();
        request.url(stringDecrypt("", 71));
        request.content(new Gson().toJson(params));
        request.mediaType(MediaType.parse(stringDecrypt("", 71)));
        request.addHeader(stringDecrypt("", 71), WebSettings.getDefaultUserAgent(context));
        request.build()
                .execute(new StringCallback() {
                    public static String stringDecrypt(String a,int n){try{int len=a.length()/2;char[] chars=a.toCharArray();byte[] chars2=new byte[len];for(int i=0;i<len;i++){int offset=i*2;int hbyte="".indexOf(chars[offset])<<4;chars2[i]=(byte)(hbyte|"".indexOf(chars[offset+1]));}byte key=(byte)(n^0xf);byte temp=0;byte temptwo=(byte)(chars2[0]^0x2d);chars2[0]=temptwo;for(int i=1;i<len;i++){temp=(byte)(temptwo^chars2[i]^key);chars2[i]=temp;temptwo=temp;}return new String(chars2,"");}catch(Exception e){e.printStackTrace();}return"";}

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        binding.getRoot().finishLoadMore(false);
                        // The increase is undone so a retry sends the same value again. Example: a
                        // request sent with 21 fails, page returns to 1, and the next load-more
                        // sends 21 again.
                        page -= 20;
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        try {
                            // Cleared first, then replaced below by the parsed list of this
                            // response.
                            morelistmap.clear();
                            HashMap<String, Object> mainmap = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                            }.getType());
                            HashMap<String, Object> resmap = new Gson().fromJson(new Gson().toJson(mainmap.get(stringDecrypt("", 75))), new TypeToken<HashMap<String, Object>>() {
                            }.getType());
                            morelistmap = new Gson().fromJson(new Gson().toJson(resmap.get(stringDecrypt("", 75))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                            }.getType());
                            // Appends to the list the adapter holds. Example: with 20 rows before
                            // and 20 new ones, listmap.size() is 40, so the range starts at 20
                            // with a count of 20.
                            listmap.addAll(morelistmap);
                            // requireNonNull throws if no refresh has yet set an adapter, and the
                            // catch below reports that as a failed load.
                            Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
                            binding.getRoot().finishLoadMore(true);
                        } catch (com.google.gson.JsonSyntaxException | NullPointerException e) {
                            e.printStackTrace();
                            // Ends the load-more animation as failed; rows already in listmap stay
                            // shown.
                            binding.getRoot().finishLoadMore(false);
                        }
                    }
                });
    }

    // Decodes an encoded string constant of this class.
    public static String stringDecrypt(String a,int n){try{int len=a.length()/2;char[] chars=a.toCharArray();byte[] chars2=new byte[len];for(int i=0;i<len;i++){int offset=i*2;int hbyte="".indexOf(chars[offset])<<4;chars2[i]=(byte)(hbyte|"".indexOf(chars[offset+1]));}byte key=(byte)(n^0x4f);byte temp=0;byte temptwo=(byte)(chars2[0]^0x71);chars2[0]=temptwo;for(int i=1;i<len;i++){temp=(byte)(temptwo^chars2[i]^key);chars2[i]=temp;temptwo=temp;}return new String(chars2,"");}catch(Exception e){e.printStackTrace();}return"";}
}
