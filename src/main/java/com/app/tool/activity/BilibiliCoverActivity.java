/*
 * Looks up a cover image for text the user types and saves the shown image to device storage. The
 * search button builds a GET request from the input, reads an image URL out of a nested JSON map
 * and loads it into the image view with Glide. The download button saves the image view's bitmap
 * on a background thread, runs the media scanner on the saved path, then broadcasts the result and
 * shows a toast. Both flows open the shared loading dialog in Utils first and close it on their
 * success and failure paths.
 */
package com.app.tool.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Toast;

import com.app.atlas.LoadingServiceProvider;
import com.app.atlas.R;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityBilibiliCoverBinding;
import com.app.utility.tool.Utils;
import com.app.xxrjk.utils.FileUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonSyntaxException;

public class BilibiliCoverActivity extends BaseActivity<ActivityBilibiliCoverBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // The builder only collects settings; nothing is applied until init(), so init() must stay
        // after every other call on it.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        // 33 is night mode with the normal UI type; dark bar icons are used otherwise
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        // Calls at class level resolve to the outer stringDecrypt, which with key 61 uses the
        // derived XOR key 61 ^ 0x22 = 0x1f.
        binding.ctl.setTitle(stringDecrypt("", 61));
        binding.ctl.setSubtitle(stringDecrypt("", 61));
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        Utils.setBottomViewPadding(binding.linear, 10);

        binding.button1.setOnClickListener(v -> searchCover(v));

        binding.button2.setOnClickListener(v -> downloadCover(v));

        // Clearing the error on every edit removes the message that searchCover sets for empty
        // input as soon as the user starts typing.
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * The dialog is opened here on the UI thread, and doSaveImage or the scan callback is left to
     * close it.
     */
    private void downloadCover(View v){
        Utils.LoadingDialog(context);
        new Thread(() -> doSaveImage()).start();
    }

    private void doSaveImage(){
        // Nothing loaded yet, a failed load or a null drawable all fail the instanceof check, so
        // the dialog is closed and no file is written.
        if (!(binding.img.getDrawable() instanceof BitmapDrawable)) { Utils.loadDialog.dismiss(); return; }
        // SaveImage receives the bitmap, a folder name built around the app name and a file name
        // containing the current time, and returns the saved path or null.
        String SaveImageUrl= Utils.SaveImage(context, ((BitmapDrawable)binding.img.getDrawable()).getBitmap(),stringDecrypt("", 61) +
                        getString(R.string.app_name) + stringDecrypt("", 61),
                stringDecrypt("", 61) + (new SimpleDateFormat(stringDecrypt("", 61))).format(new Date()) + stringDecrypt("", 61));
        // On success the dialog stays open, and notifyScanned closes it once the scanner reports
        // back.
        if (SaveImageUrl!=null){
            MediaScannerConnection.scanFile(context, new String[]{SaveImageUrl}, null, new ScanCompleteListener(this,SaveImageUrl));
        }else {
            Utils.loadDialog.dismiss();
        }
    }

    private void searchCover(View v){
        // With empty input only the field error is shown and no request is sent.
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            binding.textInputLayout.setError(stringDecrypt("", 61));
            binding.textInputLayout.setErrorEnabled(true);
        }else {
            GetBuilder request= LoadingServiceProvider.showLoading(context);
            // The typed text is appended to the URL prefix as typed.
            request.url(stringDecrypt("", 61)+binding.textInputEditText.getText());
            // The header value is the WebView default user agent string for this context.
            request.addHeader(stringDecrypt("", 61),WebSettings.getDefaultUserAgent(context));
            request.build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Utils.loadDialog.dismiss();
                }
                @Override
                public void onResponse(String response, int id) {
                    try {
                        // Gson turns the nested object into its own map type, so the value is
                        // written back to JSON and parsed again to get a HashMap. If the key is
                        // missing, toJson(null) gives "null", fromJson returns null, and data.get
                        // then throws a NullPointerException, which is caught below.
                        HashMap<String, Object> result = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {}.getType());
                        HashMap<String, Object> data = new Gson().fromJson(new Gson().toJson((result.get(stringDecrypt("", 67)))), new TypeToken<HashMap<String, Object>>() {}.getType());
                        // String.valueOf turns a missing image entry into the text "null", so
                        // Glide fails to load it and onLoadFailed closes the dialog.
                        RequestBuilder<Bitmap> bitmapGlideRequest = Glide.with(BilibiliCoverActivity.this.context).asBitmap().load(String.valueOf(data.get(stringDecrypt("", 67))));
                        bitmapGlideRequest.into(new BitmapImageViewTarget(binding.img) {
                            @Override
                            public void setResource(Bitmap resource) {
                                // Overriding setResource replaces Glide's default image setting,
                                // so the bitmap is set here by hand, and a null resource leaves
                                // both the view and the dialog as they are.
                                if(resource!=null){
                                    Utils.loadDialog.dismiss();
                                    binding.img.setImageBitmap(resource);
                                }
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                Utils.loadDialog.dismiss();
                            }
                        });
                    } catch (JsonSyntaxException | NullPointerException e) {
                        e.printStackTrace();
                        Utils.loadDialog.dismiss();
                    }
                }

                // Inside this callback the calls with key 67 resolve to this nearer copy, whose
                // constants are 0x3e and 0x2b rather than 0x22 and 0x5f, so the same arguments
                // give different output than the outer method. For i = 67 the key is 0x43 ^ 0x3e =
                // 0x7d.
                public static String stringDecrypt(String s, int i) {
                    try {
                        // Each pair of characters becomes one byte: the first character's index in
                        // the lookup string gives the high nibble and the second gives the low
                        // nibble.
                        int length = s.length() / 2;
                        char[] chars = s.toCharArray();
                        byte[] bytes = new byte[length];
                        for (int index = 0; index < length; index++) {
                            int pos = index * 2;
                            int high = "".indexOf(chars[pos]) << 4;
                            bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                        }
                        byte key = (byte) (i ^ 0x3e);
                        byte current = (byte) (bytes[0] ^ 0x2b);
                        bytes[0] = current;
                        // Each output byte is the input byte XOR the previous output byte XOR the
                        // key, so every byte depends on all the bytes before it.
                        for (int index = 1; index < length; index++) {
                            current = (byte) (current ^ bytes[index] ^ key);
                            bytes[index] = current;
                        }
                        // Any exception, such as an unknown character or charset, is printed and
                        // an empty string is returned.
                        return new String(bytes, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }
            });
        }
    }

    /**
     * The broadcast carries the URI from the scanner, while the toast text is built from the path
     * this activity saved.
     */
    private void notifyScanned( String result,Uri uri) {
        Intent scanIntent = new Intent(stringDecrypt("", 61));
        scanIntent.setData(uri);
        this.context.sendBroadcast(scanIntent);
        Utils.loadDialog.dismiss();

        // runOnUiThread lets the toast show whatever thread the scan callback arrives on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, stringDecrypt("", 61)+Utils.JieQu(context,result,FileUtil.getExternalStorageDir(),""), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Uses the same nibble decoding and chained XOR as the nested copy, with its own constants
     * 0x22 and 0x5f.
     */
    public static String stringDecrypt(String s, int i) {
        try {
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            byte key = (byte) (i ^ 0x22);
            byte current = (byte) (bytes[0] ^ 0x5f);
            bytes[0] = current;
            for (int index = 1; index < length; index++) {
                current = (byte) (current ^ bytes[index] ^ key);
                bytes[index] = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The listener keeps the activity and the saved path, and hands the stored path, not the
     * scanner's path argument, to notifyScanned along with the scanner's URI.
     */
    static class ScanCompleteListener implements MediaScannerConnection.OnScanCompletedListener{
        private String mString;

        @Override
        public void onScanCompleted(String path, Uri uri) {
            main.notifyScanned( mString,uri);
        }

        private final BilibiliCoverActivity main;

        ScanCompleteListener(BilibiliCoverActivity main, String file) {
            this.main = main;
            this.mString = file;
        }
    }

    /**
     * These static methods are entry points that forward to the instance methods.
     */
    static void startDownload(BilibiliCoverActivity activity, View v) {
        activity.downloadCover(v);
    }

    static void saveImage(BilibiliCoverActivity activity) {
        activity.doSaveImage();
    }

    static void onSearchClick(BilibiliCoverActivity activity, View v) {
        activity.searchCover(v);
    }

    static void handleBackClick(BilibiliCoverActivity activity, View v) {
        activity.onBackPressed();
    }

    static void onScanComplete(BilibiliCoverActivity activity, String path, String scannedPath, Uri uri) {
        activity.notifyScanned(path, uri);
    }
}
