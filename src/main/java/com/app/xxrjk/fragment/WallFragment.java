/*
 * Shows a paged grid of wall items fetched as JSON for the query string passed in, laid out in one
 * of two grid styles chosen by the is flag. The first lazy load and every pull-to-refresh run
 * refresh(), which resets the offset to zero, fetches the first page and installs a new adapter
 * over listmap. Load-more runs loadMore(), which moves the offset forward by 30, fetches the next
 * page, appends it to that same list and notifies the current adapter. All four response callbacks
 * share map, listmap, listmap1 and pageOffset, and each one finishes the refresh or load-more as a
 * success or a failure.
 */
package com.app.xxrjk.fragment;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.xxrjk.adapter.WallOneAdapter;
import com.app.xxrjk.adapter.WallTwoAdapter;
import com.app.xxrjk.base.BaseFragment;
import com.app.xxrjk.databinding.FragmentWallBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import okhttp3.Call;

import com.zhy.http.okhttp.builder.GetBuilder;

import com.zhy.http.okhttp.callback.StringCallback;

import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

public class WallFragment extends BaseFragment<FragmentWallBinding>{
    /**
     * Query text that is URI-encoded into the middle of every request URL.
     */
    private String string;
    /**
     * Picks the branch: true gives a two-column WallTwoAdapter grid, false gives a three-column
     * WallOneAdapter grid, and each branch uses its own key when reading the response.
     */
    private boolean is;
    /**
     * Scratch map that each response overwrites twice, first with the top-level object and then
     * with the nested object.
     */
    private HashMap<String,Object> map = new HashMap<>();
    private ArrayList<HashMap<String,Object>> listmap = new ArrayList<>();
    /**
     * Holds only the most recent page from loadMore, so its size gives the count of rows to
     * insert.
     */
    private ArrayList<HashMap<String,Object>> listmap1 = new ArrayList<>();
    /**
     * Start offset sent with each request, moved in steps of 30: page one is 0 and page two is 30.
     */
    private int pageOffset = 0; 
    /**
     * A no-argument constructor lets the framework re-create the fragment, which then gets its
     * values back from the saved arguments.
     */
    public WallFragment() {
    }

