/*
 * Static helpers for an Android app: unit and file-size formatting, dialogs, view shapes and
 * transitions, the clipboard, opening and sharing files, and a two-step music download. downMusic
 * takes the longest path. It shows the shared loadDialog, fetches a JSON list for a song and
 * offers a choice dialog built from it. It then makes a second request whose response supplies the
 * URL and file name that Aria queues. Literal text comes from stringDecrypt at run time. Each
 * anonymous callback declares its own copy with different constants, which shadows the static one
 * inside that callback. loadDialog is the only shared state: LoadingDialog replaces it and the
 * callbacks dismiss it.
 */
package com.app.xxrjk.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.transition.TransitionManager;

import com.app.atlas.DownActivity;
import com.app.atlas.R;
import com.arialyy.aria.core.Aria;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.transition.MaterialContainerTransform;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import com.zhy.http.okhttp.callback.StringCallback;

import com.google.gson.JsonSyntaxException;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import com.zhy.http.okhttp.builder.GetBuilder;

public class Utils {
    // dp转px
    public static int dp2px(Context context, float dp) {
        // applyDimension multiplies dp by the display density, and the int cast truncates; at
        // density 3.0, 16 dp gives 48 px and 10.5 dp gives 31 px (31.5 truncated).
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    // 下载音乐
    public static void downMusic(Context context, String song, View view) {
        //直接弹窗
        LoadingDialog(context);
        // The first request's URL is a decrypted prefix plus the song value. The header value is
        // the WebView default user agent for this context. Both stringDecrypt calls here resolve
        // to the static method, because they sit outside the callback.
        GetBuilder request = new GetBuilder();
        request.url(stringDecrypt("", 35) + song);
        request.addHeader(stringDecrypt("", 35), WebSettings.getDefaultUserAgent(context));
        request.build().execute(new StringCallback() {
            // 解密字符串
            public String stringDecrypt(String content, int key) {
                try {
                    int length = content.length() / 2;
                    char[] chars = content.toCharArray();
                    byte[] data = new byte[length];
                    for (int i = 0; i < length; i++) {
                        int pos = i * 2;
                        int high = "".indexOf(chars[pos]) << 4;
                        data[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
                    }
                    byte mask = (byte) (key ^ 3);
                    byte last = (byte) (data[0] ^ 0x6c);
                    data[0] = last;
                    for (int i = 1; i < length; i++) {
                        last = (byte) (last ^ data[i] ^ mask);
                        data[i] = last;
                    }
                    return new String(data, "");
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return "";
                }
            }

            @Override
            public void onError(Call request, Exception e, int id) {
                // loadDialog was set by the LoadingDialog call just before the request, so it must
                // still refer to that dialog when this runs.
                loadDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                loadDialog.dismiss();
                try {
                    // The body is parsed as a generic map and the wanted entry is round-tripped
                    // through Gson to a list of maps. Only the first element is read afterwards,
                    // so an empty list ends in IndexOutOfBoundsException, which the catch below
                    // swallows.
                    HashMap<String, Object> hashMap = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    final ArrayList<HashMap<String, Object>> arraylist = new Gson().fromJson(new Gson().toJson(hashMap.get(stringDecrypt("", 80))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());

                    String 符合条件的json = String.valueOf(arraylist.get(0).get(stringDecrypt("", 80)));
                    // liststr1 holds the labels shown in the dialog and listjk holds the matching
                    // values used in the second request. The two lists are filled in step, so the
                    // checked position indexes both.
                    final ArrayList<String> liststr1 = new ArrayList<>();
                    final ArrayList<String> listjk = new ArrayList<>();
                    // Each of these four checks adds at most one entry, so the dialog offers
                    // between zero and four choices in the order tested.
                    if (符合条件的json.contains(stringDecrypt("", 80))) {
                        liststr1.add(stringDecrypt("", 80) + JieQu(context, 符合条件的json, stringDecrypt("", 80), stringDecrypt("", 80)) + stringDecrypt("", 80));
                        listjk.add(stringDecrypt("", 80));
                    }
                    if (符合条件的json.contains(stringDecrypt("", 80))) {
                        liststr1.add(stringDecrypt("", 80) + JieQu(context, 符合条件的json, stringDecrypt("", 80), stringDecrypt("", 80)) + stringDecrypt("", 80));
                        listjk.add(stringDecrypt("", 80));
                    }
                    if (符合条件的json.contains(stringDecrypt("", 80))) {
                        liststr1.add(stringDecrypt("", 80) + JieQu(context, 符合条件的json, stringDecrypt("", 80), stringDecrypt("", 80)) + stringDecrypt("", 80));
                        listjk.add(stringDecrypt("", 80));
                    }
                    if (符合条件的json.contains(stringDecrypt("", 80))) {
                        liststr1.add(stringDecrypt("", 80) + JieQu(context, 符合条件的json, stringDecrypt("", 80), stringDecrypt("", 80)) + stringDecrypt("", 80));
                        listjk.add(stringDecrypt("", 80));
                    }

                    final String[] liststr = liststr1.toArray(new String[0]);
                    final MaterialAlertDialogBuilder aDialog = new MaterialAlertDialogBuilder(context);
                    final AlertDialog bitrateChooseDialog = aDialog
                            .setPositiveButton(stringDecrypt("", 80), (dialog, which) -> {
                                int bitrate = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                                if (bitrate != -1) {
                                    // This replaces the static loadDialog with a new one, which
                                    // the inner callback's handlers then dismiss.
                                    LoadingDialog(context);
                                    GetBuilder request = new GetBuilder();
                                    request.url(stringDecrypt("", 80) + new Shixin().shixin(stringDecrypt("", 80) + listjk.get(bitrate) + stringDecrypt("", 80) + song));
                                    request.build().execute(new StringCallback() {
                                        // 解密字符串
                                        public String stringDecrypt(String content, int key) {
                                            try {
                                                int length = content.length() / 2;
                                                char[] chars = content.toCharArray();
                                                byte[] data = new byte[length];
                                                for (int i = 0; i < length; i++) {
                                                    int pos = i * 2;
                                                    int high = "".indexOf(chars[pos]) << 4;
                                                    data[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
                                                }
                                                byte mask = (byte) (key ^ 0x19);
                                                byte last = (byte) (data[0] ^ 0x5d);
                                                data[0] = last;
                                                for (int i = 1; i < length; i++) {
                                                    last = (byte) (last ^ data[i] ^ mask);
                                                    data[i] = last;
                                                }
                                                return new String(data, "");
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                                return "";
                                            }
                                        }

                                        @Override
                                        public void onError(Call request, Exception e, int id) {
                                            loadDialog.dismiss();
                                        }

                                        @Override
                                        public void onResponse(String response, int id) {
                                            loadDialog.dismiss();
                                            // The file name joins two fields of the first item
                                            // from the outer response, each passed through four
                                            // replacements, with a piece of this response cut out
                                            // by JieQu. arraylist is captured from the outer
                                            // onResponse, which is why it is declared final.
                                            String fileName = String.valueOf(arraylist.get(0).get(stringDecrypt("", 17))).replace(stringDecrypt("", 17), stringDecrypt("", 17)).replace(stringDecrypt("", 17), stringDecrypt("", 17)).replace(stringDecrypt("", 17), "").replace(stringDecrypt("", 17), "") + stringDecrypt("", 17) + String.valueOf(arraylist.get(0).get(stringDecrypt("", 17))).replace(stringDecrypt("", 17), stringDecrypt("", 17)).replace(stringDecrypt("", 17), stringDecrypt("", 17)).replace(stringDecrypt("", 17), "").replace(stringDecrypt("", 17), "") + stringDecrypt("", 17) + JieQu(context, response, stringDecrypt("", 17), stringDecrypt("", 17));
                                            try {
                                                // Aria creates the task from the URL cut out of the
                                                // response. The target path is the external storage
                                                // directory, then a folder named after the app, then
                                                // fileName. The permission and occupied-path checks
                                                // are switched off.
                                                Aria.download(context)
                                                        .load(JieQu(context, response, stringDecrypt("", 17), stringDecrypt("", 17)))
                                                        .ignoreCheckPermissions()
                                                        .ignoreFilePathOccupy()
                                                        .setExtendField(stringDecrypt("", 17))
                                                        .setFilePath(FileUtil.getExternalStorageDir() + stringDecrypt("", 17) + context.getString(R.string.app_name) + stringDecrypt("", 17) + fileName)
                                                        .create();
                                                Snackbar snackbar = Snackbar.make(view, stringDecrypt("", 17), Snackbar.LENGTH_LONG);
                                                // The snackbar needs a View to anchor to, which is
                                                // why downMusic takes one; its action opens
                                                // DownActivity.
                                                snackbar.setAction(stringDecrypt("", 17), v1 -> context.startActivity(new Intent(context, DownActivity.class)));
                                                snackbar.show();
                                            } catch (JsonSyntaxException | NullPointerException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            }).setNegativeButton(stringDecrypt("", 80), null)
                            .setSingleChoiceItems(liststr, 0, null)
                            .create();
                    bitrateChooseDialog.setTitle(stringDecrypt("", 80));
                    bitrateChooseDialog.show();
                    // Window attributes are changed after show(). Integer division runs first, so
                    // a 1080 px wide screen gives 1080 / 10 * 9 = 972 px.
                    final WindowManager.LayoutParams lp = bitrateChooseDialog.getWindow().getAttributes();
                    lp.width = (context.getResources().getDisplayMetrics().widthPixels / 10 * 9);
                    bitrateChooseDialog.getWindow().setAttributes(lp);
                } catch (NumberFormatException | JsonSyntaxException | NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    // 截取
    public static String JieQu(Context context, String allStr, String startStr, String endStr) {
        // The result is the text after the first startStr, cut just before the first endStr that
        // follows it. An empty endStr returns the whole remainder, and an endStr absent from that
        // remainder returns an empty string.
        String text2 = allStr;
        int i = text2.indexOf(startStr);
        text2 = text2.substring(i + startStr.length());

        if (endStr.equals("")) {
            return text2;
        } else {
            try {
                text2 = text2.substring(0, text2.indexOf(endStr));
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }

            return text2;
        }
    }

    /**
     * Shared by every loading dialog. Each LoadingDialog call overwrites it, so a dismiss only
     * reaches the most recently shown one.
     */
    public static AlertDialog loadDialog;

    public static void LoadingDialog(Context context) {
        // The soft keyboard is hidden first. A context that is not an Activity, or an activity
        // with no focused view, throws here; the catch only logs it, and the dialog is still
        // shown.
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(stringDecrypt("", 35));
            imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadDialog = new MaterialAlertDialogBuilder(context).create();
        View view1 = View.inflate(context, R.layout.dialog_loading, null);
        loadDialog.setView(view1);
        loadDialog.show();
        // The background drawable and the window size are set after show(). Width and height both
        // derive from the screen width, so the dialog is square: 1080 / 5 * 3 = 648 px each way.
        loadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor(stringDecrypt("", 35))));
        final WindowManager.LayoutParams lp = loadDialog.getWindow().getAttributes();
        lp.width = (context.getResources().getDisplayMetrics().widthPixels / 5 * 3);
        lp.height = (context.getResources().getDisplayMetrics().widthPixels / 5 * 3);
        // 0.6 darkens the content behind the dialog to 60 percent dim.
        lp.dimAmount = 0.6f;
        loadDialog.getWindow().setAttributes(lp);
        loadDialog.getWindow().setWindowAnimations(R.style.MyDialogScale);
    }

    // 保存图片
    public static String SaveImage(Context context, Bitmap imageData, String filePath, String fileName) {

        // A null bitmap returns null before any directory is made.
        if (imageData == null) {
            return null;
        }

        // The target folder under external storage is created when missing. An existing file with
        // the same name is truncated by FileOutputStream and overwritten.
        if (!FileUtil.isExistFile(FileUtil.getExternalStorageDir().concat(filePath))) {
            FileUtil.makeDir(FileUtil.getExternalStorageDir().concat(filePath));
        }
        // 写入SD卡
        File appDir = new File(FileUtil.getExternalStorageDir().concat(filePath));
        File file = new File(appDir, fileName);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // PNG is lossless, so the quality argument 100 has no effect on the output.
            imageData.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            // The absolute path is returned only after a successful compress and flush; any
            // exception falls through to the null return at the end.
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    // 在后台线程分享安装包
    public static void shareApp(Context context) {
        // Copying the whole APK is file I/O, so it runs on a new thread. copyApkAndShare then
        // calls startActivity from that thread.
        new Thread(() -> copyApkAndShare(context)).start();
    }

    // 格式化文件大小
    public static String FormetFileSize(long fileS) {
        // The decimal pattern and each unit suffix are decrypted at call time.
        DecimalFormat df = new DecimalFormat(stringDecrypt("", 35));
        String fileSizeString = stringDecrypt("", 35);
        // Zero bytes returns the initial string unchanged. Larger sizes are divided by the largest
        // power of 1024 that does not exceed them: 1536 bytes falls in the second branch as 1536 /
        // 1024.0 = 1.5, formatted by df and followed by that branch's suffix.
        if (fileS == 0L) {
            return fileSizeString;
        } else if (fileS < 1024L) {
            fileSizeString = df.format((double) fileS) + stringDecrypt("", 35);
        } else if (fileS < 1048576L) {
            fileSizeString = df.format((double) fileS / 1024.0) + stringDecrypt("", 35);
        } else if (fileS < 1073741824L) {
            fileSizeString = df.format((double) fileS / 1048576.0) + stringDecrypt("", 35);
        } else {
            fileSizeString = df.format((double) fileS / 1.073741824E9) + stringDecrypt("", 35);
        }
        return fileSizeString;
    }

    // 格式化时间
    public static String timeParse(long duration) {
        // duration is in milliseconds. The remainder below one minute is rounded to whole seconds:
        // 125400 ms gives minute 2 and round(5400 / 1000f) = 5 seconds. Minutes and seconds below
        // 10 get a decrypted prefix first, and a decrypted separator joins the two.
        StringBuilder time = new StringBuilder();
        long minute = duration / 60000;
        long seconds = Math.round((duration % 60000) / 1000f);

        if (minute < 10) {
            time.append(stringDecrypt("", 35));
        }
        time.append(minute).append(stringDecrypt("", 35));

        if (seconds < 10) {
            time.append(stringDecrypt("", 35));
        }
        time.append(seconds);

        return time.toString();
    }

    //设置渐变背景
    public static void setGradientDrawable(View myView, String leftColor, String rightColor) {
        // Both strings go through Color.parseColor, which throws IllegalArgumentException on an
        // unknown format. The gradient runs from top-left to bottom-right.
        GradientDrawable gradientDrawable =
                new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{Color.parseColor(leftColor), Color.parseColor(rightColor)}
                );
        myView.setBackground(gradientDrawable);
    }

    public static void CopyDialog(Context context, String title, final String text) {
        final MaterialAlertDialogBuilder aDialog = new MaterialAlertDialogBuilder(context);
        final AlertDialog dialog = aDialog
                .setPositiveButton(stringDecrypt("", 35), null)
                .setNegativeButton(stringDecrypt("", 35), null)
                .create();
        dialog.setTitle(title);
        dialog.setMessage(text);
        // Click listeners are attached in the show listener, because getButton returns the buttons
        // only once the dialog has been shown. The positive listener replaces the default
        // dismiss-on-click, so it dismisses the dialog itself before copying text to the
        // clipboard.
        dialog.setOnShowListener(dialogInterface -> {
            final Button commitButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            final Button cancelButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            commitButton.setOnClickListener(view -> {
                dialog.dismiss();
                ClipboardManager myClipboard = (ClipboardManager) context.getSystemService(stringDecrypt("", 35));
                ClipData myClip = ClipData.newPlainText(stringDecrypt("", 35), text);
                myClipboard.setPrimaryClip(myClip);
                Toast.makeText(context, stringDecrypt("", 35), Toast.LENGTH_SHORT).show();
            });
            cancelButton.setOnClickListener(v -> dismissOnClick(dialog, v));

        });
        dialog.show();
        // Same sizing as the other dialogs: nine tenths of the screen width, set after show()
        // along with the scale animation style.
        final WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (context.getResources().getDisplayMetrics().widthPixels / 10 * 9);
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setWindowAnimations(R.style.MyDialogScale);
    }

    //设置圆角背景色(自定义大小)
    public static void setShape(Context context, View view, int contentBackgroundColor,
                                int shadowColor, int shadowElevation,
                                int shadowRotation, int leftTop, int rightTop,
                                int leftBottom, int rightBottom) {
        MaterialShapeDrawable materialShapeDrawable =
                new MaterialShapeDrawable();
        // Elevation and the four corner radii arrive in dp and are converted with dp2px.
        // shadowColor and contentBackgroundColor are used as color ints as given.
        materialShapeDrawable.setElevation(dp2px(context, shadowElevation));
        materialShapeDrawable.setShadowColor(shadowColor);
        materialShapeDrawable.setFillColor(ColorStateList.valueOf(contentBackgroundColor));
        materialShapeDrawable.setShadowCompatRotation(shadowRotation);
        materialShapeDrawable.setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_DEFAULT);
        // This lets the drawable apply the theme's elevation overlay for the elevation set above.
        materialShapeDrawable.initializeElevationOverlay(context);
        // toBuilder keeps the current shape settings and changes only the four corner sizes.
        materialShapeDrawable.setShapeAppearanceModel(materialShapeDrawable.getShapeAppearanceModel().toBuilder().
                setTopLeftCornerSize(dp2px(context, leftTop)).
                setTopRightCornerSize(dp2px(context, rightTop)).
                setBottomLeftCornerSize(dp2px(context, leftBottom)).
                setBottomRightCornerSize(dp2px(context, rightBottom)).
                build());
        ViewCompat.setBackground(view, materialShapeDrawable);
    }

    public static void CardViewShape(Context context, MaterialCardView cardView, int leftTop, int rightTop,
                                     int leftBottom, int rightBottom) {
        // The card's existing shape model is copied, so only the corner sizes change and any other
        // shape settings are kept.
        ShapeAppearanceModel shapeAppearanceModel = cardView.getShapeAppearanceModel();
        ShapeAppearanceModel.Builder builder = shapeAppearanceModel.toBuilder();

        // Set the corner sizes
        builder.setTopLeftCornerSize(dp2px(context, leftTop));
        builder.setTopRightCornerSize(dp2px(context, rightTop));
        builder.setBottomLeftCornerSize(dp2px(context, leftBottom));
        builder.setBottomRightCornerSize(dp2px(context, rightBottom));

        // Apply the card shape parameters
        cardView.setShapeAppearanceModel(builder.build());
    }

    //正则匹配，返回第一个分组，未匹配时返回原文
    public static String getBeforeThirdSlashRegex(String text) {
        // A null input returns null. Otherwise the result is capture group 1 of the first match,
        // or the unchanged input when nothing matches, so the decrypted pattern must define at
        // least one group.
        if (text == null) return null;
        String pattern = stringDecrypt("", 35);
        Pattern r = Pattern.compile(pattern);
        Matcher m = r.matcher(text);
        return m.find() ? m.group(1) : text;
    }

    public static boolean joinQQGroup(Context context, String key) {
        Intent intent = new Intent();
        // The URI is a decrypted prefix with key appended. startActivity throws when no app
        // handles the URI, and that case returns false.
        intent.setData(Uri.parse(stringDecrypt("", 35) + key));
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 获取视频文件截图
     *
     * @param path 视频文件的路径
     * @return Bitmap 返回获取的Bitmap
     */
    public static Bitmap getVideoThumbnail(String path) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();

        try {
            // The path form of setDataSource is used with an empty header map.
            media.setDataSource(path, new HashMap<>());
            // getFrameAtTime with no argument returns a frame the retriever chooses. A
            // RuntimeException from either call leads to null.
            return media.getFrameAtTime();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                // release runs on every path, including after the return above. It is caught for
                // IOException as well, since newer platform versions declare it.
                media.release();
            } catch (RuntimeException | IOException ex) {
                ex.printStackTrace();
            }
        }

        return null;
    }

    // 解密字符串
    public static String stringDecrypt(String content, int key) {
        try {
            // Each pair of input characters becomes one byte: the first character's position in
            // the lookup string gives the high four bits and the second gives the low four. The
            // first byte is XORed with 0x69. Each later byte is XORed with the previous output
            // byte and with mask, so decoding must run front to back. Any exception, including an
            // empty content, returns an empty string.
            int length = content.length() / 2;
            char[] chars = content.toCharArray();
            byte[] data = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                int high = "".indexOf(chars[pos]) << 4;
                data[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // The key only changes mask; for key 35 it is 0x23 ^ 0x62 = 0x41.
            byte mask = (byte) (key ^ 0x62);
            byte last = (byte) (data[0] ^ 0x69);
            data[0] = last;
            for (int i = 1; i < length; i++) {
                last = (byte) (last ^ data[i] ^ mask);
                data[i] = last;
            }
            return new String(data, "");
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    private static void dismissOnClick(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    public static void openFileNew(Context context, String filePath) {
        try {
            File file = new File(filePath);
            Uri uri;
            // From Android N on, file URIs passed to another app must go through FileProvider. The
            // authority is the package name plus a decrypted suffix, and it has to match the
            // provider declared for this app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + stringDecrypt("", 35), file);
            } else {
                uri = Uri.fromFile(file);
            }
            context.grantUriPermission(context.getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent intent = new Intent(stringDecrypt("", 35));
            intent.addCategory(stringDecrypt("", 35));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The MIME type comes from the file's path, so the system chooser offers apps that
            // handle that type.
            intent.setDataAndType(uri, AndroidFileUtil.getMIMEtype(filePath));
            context.startActivity(intent);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static void copyApkAndShare(Context context) {
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            // 获取应用的apk路径
            File apk = new File(applicationInfo.sourceDir);
            BufferedInputStream in = new BufferedInputStream(new FileInputStream(apk));
            BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(new File(context.getExternalCacheDir(), context.getString(R.string.app_name) + stringDecrypt("", 35))));
            //创建字节数组，作为装载数据的容器
            byte[] data = new byte[1024];
            int len;
            //循环读取数据
            while ((len = in.read(data)) > 0) {
                out.write(data, 0, len);
            }
            out.close();
            in.close();
            // The same cache file is named three times here. On API 24 and above it is shared
            // through FileProvider with the package-name authority, and below that as a file URI.
            Uri contentUri = Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(context, context.getPackageName() + stringDecrypt("", 35), new File(context.getExternalCacheDir(), context.getString(R.string.app_name) + stringDecrypt("", 35))) : Uri.fromFile(new File(context.getExternalCacheDir(), context.getString(R.string.app_name) + stringDecrypt("", 35)));
            Intent intent = new Intent(stringDecrypt("", 35));
            intent.putExtra(stringDecrypt("", 35), contentUri);
            intent.setType(stringDecrypt("", 35));
            // NEW_TASK is needed because this context may not be an Activity and the call comes
            // from a background thread; the read grant lets the receiving app open the content
            // URI.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(intent, stringDecrypt("", 35)));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 通用 - 剪贴板粘贴
    public static String paste(Context context) {
        // Returns an empty string when there is no clipboard service, no primary clip, or a clip
        // with no items; otherwise it returns only the first item's text.
        String clipData = "";
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(stringDecrypt("", 35));
        if (clipboardManager != null && clipboardManager.hasPrimaryClip()) {
            if (clipboardManager.getPrimaryClip().getItemCount() > 0) {
                ClipData.Item item = clipboardManager.getPrimaryClip().getItemAt(0);
                CharSequence addedText = item.getText();
                clipData = String.valueOf(addedText);
            }
        }
        return clipData;
    }

    //  配置动画
    public static void setTransform(View mView, View v1Kernel, View v2Kernel, int time) {
        // beginDelayedTransition must run before the visibility changes. It records the current
        // layout as the start state, and the two setVisibility calls then define the end state it
        // animates to.
        MaterialContainerTransform transform = new MaterialContainerTransform();
        transform.setFadeMode(2);
        // A transparent scrim leaves the content behind the morphing container undimmed. time is
        // the duration in milliseconds.
        transform.setScrimColor(Color.TRANSPARENT);
        transform.setDuration(time);

        transform.setStartView(v1Kernel);
        transform.setEndView(v2Kernel);
        transform.addTarget(v2Kernel);
        // mView is cast to ViewGroup, so it must be a ViewGroup containing both views, or the cast
        // throws ClassCastException.
        TransitionManager.beginDelayedTransition((ViewGroup) mView, transform);

        v1Kernel.setVisibility(View.INVISIBLE);
        v2Kernel.setVisibility(View.VISIBLE);
    }
}
