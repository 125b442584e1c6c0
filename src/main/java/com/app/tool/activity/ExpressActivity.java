/*
 * Screen where the user pastes a share link, picks a parser entry from
 * FirstActivity.shortvideo_api and submits it; the result plays in an embedded video view and can
 * be copied or downloaded. initActivity wires the views, the player and the default entry. The
 * floating button calls submitClick, which builds headers and body from the chosen entry and hands
 * off to getVideoUrl. getVideoUrl sends either a GET, answered by ExpressFetchCallback, or a form
 * POST, answered by ExpressFallbackCallback, and those callbacks reach back into binding to show
 * the result. The fields api and position record the chosen entry and are changed only by
 * initActivity and the options-menu dialog.
 */
package com.app.tool.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsCompat;

import com.app.atlas.FirstActivity;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityExpressBinding;
import com.app.utility.tool.Utils;
import com.app.xxrjk.utils.UrlUtil;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.gyf.immersionbar.ImmersionBar;
import com.yalantis.ucrop.R;

import java.util.HashMap;

import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.StandardVideoController;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.google.android.material.shape.RoundedCornerTreatment;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class ExpressActivity extends BaseActivity<ActivityExpressBinding> {

    /**
     * Address for the selected entry: getVideoUrl uses it as the prefix of the GET URL and as the
     * whole POST URL.
     */
    private String api;
    /**
     * Index into FirstActivity.shortvideo_api of the entry that submitClick reads and the chooser
     * dialog preselects; it starts at the first entry, matching the api value read in
     * initActivity.
     */
    private int position = 0;
    /**
     * Playback controller; initActivity adds its title, error, completion, preparing, gesture and
     * on-demand control layers before attaching it to the video view.
     */
    private StandardVideoController controller;

    @Override
    @SuppressLint("RestrictedApi")
    public void initActivity(Bundle savedInstanceState) {
        var immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        // Dark status-bar text and navigation icons are requested for every uiMode value except
        // exactly 0x21, so any other flag combination also gets dark icons.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 0x21);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 0x21);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 14));
        binding.ctl.setSubtitle(stringDecrypt("", 14));
        binding.toolbar.setNavigationOnClickListener(this::backClick);
        Utils.setBottomViewPadding(binding.linear, 10);
        // The fab's margins are recomputed in applyInsets each time window insets are dispatched.
        ViewUtils.doOnApplyWindowInsets(binding.fab, this::applyInsets);
        // Nine fixed suggestions for the drop-down field.
        var best = new String[] { stringDecrypt("", 14), stringDecrypt("", 14), stringDecrypt("", 14), stringDecrypt("", 14), stringDecrypt("", 14), stringDecrypt("", 14), stringDecrypt("", 14), stringDecrypt("", 14), stringDecrypt("", 14) };
        var adapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, best);
        // Builds a shape with all four corners rounded to 12dp, converted to pixels for the
        // current density, for the drop-down popup background.
        var video = new ShapeAppearanceModel();
        var materialBuilder = new ShapeAppearanceModel.Builder(video);
        float radius = Utils.dp2px(context, 12);
        var cornerTreatment = new RoundedCornerTreatment();
        materialBuilder.setTopLeftCorner(cornerTreatment);
        materialBuilder.setTopRightCorner(cornerTreatment);
        materialBuilder.setBottomRightCorner(cornerTreatment);
        materialBuilder.setBottomLeftCorner(cornerTreatment);
        materialBuilder.setAllCornerSizes(radius);
        ShapeAppearanceModel model = materialBuilder.build();
        Drawable dialogBackground = binding.textInputEditText2.getDropDownBackground();
        // The corner shape and theme background fill are applied only when the popup background is
        // a MaterialShapeDrawable; any other drawable is left unchanged.
        if (dialogBackground instanceof MaterialShapeDrawable) {
            MaterialShapeDrawable materialDrawable = (MaterialShapeDrawable) dialogBackground;
            materialDrawable.setFillColor(ContextCompat.getColorStateList(this, com.app.atlas.R.color.md_theme_background));
            materialDrawable.setShapeAppearanceModel(model);
        }
        binding.textInputEditText2.setAdapter(adapter);
        // ExoPlayer becomes the playback engine before the controller is attached.
        binding.videoview.setPlayerFactory(ExoMediaPlayerFactory.create());
        controller = new StandardVideoController(this);
        controller.addControlComponent(new TitleView(this));
        controller.addControlComponent(new ErrorView(this));
        controller.addControlComponent(new CompleteView(this));
        controller.addControlComponent(new PrepareView(this));
        controller.addControlComponent(new GestureView(this));
        controller.addControlComponent(new VodControlView(this));
        binding.videoview.setVideoController(controller);
        // The default entry comes from index 0, matching position's starting value; with an empty
        // list get(0) throws IndexOutOfBoundsException, and only that exception is caught.
        try {
            api = String.valueOf(FirstActivity.shortvideo_api.get(0).get(stringDecrypt("", 14)));
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            binding.fab.setEnabled(false); // no parse API in the config: nothing to submit to
        }
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Any edit clears the error that submitClick shows for an empty field.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        binding.fab.setOnClickListener(this::submitClick);
        binding.textInputLayout.setEndIconOnClickListener(this::pasteClick);
    }

    private void backClick(View view) {
        onBackPressed();
    }

    /**
     * Gives the fab a 20dp margin on every side and adds the bottom system-window inset to the
     * bottom margin. For example, on a density-2.0 screen with a 48px inset the bottom margin is
     * 40 + 48 = 88px. The insets are returned unconsumed, so other views still receive them.
     */
    private WindowInsetsCompat applyInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding initialState) {
        var params = (CoordinatorLayout.LayoutParams) binding.fab.getLayoutParams();
        params.setMargins((int) ViewUtils.dpToPx(context, 20), (int) ViewUtils.dpToPx(context, 20), (int) ViewUtils.dpToPx(context, 20), insets.getSystemWindowInsetBottom() + (int) ViewUtils.dpToPx(context, 20));
        return insets;
    }

    /**
     * For non-empty input, reads three values from the entry at position: a request type, a JSON
     * object parsed into the header map, and a JSON template. In the template a placeholder is
     * replaced by what UrlUtil.getUrl returns for the input, and the result is parsed into the
     * body map. Gson parses both maps as HashMap<String, String>; malformed JSON throws and is not
     * caught here. Empty input instead shows an error on the input layout.
     */
    private void submitClick(View view) {
        if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
            getVideoUrl(api, String.valueOf(FirstActivity.shortvideo_api.get(position).get(stringDecrypt("", 14))), (HashMap<String, String>) new Gson().fromJson(String.valueOf(FirstActivity.shortvideo_api.get(position).get(stringDecrypt("", 14))), new TypeToken<HashMap<String, String>>() {
            }.getType()), (HashMap<String, String>) new Gson().fromJson(String.valueOf(FirstActivity.shortvideo_api.get(position).get(stringDecrypt("", 14))).replace(stringDecrypt("", 14), UrlUtil.getUrl(String.valueOf(binding.textInputEditText.getText()))), new TypeToken<HashMap<String, String>>() {
            }.getType()), String.valueOf(binding.textInputEditText.getText()));
        } else {
            binding.textInputLayout.setErrorEnabled(true);
            binding.textInputLayout.setError(stringDecrypt("", 14));
        }
    }

    /**
     * Fills the field with the text from Utils.paste; setText triggers the watcher, which clears
     * any error.
     */
    private void pasteClick(View view) {
        binding.textInputEditText.setText(Utils.paste(context));
    }

    /**
     * When Utils.isVPNConnected reports a VPN, nothing is sent and nothing is shown to the user.
     * Otherwise it stops current playback and shows the shared loading dialog, which the callbacks
     * dismiss. It then picks the request by comparing typeapi with two decoded markers in two
     * independent ifs.
     */
    private void getVideoUrl(String single, String typeapi, HashMap<String, String> parseheader, HashMap<String, String> parsebody, String url) {
        if (!Utils.isVPNConnected(context)) {
            binding.videoview.release();
            Utils.LoadingDialog(context);
            if (typeapi.equals(stringDecrypt("", 14))) {
                var request = new GetBuilder();
                request.headers(parseheader);
                request.params(parsebody);
                // GET: what UrlUtil.getUrl returns for the input is appended to the address in
                // single, and parsebody is sent as query parameters.
                request.url(new StringBuilder().append(single).append(UrlUtil.getUrl(url)).toString());
                request.build().execute(new ExpressFetchCallback(this));
            }
            if (typeapi.equals(stringDecrypt("", 14))) {
                var apiRequest = new PostFormBuilder();
                apiRequest.headers(parseheader);
                apiRequest.params(parsebody);
                // POST: single is the whole URL and parsebody is sent as form fields.
                apiRequest.url(single);
                apiRequest.build().execute(new ExpressFallbackCallback(this));
            }
        }
    }

    /**
     * Turns a string of character pairs back into text. Each pair gives one byte: the index of the
     * first character in the alphabet str is the high nibble and the index of the second is the
     * low nibble, so indices 3 and 10 give (3 << 4) | 10 = 58. A trailing odd character is
     * ignored. Any exception is printed and an empty string is returned.
     */
    public static String stringDecrypt(String stringEncrypted, int keyEncryption) {
        try {
            int length = stringEncrypted.length() / 2;
            char[] charArray = stringEncrypted.toCharArray();
            String str = "";
            byte[] byteArray = new byte[length];
            for (int i = 0; i < length; i++) {
                byteArray[i] = (byte) ((str.indexOf(charArray[i * 2]) << 4) | str.indexOf(charArray[(i * 2) + 1]));
            }
            // The first byte is XORed with a fixed constant. Every later byte is XORed with the
            // already-decoded byte before it and with keyEncryption ^ 56, so key 14 gives 14 ^ 56
            // = 54. Because of this chaining, decoding has to run front to back.
            int keyDecryption = keyEncryption ^ 56;
            byteArray[0] = (byte) (byteArray[0] ^ 120);
            for (int i2 = 1; i2 < length; i2++) {
                byteArray[i2] = (byte) (byteArray[i2] ^ byteArray[i2 - 1] ^ keyDecryption);
            }
            // str also serves as the charset name for the final conversion.
            return new String(byteArray, str);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    @SuppressLint({"SourceLockedOrientationActivity", "MissingSuperCall"})
    public void onBackPressed() {
        // Outside fullscreen the screen finishes with its exit transition. Inside fullscreen, a
        // back press only restores portrait and leaves fullscreen. super is not called, so the
        // default back handling never runs.
        if (!binding.videoview.isFullScreen()) {
            supportFinishAfterTransition();
        } else {
            Activity activity = PlayerUtils.scanForActivity(context);
            if (activity != null && binding.videoview.isFullScreen()) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                binding.videoview.stopFullScreen();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A single always-visible action with id 0, handled in onOptionsItemSelected.
        menu.add(0, 0, 0, stringDecrypt("", 14)).setIcon(com.app.atlas.R.drawable.twotone_format_list_numbered_24).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player after the base teardown.
        binding.videoview.release();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == 0) {
            // Builds one label per configured entry, in list order, so dialog rows map directly to
            // shortvideo_api indexes.
            String[] items = new String[FirstActivity.shortvideo_api.size()];
            for (int i = 0; i < FirstActivity.shortvideo_api.size(); i++) {
                items[i] = String.valueOf(FirstActivity.shortvideo_api.get(i).get(stringDecrypt("", 14)));
            }
            var dialog = new MaterialAlertDialogBuilder(context).setPositiveButton(stringDecrypt("", 14), (dialogInterface, i2) -> {
                // Reads the checked row when the positive button is pressed; -1 means nothing is
                // checked, and then api and position stay unchanged.
                int position2 = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
                if (position2 != -1) {
                    api = String.valueOf(FirstActivity.shortvideo_api.get(position2).get(stringDecrypt("", 14)));
                    position = position2;
                    Toast.makeText(ExpressActivity.this, stringDecrypt("", 14), Toast.LENGTH_SHORT).show();
                }
            }).setNegativeButton(stringDecrypt("", 14), null).setSingleChoiceItems(items, position, null).create();
            dialog.setTitle(stringDecrypt("", 14));
            dialog.show();
            return super.onOptionsItemSelected(menuItem);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback follows the activity lifecycle: it is paused here and resumed in onResume.
        binding.videoview.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.videoview.resume();
    }

    // The forms that the merged dispatchers call.
    static void backClick(ExpressActivity activity, View view) { activity.backClick(view); }
    static void submitClick(ExpressActivity activity, View view) { activity.submitClick(view); }
    static void pasteClick(ExpressActivity activity, View view) { activity.pasteClick(view); }
    static WindowInsetsCompat applyInsets(ExpressActivity activity, View view, WindowInsetsCompat insets, ViewUtils.RelativePadding initialState) { return activity.applyInsets(view, insets, initialState); }
}
