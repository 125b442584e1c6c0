/*
 * Shows one image fetched over HTTP and lets the user fetch another or save the current one to
 * shared storage. getImage shows the loading dialog, sends a GET with okhttp-utils, parses the
 * JSON reply with Gson into a map, and has Glide load the image that one map value refers to into
 * binding.img. Saving runs on a new thread: it writes the shown bitmap through Utils.SaveImage,
 * asks the media scanner to index the file and then broadcasts an intent with the scanned URI.
 * Every path through fetching and saving dismisses the shared Utils.loadDialog that the start of
 * the action opened.
 */
package com.app.atlas;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.transition.TransitionManager;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityBuyerWeifareBinding;
import com.app.xxrjk.utils.FileUtil;
import com.app.xxrjk.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.google.gson.Gson;
import okhttp3.Call;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

public class BuyerWelfareActivity extends BaseActivity<ActivityBuyerWeifareBinding> {

    private void closeActivity(View view) {
        finish();
    }

    private void onImageButtonClick(View view) {
        getImage();
    }

    /**
     * Runs on screen start and on each tap of button1; each call opens a new loading dialog and
     * sends a new request.
     */
    private void getImage() {
        Utils.LoadingDialog(context);
        GetBuilder builder = new GetBuilder();
        builder.url(stringDecrypt("", 49));
        builder.build().execute(new WelfareCallback() {
            // A failed request only closes the dialog, so the last image shown stays on screen.
            @Override
            public void onError(Call call, Exception e, int id) {
                Utils.loadDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                // The dialog is closed before parsing, so it also goes away when the reply is not
                // valid JSON.
                Utils.loadDialog.dismiss();
                try {
                    HashMap map = new Gson()
                            .fromJson(response, new TypeToken<HashMap<String, Object>>() {
                            }.getType());
                    // The image load is posted to the UI thread because Glide's into() must be
                    // called there.
                    runOnUiThread(() -> {
                        loadImageFromMap(map);
                    });
                } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                }

            }

            void loadImageFromMap(HashMap map) {
                // Inside this callback stringDecrypt resolves to the callback's own method below,
                // not the activity's static one. The image is cached on disk but never in memory,
                // so a refetch of the same address can still come from disk.
                RequestBuilder glideRequest = Glide.with(context)
                        .asBitmap()
                        .load(map.get(stringDecrypt("", 123)))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                glideRequest
                        .into(new BitmapImageViewTarget(binding.img) {
                            @Override
                            public void setResource(Bitmap bitmap) {
                                // A null bitmap is ignored, so the previous image stays on screen
                                // instead of being cleared.
                                if (bitmap != null) {
                                    // Starts a delayed transition on the root so the image change
                                    // is animated.
                                    TransitionManager.beginDelayedTransition(binding.getRoot());
                                    runOnUiThread(() -> {
                                        binding.img.setImageBitmap(bitmap);
                                    });
                                }
                            }
                        });
            }

            // Uses the same byte scheme as the activity's method but with different constants, so
            // the same input gives a different result here.
            public String stringDecrypt(String str, int i) {
                String str2 = "";
                try {
                    int length = str.length() / 2;
                    char[] charArray = str.toCharArray();
                    byte[] bArr = new byte[length];
                    byte b = (byte) i;
                    for (int i2 = 0; i2 < length; i2++) {
                        bArr[i2] = (byte) (("".indexOf(charArray[i2 * 2]) << 4) | "".indexOf(charArray[(i2 * 2) + 1]));
                    }
                    byte b2 = (byte) (b ^ 19);
                    bArr[0] = (byte) (bArr[0] ^ 103);
                    for (int i3 = 1; i3 < length; i3++) {
                        bArr[i3] = (byte) ((bArr[i3] ^ bArr[i3 - 1]) ^ b2);
                    }
                    return new String(bArr, str2);
                } catch (Exception e) {
                    e.printStackTrace();
                    return str2;
                }
            }
        });
    }


    private void showSavedPath(String cache) {
        Toast.makeText(context, stringDecrypt("", 49) + Utils.JieQu(context, cache, FileUtil.getExternalStorageDir(), ""), Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs on the worker thread started by onSaveButtonClick. If no bitmap is shown yet, it just
     * closes the dialog.
     */
    private void saveCurrentImage() {
        if (!(binding.img.getDrawable() instanceof BitmapDrawable)) { Utils.loadDialog.dismiss(); return; }
        // The file name is a prefix, the current time formatted with SimpleDateFormat, and a
        // suffix, so repeated saves get distinct names unless they share the same formatted time.
        String bpath = Utils.SaveImage(context, ((BitmapDrawable) binding.img.getDrawable()).getBitmap(), stringDecrypt("", 49) + getString(R.string.app_name) + stringDecrypt("", 49), stringDecrypt("", 49) + new SimpleDateFormat(stringDecrypt("", 49)).format(new Date()) + stringDecrypt("", 49));
        if (bpath != null) {
            // The broadcast, the dialog dismissal and the toast all wait for the scan callback, so
            // the user sees the path only after the file has been indexed.
            MediaScannerConnection.scanFile(context, new String[]{bpath}, null, (pathhhh, uri) -> {
                Intent mediaScanIntent = new Intent(stringDecrypt("", 49));
                Uri contentUri = uri;
                mediaScanIntent.setData(contentUri);
                context.sendBroadcast(mediaScanIntent);
                Utils.loadDialog.dismiss();
                runOnUiThread(() -> showSavedPath(bpath));
            });
        } else {
            // A null path from SaveImage means nothing was written, so only the dialog is closed
            // and no message is shown.
            Utils.loadDialog.dismiss();
        }
    }

    private void onSaveButtonClick(View view) {
        Utils.LoadingDialog(context);
        // Saving runs off the UI thread; saveCurrentImage closes the dialog that was opened here.
        new Thread(() -> saveCurrentImage()).start();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .fitsSystemWindows(getResources().getConfiguration().uiMode != 33)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .init();
        // Pads the linear layout's bottom by the system-bar inset, leaves the other sides at zero,
        // and consumes the insets so child views do not apply them again.
        ViewCompat.setOnApplyWindowInsetsListener(binding.linear, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat insets) {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(Utils.dp2px(context, 0), Utils.dp2px(context, 0), Utils.dp2px(context, 0), Utils.dp2px(context, 0) + systemBars.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
        });
        binding.toolbar.setTitle(stringDecrypt("", 49));
        binding.gdtz.setContent(stringDecrypt("", 49));
        setSupportActionBar(binding.toolbar);
        // The support action bar exists only after setSupportActionBar, so this call must come
        // after it.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolbar.setNavigationOnClickListener(view -> closeActivity(view));
        // Fetches the first image as soon as the screen opens, before the buttons are wired.
        getImage();
        binding.button1.setOnClickListener(view -> onImageButtonClick(view));
        binding.button2.setOnClickListener(view -> onSaveButtonClick(view));
    }

    /**
     * Decodes in the same way as the other stringDecrypt methods; only the two XOR constants
     * differ.
     */
    public static String stringDecrypt(String str, int i) {
        String str2 = "";
        try {
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bArr = new byte[length];
            byte b = (byte) i;
            for (int i2 = 0; i2 < length; i2++) {
                bArr[i2] = (byte) (("".indexOf(charArray[i2 * 2]) << 4) | "".indexOf(charArray[(i2 * 2) + 1]));
            }
            byte b2 = (byte) (b ^ 86);
            bArr[0] = (byte) (bArr[0] ^ 28);
            for (int i3 = 1; i3 < length; i3++) {
                bArr[i3] = (byte) ((bArr[i3] ^ bArr[i3 - 1]) ^ b2);
            }
            return new String(bArr, str2);
        } catch (Exception e) {
            e.printStackTrace();
            return str2;
        }
    }

    // The image request callback under the name DispatchRunnable uses; getImage creates it as an
    // anonymous subclass that loads the returned image.
    abstract static class WelfareCallback extends StringCallback {
        /**
         * Hook that getImage's subclass fills in.
         */
        abstract void loadImageFromMap(HashMap map);

        /**
         * Static forwarder that calls the hook on a given callback.
         */
        static void loadImageFromMap(WelfareCallback callback, HashMap map) {
            callback.loadImageFromMap(map);
        }
    }

    /**
     * Lets code outside the activity trigger a save with the activity passed explicitly.
     */
    static void onSaveButtonClick(BuyerWelfareActivity activity, View view) {
        activity.onSaveButtonClick(view);
    }
}
