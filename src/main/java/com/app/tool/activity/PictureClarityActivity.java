/*
 * Lets the user pick an image, uploads its bytes as a Base64 form field to a remote endpoint,
 * shows the image from the JSON reply and can save that image to storage. Picking an image stores
 * its file path and reveals a card. The second button reads the file on a worker thread, then
 * posts it from the UI thread with a StringCallback whose onResponse decodes one reply field back
 * into a Bitmap. A successful reply reveals the save menu item, whose handler writes the bitmap on
 * a worker thread, runs a media scan and reports the saved location in a Snackbar.
 */
package com.app.tool.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.transition.TransitionManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.atlas.FirstActivity;
import com.app.atlas.R;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityPictureClarityBinding;
import com.app.utility.tool.Utils;
import com.app.xxrjk.utils.FileUtil;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;

import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import com.zhy.http.okhttp.callback.StringCallback;
import com.google.gson.JsonSyntaxException;
import okhttp3.Call;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.builder.PostFormBuilder;

public class PictureClarityActivity extends BaseActivity<ActivityPictureClarityBinding> {

    /**
     * File path of the picked image, set by handleImagePicked and read by encodeSelectedImage; it
     * stays empty until something is picked.
     */
    private String path = "";
    /**
     * Written on the worker thread by encodeSelectedImage and read later inside the UI-thread
     * lambda that builds the request.
     */
    private String base64;
    /**
     * The save item, kept from onCreateOptionsMenu so that onResponse can show it once a result
     * image exists.
     */
    private MenuItem firstMenuItem;

    // 解密混淆后的字符串
    public static String stringDecrypt(String str, int decode) {
        try {
            // Two input characters make one output byte, so an odd trailing character is ignored.
            int len = str.length() / 2;
            char[] array = str.toCharArray();
            byte[] cbuf = new byte[len];
            for (int i = 0; i < len; i++) {
                cbuf[i] = (byte) ("".indexOf(array[i * 2 + 1]) | "".indexOf(array[i * 2]) << 4);
            }
            // The key is mixed with a fixed constant first; for the key 56 used throughout this
            // class, 56 ^ 0x36 = 14.
            decode = decode ^ 0x36;
            cbuf[0] = (byte) (cbuf[0] ^ 0x65);
            // Each byte is XORed with the key and the previous, already decoded byte, so bytes
            // must be decoded strictly in order from the first.
            for (int i = 1; i < len; i++) {
                cbuf[i] = (byte) ((cbuf[i - 1] ^ decode) ^ cbuf[i]);
            }
            return new String(cbuf, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception on the way is caught, and the method then returns an empty string instead
        // of failing.
        return "";
    }

    public static Bitmap base64ToFile(String base64) {
        byte[] decode = Base64.decode(base64, Base64.DEFAULT);
        // decodeByteArray gives null when the bytes are not a decodable image, and the caller in
        // onResponse checks for that.
        return BitmapFactory.decodeByteArray(decode, 0, decode.length);
    }


    /**
     * Returns null for an empty path or on any read failure, otherwise the whole file as Base64
     * without line breaks, as expected in a form parameter.
     */
    public static String imageToBase64(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        FileInputStream is = null;
        byte[] data = null;
        String result = null;
        try {
            is = new FileInputStream(path);
            // The buffer is sized from available() and filled by a single read call.
            data = new byte[is.available()];
            is.read(data);
            result = Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }


    private void handleImagePicked(Uri result) {

        // The picker hands back null when the user cancels, and then nothing changes.
        if (result != null) {
            TransitionManager.beginDelayedTransition(binding.getRoot());
            binding.card.setVisibility(View.VISIBLE);
            path = FileUtil.convertUriToFilePath(context, result);
            binding.path.setText(FileUtil.convertUriToFilePath(context, result));
        }
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        // 33 = 夜间模式 | 普通设备类型
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 56));
        binding.ctl.setSubtitle(stringDecrypt("", 56));
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);


        // registerForActivityResult has to be called before the activity is started, so the
        // launcher is created here during setup rather than in the click handler.
        ActivityResultLauncher<String> launcher = registerForActivityResult(new ActivityResultContracts.GetContent(), this::handleImagePicked);
        binding.button1.setOnClickListener(view -> {
            launcher.launch(stringDecrypt("", 56));
        });
        binding.button2.setOnClickListener(v -> processImage(v));


    }

    private void processImage(View v) {
        // Checks the displayed path text rather than the path field; both are set together in
        // handleImagePicked.
        if(TextUtils.isEmpty(binding.path.getText().toString())){
            Toast.makeText(context, stringDecrypt("", 56),Toast.LENGTH_SHORT).show();
        }else {
            Utils.LoadingDialog(context);
            // File reading runs off the UI thread while the loading dialog is shown.
            new Thread(() -> {
                encodeSelectedImage();
            }).start();
        }

    }


