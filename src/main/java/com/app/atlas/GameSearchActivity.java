/*
 * Searches for games by loading a query URL into a KWebView created in code, and turns the
 * returned page into a three-column grid of results. A FAB click checks the input field and starts
 * the load under a loading dialog. The page text comes back through onSearchResult, which parses
 * it into listmap and then rebuilds the RecyclerView adapter on the UI thread. Clicking a grid
 * item opens GameBrowserActivity with a value taken from the matching listmap entry.
 */
package com.app.atlas;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.movie.activity.MovieTabCallbacks;
import com.app.music.activity.SearchItemClickListener;
import com.app.music.adapter.NavigationClickListener;
import com.app.xxrjk.adapter.GameAdapter;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.databinding.ActivityGameSearchBinding;
import com.app.xxrjk.utils.Utils;
import com.app.xxrjk.widget.KWebView;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GameSearchActivity extends BaseActivity<ActivityGameSearchBinding> {

    /**
     * Result rows shared by parsing, the adapter and item clicks; each map holds three fields cut
     * from one page segment, and onItemClick reads rows by position.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private KWebView webView;

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Blank input shows an error on the layout instead of loading. Otherwise the loading dialog is
     * shown before the load, so parseResults can dismiss it when the page arrives.
     */
    private void onSearchClick(View view) {
        if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText1.getText()))) {
            Utils.LoadingDialog(context);
            // The query is URI-encoded before it is appended, so spaces and reserved characters do
            // not break the URL.
            webView.loadUrl(stringDecrypt("", 55)
                + Uri.encode(String.valueOf(binding.textInputEditText1.getText())));
        } else {
            binding.textInputLayout1.setErrorEnabled(true);
            binding.textInputLayout1.setError(stringDecrypt("", 55));
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar edgeToEdge = ImmersionBar.with(this);
        edgeToEdge.transparentStatusBar();
        edgeToEdge.titleBar(binding.toolbar);
        // 33 = normal UI type with night mode on
        edgeToEdge.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        // The whole uiMode value is compared, so only exactly 33 selects light status text and
        // navigation icons.
        edgeToEdge.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        edgeToEdge.init();
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv, new OnApplyWindowInsetsListener() {
                @Override
                @NonNull
                public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat windowInsets) {
                Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                // Bottom padding grows by the system-bar bottom inset in pixels, so a 48px
                // navigation bar adds 48px below the last row.
                view.setPadding(Utils.dp2px(context, 15.0F), Utils.dp2px(context, 41.0F), Utils.dp2px(context, 15.0F), Utils.dp2px(context, 15.0F) + systemBars.bottom);
                // Returning CONSUMED stops these insets from being passed on to child views.
                return WindowInsetsCompat.CONSUMED;
                }
                });
        setSupportActionBar(binding.toolbar);

        binding.ctl.setTitle(stringDecrypt("", 55));
        binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(2, this));
        webView = new KWebView(this);
        // A very large cache keeps scrolled-away item views instead of rebinding them.
        binding.rv.setItemViewCacheSize(9999);
        binding.textInputEditText1.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
					// Any edit clears the empty-query error that onSearchClick set.
					binding.textInputLayout1.setErrorEnabled(false);
				}

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        binding.fab.setOnClickListener(v -> GameSearchActivity.dispatchSearchClick(this, v));
        webView.setHtmlCallback(new MovieTabCallbacks(this));
    }

	/**
	 * The row is looked up in listmap by the position argument, so that position must lie within
	 * the current list.
	 */
	private void onItemClick(View view, HashMap   map, int string) {
		Intent intent = new Intent();
		intent.putExtra(stringDecrypt("", 55), stringDecrypt("", 55) + listmap.get(string).get(stringDecrypt("", 55)));
		intent.setClass(context, GameBrowserActivity.class);
		startActivity(intent);
	}

    private void setupRecyclerView() {
        // A new adapter is built over the same listmap on every parse, replacing the one from the
        // previous search.
        BaseAdapter adapter = new GameAdapter(listmap);
        adapter.setOnItemClickListener(new SearchItemClickListener(1, this));
        // The delayed transition animates the layout change caused by swapping the layout manager
        // and adapter.
        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
        binding.rv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        binding.rv.setAdapter(adapter);
    }

    private void parseResults(String responseStr) {
        // The dialog is dismissed before the try block, so it closes even when parsing throws.
        Utils.loadDialog.dismiss();
        try {
            // Clearing first keeps rows from an earlier search out of the new results.
            listmap.clear();
            String body1 = Utils.JieQu(context, responseStr, stringDecrypt("", 55), stringDecrypt("", 55));
            String body = Utils.JieQu(context, body1, stringDecrypt("", 55), stringDecrypt("", 55));
            // Each split segment becomes one row, even when the field markers are missing from it.
            String[] split = body.split(stringDecrypt("", 55));
            for (String value : split) {
                HashMap<String, Object> map = new HashMap<>();
                map.put(stringDecrypt("", 55), Utils.JieQu(context, value, stringDecrypt("", 55), stringDecrypt("", 55)));
                map.put(stringDecrypt("", 55), Utils.JieQu(context, Utils.JieQu(context, value, stringDecrypt("", 55), stringDecrypt("", 55)), stringDecrypt("", 55), stringDecrypt("", 55)).replace(stringDecrypt("", 55), stringDecrypt("", 55)));
                map.put(stringDecrypt("", 55), Utils.JieQu(context, Utils.JieQu(context, value, stringDecrypt("", 55), stringDecrypt("", 55)), stringDecrypt("", 55), stringDecrypt("", 55)));
                listmap.add(map);
            }
            // The adapter is built through runOnUiThread because this method may run off the main
            // thread.
            runOnUiThread(() -> GameSearchActivity.dispatchSetupRecyclerView(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean onSubmitSearch(String str) {
		// Each submit creates a new single-thread executor, and the task runs on it in the
		// background.
		ExecutorService msg = Executors.newSingleThreadExecutor();
		msg.execute(new ExternalMessageTask(0, this, str));
		return true;
	}

    /**
     * These static bridges let listener objects outside the class call its private handlers.
     */
    public static void dispatchBackClick(GameSearchActivity activity, View v) {
        activity.onBackClick(v);
    }

    public static boolean dispatchSubmitSearch(GameSearchActivity activity, String str) {
        return activity.onSubmitSearch(str);
    }

    public static void dispatchItemClick(GameSearchActivity activity, View v, HashMap   m, int east) {
        activity.onItemClick(v, m, east);
    }

    public static void dispatchSetupRecyclerView(GameSearchActivity activity) {
        activity.setupRecyclerView();
    }

    public static void dispatchSearchClick(GameSearchActivity activity, View v) {
        activity.onSearchClick(v);
    }

    public static void dispatchParseResults(GameSearchActivity activity, String responseStr) {
        activity.parseResults(responseStr);
    }

    /**
     * Entry point for the fetched page text; it forwards the text to parseResults.
     */
    public static void onSearchResult(GameSearchActivity activity, String responseStr) {
        dispatchParseResults(activity, responseStr);
    }

    // Decodes a hex string whose bytes are XOR-chained with the given key
    public static String stringDecrypt(String input, int key) {
		String result = "";
		try {
			int inputLen = input.length() / 2;

			char[] temp = input.toCharArray();
			byte[] d = new byte[inputLen];
			for (int i = 0; i < inputLen; i++) {
				int pos = i * 2;
				d[i] = (byte) (("".indexOf(temp[pos]) << 4) | "".indexOf(temp[pos + 1]));
			}
			// Key 55 gives a chain key of 55 ^ 4 = 51.
			byte _key = (byte) (key ^ 4);
			d[0] = (byte) (d[0] ^ 35);
			// Each byte is XORed with the byte before it, already decoded, and with the chain key,
			// so the bytes must be decoded in order.
			for (int i = 1; i < inputLen; i++) {
				d[i] = (byte) (d[i] ^ d[i - 1] ^ _key);
			}
			result = new String(d, "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
