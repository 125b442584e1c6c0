/*
 * Sends the typed keyword to the search URL when the search button is tapped, with a loading
 * dialog shown for the request. The answer is parsed by MovieActivity.parseMovies and shown in a
 * three-column grid through MovieActivity.MovieAdapter. A tapped result reaches
 * onMovieSearchItemClick through MovieSearchItemClickListener and opens through
 * MovieActivity.openDetails, the same path MovieActivity uses.
 */
package com.app.movie.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.app.atlas.LoadingServiceProvider;
import com.app.atlas.R;
import com.app.utility.tool.Utils;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityMovieSearchBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * Movie search: the keyword goes to the search URL (read from a string resource, it is not
 * in the code); the results show as a grid and a tapped one opens its details.
 */
public class MovieSearchActivity extends BaseActivity<ActivityMovieSearchBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        binding.toolbar.setNavigationOnClickListener(view -> finish());
        binding.rv.setLayoutManager(new GridLayoutManager(context, 3));
        // Nothing is requested until the button is tapped; each tap sends a new request.
        binding.search.setOnClickListener(this::search);
    }

    private void search(View view) {
        // The builder comes from the call that shows the loading dialog, and both callbacks
        // dismiss Utils.loadDialog, so every request must close it on both paths.
        GetBuilder request = LoadingServiceProvider.showLoading(context);
        // Uri.encode makes the keyword safe inside the query: "a b" is sent as "a%20b". A null
        // text is sent as "null".
        request.url(getString(R.string.movie_search_url) + Uri.encode(String.valueOf(binding.textInputEditText.getText())));
        request.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // An error only closes the dialog; the grid keeps the previous results.
                Utils.loadDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                Utils.loadDialog.dismiss();
                ArrayList<HashMap<String, Object>> movies = MovieActivity.parseMovies(response);
                // A null parse leaves the previous results in place rather than clearing the grid.
                if (movies != null) {
                    MovieActivity.MovieAdapter adapter = new MovieActivity.MovieAdapter(movies);
                    adapter.setOnItemClickListener(new MovieSearchItemClickListener(MovieSearchActivity.this));
                    binding.rv.setAdapter(adapter);
                }
            }
        });
    }

    /**
     * The raw map is passed on unchanged; MovieActivity.openDetails decides what of it the details
     * screen receives.
     */
    public static void onMovieSearchItemClick(MovieSearchActivity activity, View view, HashMap movie, int position) {
        MovieActivity.openDetails(activity, movie);
    }
}
