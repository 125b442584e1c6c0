/*
 * Shows one movie from the map in the intent and fetches its episodes from the details URL with
 * the movie's id appended, one grid button per episode. Every field is read through field(), with
 * keys taken from string resources. The card, the introduction dialog and each episode button do
 * not handle their own clicks: dispatcher objects call the static handlers here and pass the
 * activity in. initActivity must set movie before loadEpisodes runs, because the request URL and
 * all handlers read it.
 */
package com.app.movie.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.app.atlas.R;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.databinding.ActivityMovieDetailsBinding;
import com.app.xxrjk.databinding.ItemMovieButtonBinding;
import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;

/**
 * A movie's details: cover, name and introduction (the card opens the whole introduction), and
 * its episodes, each of which plays in PlayerActivity. The details URL and the keys of the
 * fields are not in the code: they are read from string resources.
 */
public class MovieDetailsActivity extends BaseActivity<ActivityMovieDetailsBinding> {

    /** Extra: the movie's map (name, cover, introduction, id) as listed. */
    public static final String MOVIE = MovieDetailsActivity.class.getName() + ".MOVIE";

    /**
     * Never null once initActivity has run. A missing extra leaves it as an empty map, so every
     * field shows the text "null".
     */
    private HashMap<String, Object> movie;

    @Override
    @SuppressWarnings("unchecked")
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        binding.toolbar.setNavigationOnClickListener(view -> finish());
        // The unchecked cast holds only if the extra was put as a HashMap. Another Serializable
        // type throws ClassCastException here.
        movie = (HashMap<String, Object>) getIntent().getSerializableExtra(MOVIE);
        if (movie == null) {
            movie = new HashMap<>();
        }
        // For an empty or partial map, field() returns "null", and that becomes the toolbar title.
        binding.toolbar.setTitle(field(movie, R.string.movie_name_key));
        binding.title.setText(field(movie, R.string.movie_name_key));
        binding.content.setText(field(movie, R.string.movie_intro_key));
        ImageLoadHelper.loadImage(300, true, Glide.with(context).load(field(movie, R.string.movie_image_key))).into(binding.image);
        // Kind 0 of this dispatcher, with the activity as target, is the card's tap;
        // onDetailsCardClick below handles the card.
        binding.card.setOnClickListener(new FragmentClickDispatcher(0, this));
        binding.rv.setLayoutManager(new GridLayoutManager(context, 3));
        // Called last because the URL needs the movie's id, read from movie as set above.
        loadEpisodes();
    }

    /**
     * String.valueOf turns a missing key into "null". A number that Gson parsed into an Object map
     * is a Double, so 7 reads as "7.0".
     */
    private String field(HashMap<String, Object> map, int keyId) {
        return String.valueOf(map.get(getString(keyId)));
    }

    private void loadEpisodes() {
        GetBuilder request = new GetBuilder();
        // The movie's id is appended without encoding. Base "…/detail?id=" and id "42" give
        // "…/detail?id=42"; a missing id gives "…/detail?id=null".
        request.url(getString(R.string.movie_details_url) + field(movie, R.string.movie_id_key));
        request.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // getMessage can be null, and String.valueOf then shows "null" rather than
                // throwing.
                Toast.makeText(context, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    HashMap<String, Object> details = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    // The episodes value is written back to JSON and parsed again, so that each
                    // element becomes a HashMap as EpisodeAdapter needs. A missing key gives get()
                    // null, toJson "null" and fromJson null, which requireNonNull below turns into
                    // the caught NullPointerException. A body of "null" makes details null, so
                    // details.get throws it too.
                    ArrayList<HashMap<String, Object>> episodes = new Gson().fromJson(new Gson().toJson(details.get(getString(R.string.movie_episodes_key))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());
                    Objects.requireNonNull(episodes); // an answer without the list
                    // A new adapter replaces the grid's contents on each response.
                    binding.rv.setAdapter(new EpisodeAdapter(episodes));
                } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                    Toast.makeText(context, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /** An episode: plays its URL. */
    public static void onDetailsDataClick(MovieDetailsActivity activity, HashMap episode, View view) {
        Intent intent = new Intent(activity, PlayerActivity.class);
        intent.putExtra(PlayerActivity.URL, activity.field(episode, R.string.movie_url_key));
        // The title joins the movie name and the episode name with a space: "Film" and "Ep 1" give
        // "Film Ep 1".
        intent.putExtra(PlayerActivity.TITLE, activity.field(activity.movie, R.string.movie_name_key) + " " + activity.field(episode, R.string.movie_name_key));
        // false makes PlayerActivity add its default controls for a non-live video.
        intent.putExtra(PlayerActivity.IS_LIVE, false);
        activity.startActivity(intent);
    }

    /** The card: the whole introduction in a dialog. */
    public static void onDetailsCardClick(MovieDetailsActivity activity, View view) {
        // The OK button has a null listener, so tapping it only dismisses the dialog.
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity)
                .setTitle(activity.field(activity.movie, R.string.movie_name_key))
                .setMessage(activity.field(activity.movie, R.string.movie_intro_key))
                .setPositiveButton(android.R.string.ok, null)
                .create();
        // The listener must be set before show(), or the first show would not make the text
        // selectable.
        dialog.setOnShowListener(new DialogShowDispatcher(activity, dialog, activity.movie, 0));
        dialog.show();
    }

    /** Lets the introduction be selected and copied once the dialog shows. */
    public static void onDetailsDialogShow(MovieDetailsActivity activity, AlertDialog dialog, HashMap movie, DialogInterface dialogInterface) {
        // The message view exists only once the dialog is showing, which is why this runs from the
        // show listener; the null check covers a layout without it.
        TextView message = dialog.findViewById(android.R.id.message);
        if (message != null) {
            message.setTextIsSelectable(true);
        }
    }

    /**
     * An inner class rather than a static one, because binding calls field() and passes
     * MovieDetailsActivity.this to the dispatcher.
     */
    private class EpisodeAdapter extends BaseAdapter<HashMap<String, Object>> {

        EpisodeAdapter(ArrayList<HashMap<String, Object>> list) {
            super(list);
        }

        @Override
        public int getItemViewType(int position, HashMap<String, Object> item) {
            // Every row uses the single button layout, so one view type is enough.
            return 0;
        }

        @Override
        public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
            return ItemMovieButtonBinding.class;
        }

        @Override
        public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
            ItemMovieButtonBinding binding = (ItemMovieButtonBinding) viewBinding;
            binding.text.setText(field(item, R.string.movie_name_key));
            // Each bind creates a new dispatcher holding this row's map, so a recycled view always
            // plays the episode it currently shows.
            binding.getRoot().setOnClickListener(new DetailClickDispatcher(MovieDetailsActivity.this, item, 0));
        }
    }
}
