/*
 * Sets up the movie home screen in two steps. initActivity prepares the bars and buttons and posts
 * a deferred task. onDeferredRefresh reads the categories, then attaches the pager adapter and the
 * tab mediator, in that order. Each page fetches its own list when it is bound and uses a view tag
 * to ignore late replies. Movie maps pass from parseMovies through MovieAdapter to showPreview and
 * then to openDetails, which hands the map on as an intent extra.
 */
package com.app.movie.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.atlas.R;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.databinding.ActivityMovieBinding;
import com.app.xxrjk.databinding.DialogMoviePreviewBinding;
import com.app.xxrjk.databinding.ItemMovieOneBinding;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * Movie home: one tab per category, each a grid of movies; a tapped movie shows a preview
 * sheet that opens its details; the search button opens MovieSearchActivity. The categories, the
 * list URL and the keys of a movie's fields are not in the code: they are read from string
 * resources.
 */
public class MovieActivity extends BaseActivity<ActivityMovieBinding> {

    /**
     * Set by onDeferredRefresh before the pager adapter exists; getItemCount, the page URLs and
     * the tab labels all index into it.
     */
    private String[] categories;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        // The whole uiMode value is compared, so only a configuration equal to 33 gets light
        // icons.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        binding.toolbar.setNavigationOnClickListener(view -> finish());
        binding.search.setOnClickListener(new MovieClickDispatcher(0, this));
        // View.post runs the task later on the main thread, after initActivity has returned.
        binding.viewPager.post(new DeferredActionRunnable(this, 0));
    }

    /** Builds the category tabs and their pages once the screen is laid out. */
    public static void onDeferredRefresh(MovieActivity activity) {
        // split drops trailing empty entries, so a resource "a,b," gives two tabs, not three.
        activity.categories = activity.getString(R.string.movie_categories).split(",");
        activity.binding.viewPager.setAdapter(new CategoryPagerAdapter(activity));
        // The adapter is set first because the mediator's attach() needs the pager to already have
        // one.
        new TabLayoutMediator(activity.binding.tabLayout, activity.binding.viewPager, new MovieTabCallbacks(activity)).attach();
    }

    public static void onMovieTabSelected(MovieActivity activity, TabLayout.Tab tab, int position) {
        // position comes from the mediator, one per page, so it stays within categories.
        tab.setText(activity.categories[position]);
    }

    /** The search button. */
    public static void onMovieClick(MovieActivity activity, View view) {
        activity.startActivity(new Intent(activity, MovieSearchActivity.class));
    }

    /** The preview sheet's close button. */
    public static void onSheetDismissClick(BottomSheetDialog sheet, View view) {
        sheet.dismiss();
    }

    private void showPreview(HashMap<String, Object> movie) {
        DialogMoviePreviewBinding sheetBinding = DialogMoviePreviewBinding.inflate(getLayoutInflater());
        BottomSheetDialog sheet = new BottomSheetDialog(context);
        sheet.setContentView(sheetBinding.getRoot());
        // A missing key shows the text "null", since String.valueOf of a null object returns that.
        sheetBinding.title.setText(String.valueOf(movie.get(getString(R.string.movie_name_key))));
        sheetBinding.content.setText(String.valueOf(movie.get(getString(R.string.movie_intro_key))));
        sheetBinding.details.setOnClickListener(view -> {
            // The sheet is closed before the details screen starts, so it is gone when the user
            // returns.
            sheet.dismiss();
            openDetails(context, movie);
        });
        sheetBinding.close.setOnClickListener(new ToolClickDispatcher(0, sheet));
        sheet.show();
    }

    static void openDetails(Context context, HashMap<String, Object> movie) {
        Intent intent = new Intent(context, MovieDetailsActivity.class);
        // The whole map travels as a Serializable extra under MovieDetailsActivity.MOVIE.
        intent.putExtra(MovieDetailsActivity.MOVIE, movie);
        context.startActivity(intent);
    }

    /** Reads a list of movie maps from a JSON array; null where the text is not one. */
    static ArrayList<HashMap<String, Object>> parseMovies(String response) {
        try {
            // Gson turns a JSON array of objects into maps, with numbers as Double (3 becomes
            // 3.0). Empty text yields null; a JSON object or malformed text throws and is caught
            // below.
            return new Gson().fromJson(response, new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** One page per category: a grid loaded from the list URL followed by the category. */
    private static class CategoryPagerAdapter extends RecyclerView.Adapter<CategoryPagerAdapter.PageHolder> {
        private final MovieActivity activity;

        CategoryPagerAdapter(MovieActivity activity) {
            this.activity = activity;
        }

        static class PageHolder extends RecyclerView.ViewHolder {
            final RecyclerView list;

            PageHolder(RecyclerView list) {
                super(list);
                this.list = list;
            }
        }

        @NonNull
        @Override
        public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each page is a RecyclerView built in code with a three-column grid, filling the
            // pager as ViewPager2 requires.
            RecyclerView list = new RecyclerView(parent.getContext());
            list.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            list.setLayoutManager(new GridLayoutManager(parent.getContext(), 3));
            return new PageHolder(list);
        }

        @Override
        public void onBindViewHolder(@NonNull PageHolder holder, int position) {
            // A recycled page is cleared and given a fresh token. The reply is applied only if the
            // page still holds that token, so a late answer for a previous category cannot fill a
            // page that now shows another.
            holder.list.setAdapter(null);
            Object token = new Object();
            holder.list.setTag(token);
            GetBuilder request = new GetBuilder();
            // The category is appended as is, without URL encoding.
            request.url(activity.getString(R.string.movie_list_url) + activity.categories[position]);
            request.build().execute(new StringCallback() {
                // A failed request leaves the page empty; nothing retries it.
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(String response, int id) {
                    if (holder.list.getTag() != token) {
                        return;
                    }
                    ArrayList<HashMap<String, Object>> movies = parseMovies(response);
                    // A null list, from text that could not be parsed, also leaves the page empty.
                    if (movies != null) {
                        MovieAdapter adapter = new MovieAdapter(movies);
                        // Taps go back to the activity, which opens the preview sheet for that
                        // movie.
                        adapter.setOnItemClickListener((view, movie, index) -> activity.showPreview(movie));
                        holder.list.setAdapter(adapter);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The page count equals the category count, which is fixed before the adapter is
            // created.
            return activity.categories.length;
        }
    }

    /** A movie's cover, rank and name. */
    static class MovieAdapter extends BaseAdapter<HashMap<String, Object>> {

        MovieAdapter(ArrayList<HashMap<String, Object>> list) {
            super(list);
        }

        @Override
        public int getItemViewType(int position, HashMap<String, Object> item) {
            // One view type for every row, so onCreateView always returns ItemMovieOneBinding.
            return 0;
        }

        @Override
        public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
            return ItemMovieOneBinding.class;
        }

        @Override
        public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
            ItemMovieOneBinding binding = (ItemMovieOneBinding) viewBinding;
            Context context = binding.getRoot().getContext();
            // Ranks are one-based: position 0 shows 1.
            binding.position.setText(String.valueOf(position + 1));
            binding.text.setText(String.valueOf(item.get(context.getString(R.string.movie_name_key))));
            // The cover URL comes from a resource key; a missing key makes Glide load the text
            // "null".
            ImageLoadHelper.loadImage(300, true, Glide.with(context).load(String.valueOf(item.get(context.getString(R.string.movie_image_key))))).into(binding.image);
        }
    }
}