    private void encodeSelectedImage() {

        base64 = imageToBase64(path);
        // A null result means the file could not be read, so the dialog is closed and the toast is
        // posted back to the UI thread.
        if (base64 == null) {
            Utils.loadDialog.dismiss();
            runOnUiThread(() -> Toast.makeText(context, R.string.picture_unreadable, Toast.LENGTH_SHORT).show());
            return;
        }
        this.runOnUiThread(() -> {
            String text = stringDecrypt("", 56);
            // The URL is the decoded text followed by the value that FirstActivity.config stores
            // under that same text.
            String key = text +  FirstActivity.config.get(text);
            PostFormBuilder apiRequest = new PostFormBuilder();
            apiRequest.url(key);
            apiRequest.addParams(stringDecrypt("", 56), base64);
            apiRequest.build().execute(new StringCallback() {
                // 解密混淆后的字符串（响应字段用）
                private String stringDecrypt(String str, int decode) {
                    try {
                        int len = str.length() / 2;
                        char[] array = str.toCharArray();
                        byte[] cbuf = new byte[len];
                        for (int i = 0; i < len; i++) {
                            cbuf[i] = (byte) ("".indexOf(array[i * 2 + 1]) | "".indexOf(array[i * 2]) << 4);
                        }
                        // Same scheme as the outer stringDecrypt but with different constants; for
                        // key 92, 92 ^ 0x56 = 10, and it shadows the outer method inside this
                        // callback.
                        decode = decode ^ 0x56;
                        cbuf[0] = (byte) (cbuf[0] ^ 0x66);
                        for (int i = 1; i < len; i++) {
                            cbuf[i] = (byte) ((cbuf[i - 1] ^ decode) ^ cbuf[i]);
                        }
                        return new String(cbuf, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return "";
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    // Only the dialog is closed on error, so the user gets no message.
                    Utils.loadDialog.dismiss();
                }

                @Override
                public void onResponse(String resp, int id) {
                    Utils.loadDialog.dismiss();
                    try {
                        HashMap<String, Object> map = new Gson().fromJson(resp, new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        // A null map or an undecodable field gives a null bitmap, and the method
                        // then returns without changing the screen.
                        Bitmap clear = map == null ? null : base64ToFile(String.valueOf(map.get(stringDecrypt("", 92))));
                        if (clear == null) return;
                        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                        binding.imgCard.setVisibility(View.VISIBLE);
                        binding.img.setImageBitmap(clear);
                        // Relies on onCreateOptionsMenu having run, because firstMenuItem is only
                        // assigned there.
                        firstMenuItem.setVisible(true);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }
            });
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 菜单中添加保存项
        // setIcon 设置菜单显示的图标
        // setShowAsAction 始终显示在标题栏上
        menu.add(0, 0, 0, stringDecrypt("", 56))
                .setIcon(R.drawable.twotone_save_24)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // Item id 0 is the one that onOptionsItemSelected handles as save.
        firstMenuItem = menu.findItem(0);
        // Kept hidden until onResponse shows a result, so saveImage only runs when img holds a
        // bitmap.
        firstMenuItem.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                Utils.LoadingDialog(context);
                // Saving runs on a worker thread, and the loading dialog is closed by saveImage on
                // both of its paths.
                new Thread(this::saveImage).start();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    private void showPathSuccess(String path) {
        // Appends whatever Utils.JieQu returns for the path and the external storage directory;
        // the action's empty handler only adds a button that closes the Snackbar.
        Snackbar.make(binding.getRoot(), stringDecrypt("", 56) + Utils.JieQu(context, path, FileUtil.getExternalStorageDir(), ""), Snackbar.LENGTH_LONG)
                .setAction(stringDecrypt("", 56), v -> {
                })

                .show();
    }

    private void saveImage() {
        // Casts the drawable to BitmapDrawable, which holds because setImageBitmap in onResponse
        // is the only place that sets img here; the folder name is built around the app name and
        // the file name around the current time.
        String savedImagePath = Utils.SaveImage(context, ((BitmapDrawable) binding.img.getDrawable()).getBitmap(), stringDecrypt("", 56) + getString(R.string.app_name) + stringDecrypt("", 56), stringDecrypt("", 56) + new SimpleDateFormat(stringDecrypt("", 56)).format(new Date()) + stringDecrypt("", 56));

        if (savedImagePath != null) {
            // The media scan must finish before the broadcast, since the scan callback supplies
            // the content Uri that the intent carries.
            MediaScannerConnection.scanFile(context, new String[]{savedImagePath}, null, (path, uri) -> {
                Intent mediaScanIntent = new Intent(stringDecrypt("", 56));
                mediaScanIntent.setData(uri);
                context.sendBroadcast(mediaScanIntent);
                Utils.loadDialog.dismiss();
                // The callback may run off the UI thread, so the Snackbar is posted back to the UI
                // thread.
                this.runOnUiThread(() -> showPathSuccess(savedImagePath));
            });

        } else {
            Utils.loadDialog.dismiss();
        }
    }

    /**
     * These static helpers only forward to the instance methods of the given activity.
     */
    static void handleResult(PictureClarityActivity activity, String path) {
        activity.showPathSuccess(path);
    }

    static void onImagePicked(PictureClarityActivity activity, Uri result) {
        activity.handleImagePicked(result);
    }

    static void refreshView(PictureClarityActivity activity) {
        // Unlike processImage, this runs encoding on the calling thread and opens no loading
        // dialog.
        activity.encodeSelectedImage();
    }

    static void onClarityClick(PictureClarityActivity activity, View view) {
        activity.processImage(view);
    }

    static void onBackClick(PictureClarityActivity activity, View view) {
        activity.onBackPressed();
    }

    static void onPictureClick(View view) {
    }

    static void pickImage(ActivityResultLauncher launcher, View view) {
        // Launches with the same argument that button1 passes to its own launcher.
        launcher.launch(stringDecrypt("", 56));
    }
}