    public WallFragment(String str,boolean is1) {
        
        string = str;
        is = is1;
        // The values also go into the arguments Bundle, because a fragment re-created by the
        // framework runs only the empty constructor and would otherwise lose them.
        Bundle arguments = new Bundle();
        arguments.putString("string", str);
        arguments.putBoolean("is", is1);
        setArguments(arguments);
    }
    
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentWallBinding binding, FragmentActivity activity) {
        // Reads the fields back from the arguments, so both construction paths end in the same
        // state before any request is sent.
        string = requireArguments().getString("string");
        is = requireArguments().getBoolean("is");
        // Has RecyclerView keep up to 9999 off-screen item views, so scrolling back shows views
        // that are already built.
        binding.rv.setItemViewCacheSize(9999);
        
        // Both listeners pass the binding through, and the response callbacks use it to end the
        // spinner.
        binding.srl.setOnRefreshListener(refreshLayout -> {
            refresh(binding,refreshLayout);
        });

        binding.srl.setOnLoadMoreListener(refreshLayout -> {
            loadMore(binding,refreshLayout);
        });
        
    }

    @Override
    public void lazyLoad() {
        // Starts the refresh animation, which fires the refresh listener set in onInitView, so the
        // first page comes through refresh().
        binding.srl.autoRefresh();
    }
    // The item click of the wall lists that refresh() shows; like them, it ignores the click.
    static void handleItemClick(View view, HashMap item, int position) {
    }

    public void refresh(FragmentWallBinding binding,RefreshLayout refreshLayout) {
        // A refresh always restarts at page one, whatever load-mores came before.
        pageOffset = 0;
        if(is) {
            GetBuilder hot = new GetBuilder();
            hot.url(stringDecrypt("",32) +
            Uri.encode(string) +
            stringDecrypt("",32) +
            pageOffset + 
            stringDecrypt("",32));
            hot.build().execute(new StringCallback() {
                // Decodes this callback's own hex-encoded, XOR-chained strings.
                private String stringDecrypt(String hex,int i) {try{int len=hex.length()/2;char[] chars=hex.toCharArray();byte[] bytes=new byte[len];String hexStr="";for(int k=0;k<len;k++){int pos=k*2;bytes[k]=(byte)(hexStr.indexOf(chars[pos]) << 4 | hexStr.indexOf(chars[pos+1]));}byte bx = (byte) (bytes[0] ^ 0x21);byte b = (byte) (i ^ 0x2c);bytes[0] = bx;for(int x=1;x<len;x++){bx=(byte) (bx ^ bytes[x] ^ b);bytes[x]=bx;}return new String(bytes,"");}catch(Exception e){e.printStackTrace();}return "";}
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Ends the refresh as failed, so the spinner stops and the list shown keeps
                    // its old data.
                    binding.srl.finishRefresh(false);
                }
                @SuppressLint("SimpleDateFormat")
                @Override
                public void onResponse(String response, int id) {
                    try {
                        // The response is parsed in three steps: the top-level object, then the
                        // nested object under a key, then the list under that object. Each step
                        // serialises the untyped Gson value back to JSON and parses it into the
                        // target type.
                        map = (HashMap<String, Object>) new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {}.getType());
                        
                        // If the key is missing, toJson(null) gives "null" and fromJson gives
                        // null, so the next map.get throws a NullPointerException that the catch
                        // below handles.
                        map = (HashMap<String, Object>) new Gson().fromJson(new Gson().toJson(map.get(stringDecrypt("",98))), new TypeToken<HashMap<String, Object>>() {}.getType());
                        
                        listmap = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(map.get(stringDecrypt("",98))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
                        // Turns a missing list into a NullPointerException so that it ends in the
                        // failed-refresh path rather than in an empty adapter.
                        Objects.requireNonNull(listmap); // an answer without the list
                        // Animates the change from the old grid contents to the new adapter.
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        // A new adapter is built on each refresh over the new listmap; loadMore
                        // appends to this same list and then notifies whichever adapter is set at
                        // that point.
                        WallTwoAdapter adapter = new WallTwoAdapter(listmap);
                        adapter.setOnItemClickListener((view, data, position) -> {
                            // Item clicks are ignored.
                        });
                        // Two columns for this branch; the other branch uses three.
                        binding.rv.setLayoutManager((new GridLayoutManager(context, 2)));
                        binding.rv.setAdapter(adapter);
                        binding.srl.finishRefresh(true);
                    } catch (JsonSyntaxException|NullPointerException e) {
                        e.printStackTrace();
                        // A bad JSON body or a missing key marks the refresh as failed rather than
                        // crashing the callback.
                        binding.srl.finishRefresh(false);
                    }
                }
            });
        }else {
            GetBuilder hot = new GetBuilder();
            hot.url(stringDecrypt("",32) +
            Uri.encode(string) +
            stringDecrypt("",32) +
            pageOffset + 
            stringDecrypt("",32));
            hot.build().execute(new StringCallback() {
                // Decodes this callback's own hex-encoded, XOR-chained strings.
                private String stringDecrypt(String hex,int i) {try{int len=hex.length()/2;char[] chars=hex.toCharArray();byte[] bytes=new byte[len];String hexStr="";for(int k=0;k<len;k++){int pos=k*2;bytes[k]=(byte)(hexStr.indexOf(chars[pos]) << 4 | hexStr.indexOf(chars[pos+1]));}byte bx = (byte) (bytes[0] ^ 0x0e);byte b = (byte) (i ^ 0x7c);bytes[0] = bx;for(int x=1;x<len;x++){bx=(byte) (bx ^ bytes[x] ^ b);bytes[x]=bx;}return new String(bytes,"");}catch(Exception e){e.printStackTrace();}return "";}
                @Override
                public void onError(Call call, Exception e, int id) {
                    binding.srl.finishRefresh(false);
                }
                @SuppressLint("SimpleDateFormat")
                @Override
                public void onResponse(String response, int id) {
                    try {
                        map = (HashMap<String, Object>) new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {}.getType());
                        
                        // Same three-step parse as the other branch, with this branch's own key.
                        map = (HashMap<String, Object>) new Gson().fromJson(new Gson().toJson(map.get(stringDecrypt("",52))), new TypeToken<HashMap<String, Object>>() {}.getType());
                        
                        listmap = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(map.get(stringDecrypt("",52))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
                        Objects.requireNonNull(listmap); // an answer without the list
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        // The three-column adapter type for the branch where is is false.
                        WallOneAdapter adapter = new WallOneAdapter(listmap);
                        adapter.setOnItemClickListener((view, data, position) -> {
                            // Item clicks are ignored.
                        });
                        binding.rv.setLayoutManager((new GridLayoutManager(context, 3)));
                        binding.rv.setAdapter(adapter);
                        binding.srl.finishRefresh(true);
                    } catch (JsonSyntaxException|NullPointerException e) {
                        e.printStackTrace();
                        binding.srl.finishRefresh(false);
                    }
                }
            });  
            
        }
        
    }
    // Decodes a hex-encoded, XOR-chained string.
    public static String stringDecrypt(String hex,int i) {try{int len=hex.length()/2;char[] chars=hex.toCharArray();byte[] bytes=new byte[len];String hexStr="";for(int k=0;k<len;k++){int pos=k*2;bytes[k]=(byte)(hexStr.indexOf(chars[pos]) << 4 | hexStr.indexOf(chars[pos+1]));}byte bx = (byte) (bytes[0] ^ 0x12);byte b = (byte) (i ^ 0x35);bytes[0] = bx;for(int x=1;x<len;x++){bx=(byte) (bx ^ bytes[x] ^ b);bytes[x]=bx;}return new String(bytes,"");}catch(Exception e){e.printStackTrace();}return "";}
    private void loadMore(FragmentWallBinding binding,RefreshLayout refreshLayout) {
        if(is) {
            // The offset goes up before the request so that the URL asks for the next 30: after
            // one page, 0 becomes 30.
            pageOffset += 30;
            GetBuilder hot = new GetBuilder();
            hot.url(stringDecrypt("",32) +
            Uri.encode(string) +
            stringDecrypt("",32) +
            pageOffset + 
            stringDecrypt("",32));
            hot.build().execute(new StringCallback() {
                // Decodes this callback's own hex-encoded, XOR-chained strings.
                private String stringDecrypt(String hex,int i) {try{int len=hex.length()/2;char[] chars=hex.toCharArray();byte[] bytes=new byte[len];String hexStr="";for(int k=0;k<len;k++){int pos=k*2;bytes[k]=(byte)(hexStr.indexOf(chars[pos]) << 4 | hexStr.indexOf(chars[pos+1]));}byte bx = (byte) (bytes[0] ^ 0x52);byte b = (byte) (i ^ 0x33);bytes[0] = bx;for(int x=1;x<len;x++){bx=(byte) (bx ^ bytes[x] ^ b);bytes[x]=bx;}return new String(bytes,"");}catch(Exception e){e.printStackTrace();}return "";}
                @Override
                public void onError(Call call, Exception e, int id) {
                    binding.srl.finishLoadMore(false);
                    // Undoes the step on a network error, so the next load-more asks for the same
                    // page again; for example 30 goes back to 0.
                    pageOffset -= 30;
                }
                @Override
                public void onResponse(String response, int id) {
                    try {
                        map = (HashMap<String, Object>) new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {}.getType());
                        map = (HashMap<String, Object>) new Gson().fromJson(new Gson().toJson(map.get(stringDecrypt("",90))), new TypeToken<HashMap<String, Object>>() {}.getType());
                        
                        // If the page list is missing, listmap1 is null, addAll throws, and the
                        // catch ends the load-more as failed.
                        listmap1 = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(map.get(stringDecrypt("",90))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
                        // Appends to the list the current adapter was built over, so the rows that
                        // are already shown stay where they are.
                        listmap.addAll(listmap1);
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        
                        // The first new row is the old size: with 30 rows and a page of 30,
                        // listmap grows to 60 and rows 30 to 59 are inserted. If no refresh has
                        // set an adapter yet, requireNonNull throws and the load-more fails.
                        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                        binding.srl.finishLoadMore(true);
                    } catch (JsonSyntaxException|NullPointerException e) {
                        e.printStackTrace();
                        binding.srl.finishLoadMore(false);
                    }
                }
            });
        }else {
            // Same offset step as the other branch, because both layouts page in blocks of 30.
            pageOffset += 30;
            GetBuilder hot = new GetBuilder();
            hot.url(stringDecrypt("",32) +
            Uri.encode(string) +
            stringDecrypt("",32) +
            pageOffset + 
            stringDecrypt("",32));
            hot.build().execute(new StringCallback() {
                // Decodes this callback's own hex-encoded, XOR-chained strings.
                private String stringDecrypt(String hex,int i) {try{int len=hex.length()/2;char[] chars=hex.toCharArray();byte[] bytes=new byte[len];String hexStr="";for(int k=0;k<len;k++){int pos=k*2;bytes[k]=(byte)(hexStr.indexOf(chars[pos]) << 4 | hexStr.indexOf(chars[pos+1]));}byte bx = (byte) (bytes[0] ^ 0x14);byte b = (byte) (i ^ 6);bytes[0] = bx;for(int x=1;x<len;x++){bx=(byte) (bx ^ bytes[x] ^ b);bytes[x]=bx;}return new String(bytes,"");}catch(Exception e){e.printStackTrace();}return "";}
                @Override
                public void onError(Call call, Exception e, int id) {
                    binding.srl.finishLoadMore(false);
                    // Restores the offset after a network error, the same as the other branch.
                    pageOffset -= 30;
                }
                @Override
                public void onResponse(String response, int id) {
                    try {
                        map = (HashMap<String, Object>) new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {}.getType());
                        map = (HashMap<String, Object>) new Gson().fromJson(new Gson().toJson(map.get(stringDecrypt("",53))), new TypeToken<HashMap<String, Object>>() {}.getType());
                        
                        listmap1 = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(map.get(stringDecrypt("",53))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
                        // Appends this page to the shared list and then notifies the adapter set
                        // by the last refresh.
                        listmap.addAll(listmap1);
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        
                        // Inserts the new page after the existing rows, worked out the same way as
                        // in the other branch.
                        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                        binding.srl.finishLoadMore(true);
                    } catch (JsonSyntaxException|NullPointerException e) {
                        e.printStackTrace();
                        binding.srl.finishLoadMore(false);
                    }
                }
            });
        }
        
    }
}
