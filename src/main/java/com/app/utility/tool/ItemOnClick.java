/*
 * Routes a label string to a feature: item() tests the string against decoded labels, and a match
 * starts an Activity, opens an input or choice dialog, saves a wallpaper, or sends an HTTP GET
 * whose result is shown through Utils.CopyDialog. The tests are separate if statements rather than
 * an else-if chain, so control passes through every test, and a string that matches several of
 * them triggers each matching action in order. Input dialogs are built with null button listeners
 * and rewired in an OnShowListener, because the buttons exist only once the dialog is shown, and a
 * replaced listener keeps the dialog open on empty input. The wallpaper worker and the network
 * callbacks share Utils.loadDialog, which each of their outcomes dismisses. Two helpers search and
 * prune a list of maps by a decoded name key, and stringDecrypt turns the encoded literals back
 * into text.
 */
package com.app.utility.tool;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.app.movie.activity.MovieActivity;
import com.app.movie.activity.MovieSearchActivity;
import com.app.music.activity.MusicActivity;
import com.app.atlas.BuyerWelfareActivity;
import com.app.atlas.GameSearchActivity;
import com.app.atlas.HttpRequestFactory;
import com.app.atlas.MusicKgActivity;
import com.app.atlas.NewsActivity;
import com.app.atlas.QqBindingActivity;
import com.app.atlas.R;
import com.app.atlas.RandomBeautiesActivity;
import com.app.atlas.ShortVideoActivity;
import com.app.atlas.VideoParseActivity;
import com.app.xxrjk.databinding.DialogEditsBinding;
import com.app.tool.activity.AbbreviationActivity;
import com.app.tool.activity.AppManagerActivity;
import com.app.tool.activity.AppSearchActivity;
import com.app.tool.activity.AtlasParseActivity;
import com.app.tool.activity.AvatarActivity;
import com.app.tool.activity.AvatarMakeActivity;
import com.app.tool.activity.AvatarOneActivity;
import com.app.tool.activity.Base64Activity;
import com.app.tool.activity.BeautyVideoActivity;
import com.app.tool.activity.BilibiliCoverActivity;
import com.app.tool.activity.BrainsActivity;
import com.app.tool.activity.CameraWallActivity;
import com.app.tool.activity.CompassActivity;
import com.app.tool.activity.DayReadActivity;
import com.app.tool.activity.DecibelActivity;
import com.app.tool.activity.DictionaryActivity;
import com.app.tool.activity.DiskSearchActivity;
import com.app.tool.activity.DrawActivity;
import com.app.tool.activity.ExpressActivity;
import com.app.tool.activity.ExtractAudioActivity;
import com.app.tool.activity.FloatTimeActivity;
import com.app.tool.activity.FolderCleanActivity;
import com.app.tool.activity.FontSizeActivity;
import com.app.tool.activity.HistoryActivity;
import com.app.tool.activity.HotSearchActivity;
import com.app.tool.activity.IconSearchActivity;
import com.app.tool.activity.IdCardActivity;
import com.app.tool.activity.IdiomActivity;
import com.app.tool.activity.IptvActivity;
import com.app.tool.activity.JsonFormatActivity;
import com.app.tool.activity.LanzouUrlActivity;
import com.app.tool.activity.LedActivity;
import com.app.tool.activity.LengthActivity;
import com.app.tool.activity.LevelActivity;
import com.app.tool.activity.LrcSearchActivity;
import com.app.tool.activity.LuckyWheelActivity;
import com.app.tool.activity.MiniEnglishActivity;
import com.app.tool.activity.MorseActivity;
import com.app.tool.activity.PhoneAttributionActivity;
import com.app.tool.activity.PianoActivity;
import com.app.tool.activity.PictureBingActivity;
import com.app.tool.activity.PictureClarityActivity;
import com.app.tool.activity.PictureColorActivity;
import com.app.tool.activity.PictureColorMakeActivity;
import com.app.tool.activity.PictureCompressActivity;
import com.app.tool.activity.PictureGreyActivity;
import com.app.tool.activity.PictureHideActivity;
import com.app.tool.activity.PictureNineActivity;
import com.app.tool.activity.PictureSketchActivity;
import com.app.tool.activity.PictureTextActivity;
import com.app.tool.activity.PictureUrlActivity;
import com.app.tool.activity.PictureWaterActivity;
import com.app.tool.activity.PlacardActivity;
import com.app.tool.activity.ProtractorActivity;
import com.app.tool.activity.RandomActivity;
import com.app.tool.activity.Rc4Activity;
import com.app.tool.activity.RelationActivity;
import com.app.tool.activity.RubbishActivity;
import com.app.tool.activity.RulerActivity;
import com.app.tool.activity.ScreenActivity;
import com.app.tool.activity.SearchPictureActivity;
import com.app.tool.activity.SgameImageActivity;
import com.app.tool.activity.SgameInfoActivity;
import com.app.tool.activity.SgameQueryActivity;
import com.app.tool.activity.ShortVideoTestActivity;
import com.app.tool.activity.SpecialTextActivity;
import com.app.tool.activity.StickerSearchActivity;
import com.app.tool.activity.TextReplaceActivity;
import com.app.tool.activity.TimeActivity;
import com.app.tool.activity.TranslationActivity;
import com.app.tool.activity.VolumeActivity;
import com.app.tool.activity.WallpaperOneActivity;
import com.app.tool.activity.WallpaperSearchActivity;
import com.app.tool.activity.WebCodeActivity;
import com.app.tool.activity.WechatCoverActivity;
import com.app.tool.activity.WordBoardActivity;
import com.app.xxrjk.tool.utils.DeviceInfoUtils;
import com.app.xxrjk.utils.FileUtil;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import com.zhy.http.okhttp.builder.GetBuilder;

import com.zhy.http.okhttp.callback.StringCallback;

import com.google.gson.JsonSyntaxException;

import com.google.gson.Gson;

import okhttp3.Call;

import com.google.gson.reflect.TypeToken;

/**
 * Holds only static members, so callers use item() and the helpers without an instance. The nested
 * listener and runnable classes carry the context, dialog and binding that each later callback
 * needs.
 */
public class ItemOnClick {
    /**
     * s must be non-null, because the first test already calls s.contains. Most branches build an
     * explicit Intent for one Activity class, put s under a decoded extra key and start it with
     * the given context, so the label travels on to the launched screen. No test short-circuits
     * the rest, so within one call the order of the ifs is the order in which matching screens and
     * dialogs appear. The wallpaper branch casts context to Activity, so callers should pass an
     * Activity.
     */
    public static void item(Context context, String s) {
        // A contains test matches the decoded text anywhere inside s, while an equals test further
        // down needs the whole label to match. Switching a test from one form to the other changes
        // which labels reach that branch.
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, MusicKgActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, NewsActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        // An exact match opens this screen with no extra, unlike the contains branches, which
        // forward s.
        if (s.equals(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, QqBindingActivity.class);
            context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, GameSearchActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.equals(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, BuyerWelfareActivity.class);
            context.startActivity(intent);
        }
        // Opens a text-input dialog whose confirm step only checks that something was typed.
        // DialogEditButtonListener dismisses the dialog on non-empty input and passes the text
        // nowhere.
        if (s.contains(stringDecrypt("", 72))) {
            DialogEditsBinding dialogEditsBinding=DialogEditsBinding.inflate(LayoutInflater.from(context));
            // Null listeners still make the builder create both buttons. Their click handling is
            // replaced in the show listener below, so a click no longer closes the dialog
            // automatically.
            AlertDialog dialog =new MaterialAlertDialogBuilder(context)
                    .setPositiveButton(stringDecrypt("", 72),null)
                    .setNegativeButton(stringDecrypt("", 72),null)
                    .create();
            dialog.setTitle(stringDecrypt("", 72));
            dialog.setMessage(stringDecrypt("", 72));
            // setView attaches the root of the inflated binding, so textInputLayout and
            // textInputEditText below are the views inside this dialog.
            dialog.setView(dialogEditsBinding.getRoot());
            dialogEditsBinding.textInputLayout.setHint(stringDecrypt("", 72));
            // Any edit clears an earlier empty-input error, so the message disappears as soon as
            // the user types after a rejected confirm.
            dialogEditsBinding.textInputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    dialogEditsBinding.textInputLayout.setErrorEnabled(false);
                }
                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // getButton returns the buttons only after the dialog has been shown. The listeners
            // are therefore attached in onShow; fetching the buttons before show() would give
            // null, and setting a listener on null would throw.
            dialog.setOnShowListener(dialogInterface -> {
                View btPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                View btNegative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                // Replacing the positive button's listener bypasses AlertDialog's automatic
                // dismiss. DialogEditButtonListener then decides: empty input shows an error and
                // keeps the dialog open, otherwise the dialog is dismissed.
                btPositive.setOnClickListener(new DialogEditButtonListener(dialog,dialogEditsBinding));
                btNegative.setOnClickListener(v -> dialog.dismiss());
            });
            dialog.show();
        }
        // Exact match that opens MusicActivity and, unlike the earlier exact-match launches, still
        // forwards s as the extra.
        if (s.equals(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, MusicActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.equals(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, MovieActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, SpecialTextActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, JsonFormatActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, BilibiliCoverActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, PhoneAttributionActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, DictionaryActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, IdiomActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, WechatCoverActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, FloatTimeActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, FolderCleanActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))){
            Intent intent = new Intent(context, BeautyVideoActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, LrcSearchActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, IdCardActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.equals(stringDecrypt("", 72))){
            Intent intent = new Intent(context, MusicActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        // Either of two decoded fragments in s opens ShortVideoActivity. The || decodes and tests
        // the second fragment only when the first does not match.
        if (s.contains(stringDecrypt("", 72)) || s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, ShortVideoActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, RulerActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, HistoryActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }


        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, DrawActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, CompassActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, LevelActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, ProtractorActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))){
            Intent intent = new Intent(context, DecibelActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, LedActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, TimeActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, TranslationActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }


        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, DayReadActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, IptvActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, HotSearchActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);

        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, WordBoardActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, RandomBeautiesActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, CameraWallActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, FontSizeActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, ScreenActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, AppManagerActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }

        // Offers two wallpapers in a single-choice list and saves the chosen one through
        // Utils.SaveImage on a worker thread. The media scanner then indexes the saved file before
        // a toast reports it.
        if (s.contains(stringDecrypt("", 72))) {
            // The two entries sit at list positions 0 and 1, which pick getWallpaper_1 and
            // getWallpaper_2 in the positive handler.
            CharSequence[] charSequences = {stringDecrypt("", 72),stringDecrypt("", 72)};
            AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                    .setPositiveButton(stringDecrypt("", 72), (dialog1, which) -> {
                        AlertDialog alertDialog = (AlertDialog) dialog1;
                        ListView listView = alertDialog.getListView();
                        // getCheckedItemPosition returns -1 when no row is checked.
                        // setSingleChoiceItems pre-checks row 0, so a normal confirm yields 0 or
                        // 1. On -1 nothing is saved and no loading dialog appears.
                        int radio = listView.getCheckedItemPosition();
                        if (radio != -1) {
                            // The loading dialog is shown on the UI thread before the worker
                            // starts. Each path of the worker below ends by dismissing
                            // Utils.loadDialog, either directly or in the scan callback.
                            Utils.LoadingDialog(context);
                            if (radio == 0) {
                                // Saving runs on a new Thread so the image work stays off the UI
                                // thread. The thread is not joined, so the click handler returns
                                // at once.
                                new Thread(() -> {
                                    try {
                                        // The target folder is a decoded prefix, then the app name
                                        // from R.string.app_name, then a decoded suffix; the third
                                        // argument is also decoded. A null result means no file
                                        // path came back.
                                        String path = Utils.SaveImage(context, Utils.getWallpaper_1(context),
                                                stringDecrypt("", 72) + context.getString(R.string.app_name)
                                                        + stringDecrypt("", 72), stringDecrypt("", 72));
                                        // Only a real path goes to the media scanner. On null the
                                        // loading dialog is closed and no toast is shown.
                                        if (path != null) {
                                            // scanFile indexes the new file; with a null MIME type
                                            // array the scanner infers the type from the file
                                            // extension. MediaScanCallback finishes the flow when
                                            // the scan completes.
                                            MediaScannerConnection.scanFile(context, new String[]{path}, null,
                                                    new MediaScanCallback(context, path));
                                        } else {
                                            Utils.loadDialog.dismiss();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // A failure closes the loading dialog and posts
                                        // ContextRunnable to the UI thread, because a Toast cannot
                                        // be shown from this worker thread. The cast requires the
                                        // context to be an Activity.
                                        Utils.loadDialog.dismiss();
                                        ((Activity) context).runOnUiThread(new ContextRunnable(context));
                                    }
                                }).start();
                            }
                            // Same steps as row 0, but with the second wallpaper. The scan is
                            // handled by MediaScanResultCallback, whose toast comes from
                            // ToastWorker instead of StringContextRunnable and has the same text.
                            if (radio == 1) {
                                new Thread(() -> {
                                    try {
                                        String path = Utils.SaveImage(context, Utils.getWallpaper_2(context),
                                                stringDecrypt("", 72) + context.getString(R.string.app_name)
                                                        + stringDecrypt("", 72), stringDecrypt("", 72));
                                        if (path != null) {
                                            MediaScannerConnection.scanFile(context, new String[]{path}, null,
                                                    new MediaScanResultCallback(context, path));
                                        } else {
                                            Utils.loadDialog.dismiss();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Utils.loadDialog.dismiss();
                                        ((Activity) context).runOnUiThread(new ContextRunnable(context));
                                    }
                                }).start();

                            }

                        }
                    })
                    .setNegativeButton(stringDecrypt("", 72), null)
                    .setSingleChoiceItems(charSequences,0,null)
                    .create();
            dialog.setTitle(stringDecrypt("", 72));
            dialog.show();
        }
        // Shows the full device information from DeviceInfoUtils.getDeviceAllInfo in the copy
        // dialog under a decoded title; no Activity is started.
        if (s.contains(stringDecrypt("", 72))) {
            Utils.CopyDialog(context,stringDecrypt("", 72),
                    DeviceInfoUtils.getDeviceAllInfo(context));
        }
        if (s.contains(stringDecrypt("", 72))) {
            // The explicit ComponentName takes its package and class from decoded strings.
            // startActivity throws ActivityNotFoundException when that component is absent; the
            // catch only prints the exception, so the tap then has no visible effect.
            try {
                Intent intent = new Intent();
                ComponentName comp = new ComponentName(stringDecrypt("", 72),
                        stringDecrypt("", 72));
                intent.setComponent(comp);
                context.startActivity(intent);
            } catch (Exception e) { e.printStackTrace();}
        }
        if (s.contains(stringDecrypt("", 72))){
            Intent intent = new Intent(context, AvatarMakeActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);

        }
        if (s.contains(stringDecrypt("", 72))){
            Intent intent = new Intent(context, PictureClarityActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, PictureWaterActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, PictureNineActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, PictureSketchActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, WallpaperOneActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, AvatarOneActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, AvatarActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, PictureUrlActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, PictureColorActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, PictureHideActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, PictureColorMakeActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, SgameImageActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, SearchPictureActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, SgameInfoActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, PictureGreyActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, PictureTextActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }

        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, PictureBingActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }

        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, PlacardActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, PictureCompressActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }

        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, AppSearchActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, DiskSearchActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, MovieSearchActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, IconSearchActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, StickerSearchActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, WallpaperSearchActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, AbbreviationActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, SgameQueryActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, RubbishActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, ExpressActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, AtlasParseActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, ExtractAudioActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent=new Intent(context, LanzouUrlActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, VideoParseActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);

        }
        if (s.contains(stringDecrypt("", 72))){
            Intent intent = new Intent(context, ShortVideoTestActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        // Fetches text from a decoded URL and shows the response body as-is in the copy dialog.
        // When Utils.isVPNConnected reports a VPN, the branch does nothing: no request is made and
        // no loading dialog appears.
        if (s.contains(stringDecrypt("", 72))) {
            if (!Utils.isVPNConnected(context)) {
                // HttpRequestFactory.showLoading returns the GetBuilder used for this request. The
                // callbacks below dismiss Utils.loadDialog on both success and error.
                GetBuilder request = HttpRequestFactory.showLoading(context);
                request.url(stringDecrypt("", 72));
                // The header value is the device's default WebView user-agent string from
                // WebSettings.getDefaultUserAgent, sent under a decoded header name.
                request.addHeader(stringDecrypt("", 72), WebSettings.getDefaultUserAgent(context));
                // build().execute queues the GET and returns at once. The outcome arrives later in
                // onError or onResponse of this anonymous StringCallback.
                request.build().execute(new StringCallback() {
                    // 此回调内的字符串使用自己的密钥解密
                    public static String stringDecrypt(String s, int key) {
                        // This static method shadows the outer stringDecrypt. Inside the callback,
                        // an unqualified call resolves to the innermost class that declares the
                        // name, so the labels here use this callback's constants. Calls outside
                        // the callback, such as the URL above, still go to
                        // ItemOnClick.stringDecrypt.
                        try {
                            int length = s.length() / 2;
                            char[] chars = s.toCharArray();
                            byte[] bytes = new byte[length];
                            for (int index = 0; index < length; index++) {
                                int pos = index * 2;
                                int high = "".indexOf(chars[pos]) << 4;
                                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                            }
                            // Same steps as ItemOnClick.stringDecrypt except for the two
                            // constants: the mask is key ^ 0x1d and the first byte is XORed with
                            // 0x2f. For the key 110 used below, the mask is 0x6E ^ 0x1D = 0x73.
                            byte mask = (byte) (key ^ 0x1d);
                            byte current = (byte) (bytes[0] ^ 0x2f);
                            bytes[0] = current;
                            for (int index = 1; index < length; index++) {
                                current = (byte) (current ^ bytes[index] ^ mask);
                                bytes[index] = current;
                            }
                            return new String(bytes, "");
                        } catch (Exception e) {
                            e.printStackTrace();
                            return "";
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A failed request only closes the loading dialog; the user sees no
                        // message.
                        Utils.loadDialog.dismiss();
                    }
                    @Override
                    public void onResponse(String s, int i) {
                        Utils.loadDialog.dismiss();
                        // The whole body is shown under a decoded title, with no parsing.
                        Utils.CopyDialog(context,stringDecrypt("", 110),s);
                    }
                });
            }
        }
        // && evaluates left to right, so isVPNConnected is consulted only when the label matches.
        // With a VPN the branch is skipped entirely, the same outcome as the nested form above.
        if (s.contains(stringDecrypt("", 72)) && !Utils.isVPNConnected(context)){
            GetBuilder request = HttpRequestFactory.showLoading(context);
            request.url(stringDecrypt("", 72));
            request.addHeader(stringDecrypt("", 72), WebSettings.getDefaultUserAgent(context));
            request.build().execute(new StringCallback() {
                // 此回调内的字符串使用自己的密钥解密
                public static String stringDecrypt(String s, int key) {
                    try {
                        int length = s.length() / 2;
                        char[] chars = s.toCharArray();
                        byte[] bytes = new byte[length];
                        for (int index = 0; index < length; index++) {
                            int pos = index * 2;
                            int high = "".indexOf(chars[pos]) << 4;
                            bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                        }
                        // Here the mask is key ^ 0x64 and the seed constant is 0x58. For the key
                        // 24 used below, the mask is 0x18 ^ 0x64 = 0x7C.
                        byte mask = (byte) (key ^ 0x64);
                        byte current = (byte) (bytes[0] ^ 0x58);
                        bytes[0] = current;
                        for (int index = 1; index < length; index++) {
                            current = (byte) (current ^ bytes[index] ^ mask);
                            bytes[index] = current;
                        }
                        return new String(bytes, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }

                @Override
                public void onError(Call call, Exception e, int i) {
                    Utils.loadDialog.dismiss();
                }
                @Override
                public void onResponse(String s, int i) {
                    Utils.loadDialog.dismiss();
                    try {
                        // The body is read as a generic map. The TypeToken carries HashMap<String,
                        // Object> past erasure so that Gson builds a HashMap.
                        HashMap<String, Object> dataHashMap = new Gson().fromJson(s,
                                new TypeToken<HashMap<String, Object>>() {}.getType());
                        // A nested object comes back from the first parse as Gson's own map type,
                        // so it is written back to JSON and parsed again into a HashMap. If the
                        // decoded key is missing, get returns null, toJson gives "null", fromJson
                        // gives null, and the next get throws NullPointerException, which is
                        // caught below.
                        HashMap<String, Object> hashMap = new Gson().fromJson(new Gson().toJson(dataHashMap.get(stringDecrypt("", 24))),
                                new TypeToken<HashMap<String, Object>>() {}.getType());
                        // String.valueOf renders whatever the inner key holds. Gson reads untyped
                        // JSON numbers as Double, so a value of 5 shows as 5.0, and a missing
                        // inner key shows as the text null.
                        Utils.CopyDialog(context,stringDecrypt("", 24), String.valueOf(hashMap.get(stringDecrypt("", 24))));
                    } catch (JsonSyntaxException | NullPointerException e) {
                        // Malformed JSON or a missing outer level ends here. The loading dialog is
                        // already closed, so the tap ends without a message.
                        e.printStackTrace();
                    }

                }
            });

        }
        if (s.contains(stringDecrypt("", 72)) && !Utils.isVPNConnected(context)){
            GetBuilder request = HttpRequestFactory.showLoading(context);
            request.url(stringDecrypt("", 72));
            request.addHeader(stringDecrypt("", 72), WebSettings.getDefaultUserAgent(context));
            request.build().execute(new StringCallback() {
                // 此回调内的字符串使用自己的密钥解密
                public static String stringDecrypt(String s, int key) {
                    try {
                        int length = s.length() / 2;
                        char[] chars = s.toCharArray();
                        byte[] bytes = new byte[length];
                        for (int index = 0; index < length; index++) {
                            int pos = index * 2;
                            int high = "".indexOf(chars[pos]) << 4;
                            bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                        }
                        // Here the mask is key ^ 0x30 and the seed constant is 0x5e. For the key
                        // 65 used below, the mask is 0x41 ^ 0x30 = 0x71.
                        byte mask = (byte) (key ^ 0x30);
                        byte current = (byte) (bytes[0] ^ 0x5e);
                        bytes[0] = current;
                        for (int index = 1; index < length; index++) {
                            current = (byte) (current ^ bytes[index] ^ mask);
                            bytes[index] = current;
                        }
                        return new String(bytes, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }

                @Override
                public void onError(Call call, Exception e, int i) {
                    Utils.loadDialog.dismiss();
                }
                @Override
                public void onResponse(String s, int i) {
                    Utils.loadDialog.dismiss();
                    // Like the first request branch, the raw body is shown without parsing.
                    Utils.CopyDialog(context,stringDecrypt("", 65),s);

                }
            });

        }
        if (s.contains(stringDecrypt("", 72)) && !Utils.isVPNConnected(context)){
            GetBuilder request = HttpRequestFactory.showLoading(context);
            request.url(stringDecrypt("", 72));
            request.addHeader(stringDecrypt("", 72), WebSettings.getDefaultUserAgent(context));
            request.build().execute(new StringCallback() {
                // 此回调内的字符串使用自己的密钥解密
                public static String stringDecrypt(String s, int key) {
                    try {
                        int length = s.length() / 2;
                        char[] chars = s.toCharArray();
                        byte[] bytes = new byte[length];
                        for (int index = 0; index < length; index++) {
                            int pos = index * 2;
                            int high = "".indexOf(chars[pos]) << 4;
                            bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                        }
                        // Here the mask is key ^ 0x45 and the seed constant is 0x47. For the key
                        // 120 used below, the mask is 0x78 ^ 0x45 = 0x3D.
                        byte mask = (byte) (key ^ 0x45);
                        byte current = (byte) (bytes[0] ^ 0x47);
                        bytes[0] = current;
                        for (int index = 1; index < length; index++) {
                            current = (byte) (current ^ bytes[index] ^ mask);
                            bytes[index] = current;
                        }
                        return new String(bytes, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }

                @Override
                public void onError(Call call, Exception e, int i) {
                    Utils.loadDialog.dismiss();
                }
                @Override
                public void onResponse(String s, int i) {
                    Utils.loadDialog.dismiss();
                    try {
                        HashMap<String, Object> dataHashMap = new Gson().fromJson(s,
                                new TypeToken<HashMap<String, Object>>() {}.getType());
                        // The same two-level read as the earlier branch, with keys decoded by this
                        // callback's own constants.
                        HashMap<String, Object> hashMap = new Gson().fromJson(new Gson().toJson(dataHashMap.get(stringDecrypt("", 120))),
                                new TypeToken<HashMap<String, Object>>() {}.getType());
                        Utils.CopyDialog(context, stringDecrypt("", 120),String.valueOf(hashMap.get(stringDecrypt("", 120))));
                    } catch (JsonSyntaxException | NullPointerException e) {
                        e.printStackTrace();
                    }

                }
            });

        }
        // Unlike the earlier request branches, this request adds no user-agent header.
        if (s.contains(stringDecrypt("", 72)) && !Utils.isVPNConnected(context)){
            GetBuilder request = HttpRequestFactory.showLoading(context);
            request.url(stringDecrypt("", 72));
            request.build().execute(new StringCallback() {
                // 此回调内的字符串使用自己的密钥解密
                public static String stringDecrypt(String s, int key) {
                    try {
                        int length = s.length() / 2;
                        char[] chars = s.toCharArray();
                        byte[] bytes = new byte[length];
                        for (int index = 0; index < length; index++) {
                            int pos = index * 2;
                            int high = "".indexOf(chars[pos]) << 4;
                            bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                        }
                        // Here the mask is key ^ 0x6a and the seed constant is 0x65. For the key
                        // 102 used below, the mask is 0x66 ^ 0x6A = 0x0C.
                        byte mask = (byte) (key ^ 0x6a);
                        byte current = (byte) (bytes[0] ^ 0x65);
                        bytes[0] = current;
                        for (int index = 1; index < length; index++) {
                            current = (byte) (current ^ bytes[index] ^ mask);
                            bytes[index] = current;
                        }
                        return new String(bytes, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }

                @Override
                public void onError(Call call, Exception e, int i) {
                    Utils.loadDialog.dismiss();
                }

                @Override
                public void onResponse(String s, int i) {
                    Utils.loadDialog.dismiss();
                    try {
                        HashMap<String, Object> dataHashMap = new Gson().fromJson(s,
                                new TypeToken<HashMap<String, Object>>() {}.getType());
                        // Only one level is read: the top-level value under the decoded key is
                        // shown, or the text null when that key is absent.
                        Utils.CopyDialog(context,stringDecrypt("", 102), String.valueOf(dataHashMap.get(stringDecrypt("", 102))));
                    } catch (JsonSyntaxException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            });

        }

        // Same VPN guard as above. This branch also reports request failures to the user instead
        // of only closing the loading dialog.
        if (s.contains(stringDecrypt("", 72)) && !Utils.isVPNConnected(context)) {
            GetBuilder request = HttpRequestFactory.showLoading(context);
            request.url(stringDecrypt("", 72));
            request.build().execute(new StringCallback() {
                // 此回调内的字符串使用自己的密钥解密
                public static String stringDecrypt(String s, int key) {
                    try {
                        int length = s.length() / 2;
                        char[] chars = s.toCharArray();
                        byte[] bytes = new byte[length];
                        for (int index = 0; index < length; index++) {
                            int pos = index * 2;
                            int high = "".indexOf(chars[pos]) << 4;
                            bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                        }
                        // Here the mask is key ^ 1 and the seed constant is 0x2e. For the key 6
                        // used below, the mask is 7.
                        byte mask = (byte) (key ^ 1);
                        byte current = (byte) (bytes[0] ^ 0x2e);
                        bytes[0] = current;
                        for (int index = 1; index < length; index++) {
                            current = (byte) (current ^ bytes[index] ^ mask);
                            bytes[index] = current;
                        }
                        return new String(bytes, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }

                @Override
                public void onError(Call call, Exception e, int i) {
                    Utils.loadDialog.dismiss();
                    // e.toString() gives the exception class and message, so a network error
                    // becomes visible and can be copied.
                    Utils.CopyDialog(context, "", e.toString());
                }
                @Override
                public void onResponse(String s, int i) {
                    Utils.loadDialog.dismiss();
                    // String.replace swaps every occurrence of one decoded fragment for another
                    // before display. It is literal text replacement, not a regular expression.
                    Utils.CopyDialog(context, stringDecrypt("", 6),s.replace(stringDecrypt("", 6), stringDecrypt("", 6)));
                }
            });

    }
        // Launch branches resume after the request blocks. They still run when a request branch
        // above also matched.
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, BrainsActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, WebCodeActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, TextReplaceActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
                Intent intent = new Intent(context, MorseActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))){
            Intent intent = new Intent(context, Rc4Activity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))){
            Intent intent = new Intent(context, Base64Activity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, MiniEnglishActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, LengthActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))) {
            Intent intent = new Intent(context, VolumeActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        // Numeric-input dialog. Through DialogEditAltShowListener and DialogEditAltClickListener,
        // its confirm step builds a URI from a decoded prefix, the typed digits and a decoded
        // suffix, then starts an Intent with a decoded action.
        if (s.equals(stringDecrypt("", 72))) {
            DialogEditsBinding dialogEditsBinding=DialogEditsBinding.inflate(LayoutInflater.from(context));
            AlertDialog dialog =new MaterialAlertDialogBuilder(context)
                    .setPositiveButton(stringDecrypt("", 72),null)
                    .setNegativeButton(stringDecrypt("", 72),null)
                    .create();
            dialog.setTitle(stringDecrypt("", 72));
            dialog.setMessage(stringDecrypt("", 72));
            dialog.setView(dialogEditsBinding.getRoot());
            dialogEditsBinding.textInputLayout.setHint(stringDecrypt("", 72));
            // TYPE_CLASS_NUMBER brings up a numeric keyboard. The confirm handlers test only for
            // emptiness before placing the text in the URI.
            dialogEditsBinding.textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            dialogEditsBinding.textInputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {dialogEditsBinding.textInputLayout.setErrorEnabled(false);}
                @Override
                public void afterTextChanged(Editable editable) {}
            });
            // The show listener keeps the context, dialog and binding because it runs later, after
            // show(), when the buttons can be fetched.
            dialog.setOnShowListener(new DialogEditAltShowListener(context,dialog, dialogEditsBinding));
            dialog.show();
        }
        // Same dialog shape, wired through DialogEditShowListener, whose positive button gets
        // DialogEditClickListener.
        if (s.equals(stringDecrypt("", 72))) {
            DialogEditsBinding dialogEditsBinding=DialogEditsBinding.inflate(LayoutInflater.from(context));
            AlertDialog dialog =new MaterialAlertDialogBuilder(context)
                    .setPositiveButton(stringDecrypt("", 72),null)
                    .setNegativeButton(stringDecrypt("", 72),null)
                    .create();
            dialog.setTitle(stringDecrypt("", 72));
            dialog.setMessage(stringDecrypt("", 72));
            dialog.setView(dialogEditsBinding.getRoot());
            dialogEditsBinding.textInputLayout.setHint(stringDecrypt("", 72));
            dialogEditsBinding.textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            dialogEditsBinding.textInputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {dialogEditsBinding.textInputLayout.setErrorEnabled(false);}
                @Override
                public void afterTextChanged(Editable editable) {}
            });
            dialog.setOnShowListener(new DialogEditShowListener(context,dialog, dialogEditsBinding));
            dialog.show();
        }
        // A third copy, wired through DialogShowDispatcher, which puts the same confirm steps in a
        // lambda instead of a separate listener class.
        if (s.equals(stringDecrypt("", 72))) {
            DialogEditsBinding dialogEditsBinding=DialogEditsBinding.inflate(LayoutInflater.from(context));
            AlertDialog dialog =new MaterialAlertDialogBuilder(context)
                    .setPositiveButton(stringDecrypt("", 72),null)
                    .setNegativeButton(stringDecrypt("", 72),null)
                    .create();
            dialog.setTitle(stringDecrypt("", 72));
            dialog.setMessage(stringDecrypt("", 72));
            dialog.setView(dialogEditsBinding.getRoot());
            dialogEditsBinding.textInputLayout.setHint(stringDecrypt("", 72));
            dialogEditsBinding.textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            dialogEditsBinding.textInputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {dialogEditsBinding.textInputLayout.setErrorEnabled(false);}
                @Override
                public void afterTextChanged(Editable editable) {}
            });
            dialog.setOnShowListener(new DialogShowDispatcher(context,dialog, dialogEditsBinding));
            dialog.show();
        }
        if (s.equals(stringDecrypt("", 72))) {
            // Starts an implicit Intent with a decoded action and a parsed decoded URI, so the
            // system picks the app that handles it.
            Intent intent = new Intent(stringDecrypt("", 72), Uri.parse(stringDecrypt("", 72)));
            context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))){
            Intent intent = new Intent(context, PianoActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))){
            Intent intent = new Intent(context, LuckyWheelActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))){
            Intent intent = new Intent(context, RelationActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        if (s.contains(stringDecrypt("", 72))){
            Intent intent = new Intent(context, RandomActivity.class);
            intent.putExtra(stringDecrypt("", 72), s); context.startActivity(intent);
        }
        // Shows a fixed decoded title and text in the copy dialog; s itself is not shown.
        if (s.contains(stringDecrypt("", 72))){
              Utils.CopyDialog(context,stringDecrypt("", 72) ,stringDecrypt("", 72));
        }
    }

    /**
     * Linear scan that returns true at the first map whose value under the decoded name key equals
     * name, and false after the whole list, including an empty one. name must be non-null, because
     * the comparison calls name.equals. A map without the key yields null, which never equals a
     * non-null name.
     */
    public static boolean containsName(ArrayList<HashMap<String, Object>> listItem, String name) {
        for (HashMap<String, Object> item : listItem) {
            if (name.equals(item.get(stringDecrypt("", 72)))) {
                return true;
            }
        }
        return false;
    }
    /**
     * Removes at most one entry: the first map whose decoded name value equals name. Later
     * duplicates stay, and a name that is not found leaves the list unchanged.
     */
    public static void removeItemByName(ArrayList<HashMap<String, Object>> listItem, String name) {
        Iterator<HashMap<String, Object>> iterator = listItem.iterator();
        while (iterator.hasNext()) {
            HashMap<String, Object> item = iterator.next();
            if (name.equals(item.get(stringDecrypt("", 72)))) {
                // Iterator.remove deletes the current map without invalidating the iterator, and
                // break ends the scan after the first match.
                iterator.remove();
                break;
            }
        }
    }

    // Statics that the merged dispatchers of this package and com.app.movie.activity call; each
    // runs the code of the nested class that ItemOnClick itself uses for the same step.
    public static void showToastOne(Context context) {ContextRunnable.showFailureToast(context);}

    /**
     * Confirms a plain input dialog the same way DialogEditButtonListener does: empty text sets
     * the decoded error on textInputLayout, otherwise the dialog is dismissed.
     */
    public static void validateInput(DialogEditsBinding binding, AlertDialog dialog, View v) {
        DialogEditButtonListener.validateInputAndDismiss(binding, dialog, v.getContext(), v);
    }

    /**
     * Despite its name, this forwards to DialogEditClickListener.confirmAndOpenLink. Non-empty
     * input therefore both dismisses the dialog and starts the link Intent.
     */
    public static void validateInputAndDismiss(DialogEditsBinding binding, AlertDialog dialog, Context context, View v) {
        DialogEditClickListener.confirmAndOpenLink(binding, dialog, context, v);
    }

    /**
     * Runs the Alt confirm step: the same empty check, then dismiss and start the Intent built
     * from the decoded prefix, the input and the decoded suffix.
     */
    public static void confirmAndOpenUrl(DialogEditsBinding binding, AlertDialog dialog, Context context, View v) {
        DialogEditAltClickListener.confirmAndOpenLink(binding, dialog, context, v);
    }

    /**
     * Call only after the dialog has been shown, because both buttons are fetched from it and
     * getButton returns null before then.
     */
    public static void setupDialogButtonsWithListeners(AlertDialog dialog, DialogEditsBinding binding, Context context, DialogInterface dialogInterface) {
        DialogEditAltShowListener.setupDialogButtonsWithListeners(dialog, binding, context, dialogInterface);
    }

    /**
     * Same precondition as the method above; the positive button gets DialogEditClickListener
     * instead of the Alt variant.
     */
    public static void setupSearchDialogButtons(AlertDialog dialog, DialogEditsBinding binding, Context context, DialogInterface dialogInterface) {
        DialogEditShowListener.setupDialogButtonsWithListeners(dialog, binding, context, dialogInterface);
    }

    public static void setupExtraDialogButtons(AlertDialog dialog, DialogEditsBinding binding, Context context, DialogInterface dialogInterface) {
        // Creates a throwaway DialogShowDispatcher and calls onShow directly, so the caller
        // decides when the buttons are wired. The dialog must already have been shown.
        new DialogShowDispatcher(context, dialog, binding).onShow(dialogInterface);
    }

    // The save thread of the first wallpaper choice in item().
    public static void saveWallpaperAndScan(Context context) {
        // Runs synchronously on the caller's thread. item()'s choice dialog wraps the same steps
        // in a new Thread; calling this from the UI thread would do the image save there.
        try {
            String path = Utils.SaveImage(context, Utils.getWallpaper_1(context),
                    stringDecrypt("", 72) + context.getString(R.string.app_name)
                            + stringDecrypt("", 72), stringDecrypt("", 72));
            // A null path closes the loading dialog without a toast. A non-null path is left to
            // MediaScanCallback, which closes the dialog after the scan.
            if (path != null) {
                MediaScannerConnection.scanFile(context, new String[]{path}, null,
                        new MediaScanCallback(context, path));
            } else {
                Utils.loadDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any exception the loading dialog is closed and ContextRunnable is posted to the
            // UI thread; the cast needs an Activity context.
            Utils.loadDialog.dismiss();
            ((Activity) context).runOnUiThread(new ContextRunnable(context));
        }
    }

    /**
     * Passes path and uri to MediaScanCallback's step, which broadcasts the URI, closes the
     * loading dialog and posts the saved-path toast.
     */
    public static void onMediaScanned(Context context, String path, String scannedPath, Uri uri) {
        MediaScanCallback.onMediaScanned(context, path, uri);
    }

    /**
     * Shows the saved-path toast at once. Call it on the UI thread, since it builds a Toast
     * directly.
     */
    public static void showExtractToast(Context context, String path) {StringContextRunnable.showJieQuToast(context, path);}

    /**
     * Closes the dialog, with the same body as the negative-button handlers in the show listeners.
     */
    public static void dismissDialogOnClick(AlertDialog dialog, View v) {dialog.dismiss();}

    /**
     * Same body as dismissDialogOnClick.
     */
    public static void dismissAlertDialog(AlertDialog dialog, View v) {dialog.dismiss();}

    // 方法：解密字符串，失败时返回空串
    public static String stringDecrypt(String s, int key) {
        // The whole decode sits in one try, so any failure, from a bad character pair to an
        // unsupported charset name, comes back as the catch result rather than as an exception at
        // the call site.
        try {
            // Two characters encode one byte, so the byte count is half the length. An odd
            // trailing character is dropped by the integer division.
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                // A character's position in the lookup string gives four bits: the first character
                // of a pair fills the high half and the second the low half. For example,
                // positions 4 and 10 give (4 << 4) | 10 = 0x4A.
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // Only key XOR the constant matters here. For the key 72 that item() passes, the mask
            // is 0x48 ^ 0x34 = 0x7C.
            byte mask = (byte) (key ^ 0x34);
            // The first byte is unmasked with a fixed constant and becomes the seed of the chain.
            byte current = (byte) (bytes[0] ^ 0x16);
            bytes[0] = current;
            // Each output byte depends on the previous decoded one: out[i] = out[i-1] ^ in[i] ^
            // mask. With mask 0x7C and input bytes 0x10, 0x20, out[0] = 0x10 ^ 0x16 = 0x06 and
            // out[1] = 0x06 ^ 0x20 ^ 0x7C = 0x5A. A wrong byte therefore corrupts every byte after
            // it.
            for (int index = 1; index < length; index++) {
                current = (byte) (current ^ bytes[index] ^ mask);
                bytes[index] = current;
            }
            // The bytes become text in the charset named by the second argument. A name the
            // platform does not support throws UnsupportedEncodingException, which falls to the
            // catch.
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Positive-button handler for the plain text dialog in item(). It keeps the dialog and its
     * binding so the click can read the field and close the dialog.
     */
    private static class DialogEditButtonListener implements View.OnClickListener {
        private final AlertDialog dialog;
        private final DialogEditsBinding dialogEditsBinding;

        public DialogEditButtonListener(AlertDialog dialog, DialogEditsBinding dialogEditsBinding) {
            this.dialog = dialog;
            this.dialogEditsBinding = dialogEditsBinding;
        }

        /**
         * The click delegates to the static step, which the public validateInput also calls, so
         * both routes share one check.
         */
        @Override
        public void onClick(View v) {validateInputAndDismiss(dialogEditsBinding, dialog, v.getContext(), v);}

        // 方法：处理点击事件逻辑
        private static void validateInputAndDismiss(DialogEditsBinding dialogEditsBinding, AlertDialog dialog, Context context, View v) {
            // TextUtils.isEmpty is true only for null or zero-length text, so whitespace alone
            // counts as input.
            if (TextUtils.isEmpty(dialogEditsBinding.textInputEditText.getText())) {
                // Setting and enabling the error keeps the dialog open with a message. The
                // TextWatcher in item() disables the error again on the next edit.
                dialogEditsBinding.textInputLayout.setError(stringDecrypt("", 72));
                dialogEditsBinding.textInputLayout.setErrorEnabled(true);
            } else {dialog.dismiss();}
        }
    }

    /**
     * Positive-button handler used by DialogEditAltShowListener. It also keeps the context,
     * because on success it starts an Activity.
     */
    private static class DialogEditAltClickListener implements View.OnClickListener{
        private final Context context;
        private final AlertDialog dialog;
        private final DialogEditsBinding dialogEditsBinding;

        public DialogEditAltClickListener(Context context, AlertDialog dialog, DialogEditsBinding dialogEditsBinding) {
            this.context = context;
            this.dialog = dialog;
            this.dialogEditsBinding = dialogEditsBinding;
        }

        @Override
        public void onClick(View v) {confirmAndOpenLink(dialogEditsBinding, dialog, context, v);}

        // 方法：验证输入并执行打开链接的操作
        private static void confirmAndOpenLink(DialogEditsBinding dialogEditsBinding, AlertDialog dialog, Context context, View v) {
            // On empty input the dialog stays open and shows the decoded error.
            if (TextUtils.isEmpty(dialogEditsBinding.textInputEditText.getText())) {
                dialogEditsBinding.textInputLayout.setError(stringDecrypt("", 72));
                dialogEditsBinding.textInputLayout.setErrorEnabled(true);
            } else {
                // The dialog is dismissed before the Intent starts. The typed text is joined
                // unencoded between a decoded prefix and a decoded suffix, so prefix P, input 123
                // and suffix S give P123S, and the action is decoded too.
                dialog.dismiss();
                Intent intent = new Intent(stringDecrypt("", 72),Uri.parse(stringDecrypt("", 72) +
                                dialogEditsBinding.textInputEditText.getText() + stringDecrypt("", 72)));
                context.startActivity(intent);
            }
        }
    }

    /**
     * OnShowListener that attaches DialogEditAltClickListener to the positive button once the
     * dialog is on screen.
     */
    private static class DialogEditAltShowListener implements DialogInterface.OnShowListener{
        private final Context context;
        private final AlertDialog dialog;
        private final DialogEditsBinding dialogEditsBinding;

        public DialogEditAltShowListener(Context context, AlertDialog dialog, DialogEditsBinding dialogEditsBinding) {
            this.context = context;
            this.dialog = dialog;
            this.dialogEditsBinding = dialogEditsBinding;
        }

        @Override
        public void onShow(DialogInterface dialogInterface) {setupDialogButtonsWithListeners(dialog,dialogEditsBinding,context,dialogInterface);}

        private static void setupDialogButtonsWithListeners(AlertDialog dialog, DialogEditsBinding dialogEditsBinding, Context context,DialogInterface dialogInterface) {
            // Both buttons exist here because onShow runs after the dialog is shown.
            // ItemOnClick.setupDialogButtonsWithListeners reaches this same static step and
            // carries the same precondition.
            View btPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            View btNegative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            btPositive.setOnClickListener(new DialogEditAltClickListener(context,dialog,dialogEditsBinding));
            btNegative.setOnClickListener(view -> dialog.dismiss());
        }
    }

    /**
     * Same wiring as DialogEditAltShowListener, except that the positive button gets
     * DialogEditClickListener.
     */
    private static class DialogEditShowListener implements DialogInterface.OnShowListener{
        private final Context context;
        private final AlertDialog dialog;
        private final DialogEditsBinding dialogEditsBinding;

        public DialogEditShowListener(Context context, AlertDialog dialog, DialogEditsBinding dialogEditsBinding) {
            this.context = context;
            this.dialog = dialog;
            this.dialogEditsBinding = dialogEditsBinding;
        }

        @Override
        public void onShow(DialogInterface dialogInterface) {setupDialogButtonsWithListeners(dialog,dialogEditsBinding,context,dialogInterface);}

        private static void setupDialogButtonsWithListeners(AlertDialog dialog, DialogEditsBinding dialogEditsBinding, Context context, DialogInterface dialogInterface) {
            View btPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            View btNegative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            // DialogEditClickListener takes binding, dialog, context, the reverse of the Alt
            // listener's context, dialog, binding; mixing them up will not compile, since the
            // types differ.
            btPositive.setOnClickListener(new DialogEditClickListener(dialogEditsBinding,dialog,context));
            btNegative.setOnClickListener(v -> dialog.dismiss());
        }
    }

    /**
     * Positive-button handler with the same validate, dismiss and launch steps as
     * DialogEditAltClickListener; the public validateInputAndDismiss forwards here.
     */
    private static class DialogEditClickListener implements View.OnClickListener{
        private final DialogEditsBinding dialogEditsBinding;
        private final AlertDialog dialog;
        private final Context context;

        public DialogEditClickListener(DialogEditsBinding dialogEditsBinding, AlertDialog dialog, Context context) {
            this.dialogEditsBinding = dialogEditsBinding;
            this.dialog = dialog;
            this.context = context;
        }

        @Override
        public void onClick(View v) {confirmAndOpenLink(dialogEditsBinding,dialog,context,v);}

        // 方法：验证输入并执行打开链接的操作
        private static void confirmAndOpenLink(DialogEditsBinding dialogEditsBinding, AlertDialog dialog, Context context, View v) {
            // Empty input shows the error and keeps the dialog open.
            if (TextUtils.isEmpty(dialogEditsBinding.textInputEditText.getText())) {
                dialogEditsBinding.textInputLayout.setError(stringDecrypt("", 72));
                dialogEditsBinding.textInputLayout.setErrorEnabled(true);
            } else {
                // Dismisses before launching, as the Alt variant does, then joins the raw input
                // between the decoded prefix and suffix.
                dialog.dismiss();
                Intent intent = new Intent(stringDecrypt("", 72),Uri.parse(stringDecrypt("", 72) +
                                dialogEditsBinding.textInputEditText.getText() + stringDecrypt("", 72)));
                context.startActivity(intent);
            }
        }
    }

    /**
     * Third show listener. It wires the positive button with an inline lambda that holds the same
     * confirm steps, and ItemOnClick.setupExtraDialogButtons instantiates it.
     */
    private static class DialogShowDispatcher implements DialogInterface.OnShowListener{
        private final Context context;
        private final AlertDialog dialog;
        private final DialogEditsBinding dialogEditsBinding;

        public DialogShowDispatcher(Context context, AlertDialog dialog, DialogEditsBinding dialogEditsBinding) {
            this.context = context;
            this.dialog = dialog;
            this.dialogEditsBinding = dialogEditsBinding;
        }

        @Override
        public void onShow(DialogInterface dialogInterface) {
            View btPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            View btNegative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            // The lambda reads the field at click time, so the URI uses whatever is typed when
            // confirm is pressed.
            btPositive.setOnClickListener(v -> {
                if (TextUtils.isEmpty(dialogEditsBinding.textInputEditText.getText())) {
                    dialogEditsBinding.textInputLayout.setError(stringDecrypt("", 72));
                    dialogEditsBinding.textInputLayout.setErrorEnabled(true);
                } else {
                    dialog.dismiss();
                    Intent intent = new Intent(stringDecrypt("", 72),Uri.parse(stringDecrypt("", 72) +
                                    dialogEditsBinding.textInputEditText.getText() + stringDecrypt("", 72)));
                    context.startActivity(intent);
                }
            });
            // The negative button just closes the dialog.
            btNegative.setOnClickListener(v -> dialog.dismiss());
        }
    }

    /**
     * Scan-complete listener for the first wallpaper. It keeps the saved path because the toast
     * text is built from that path.
     */
    private static class MediaScanCallback implements MediaScannerConnection.OnScanCompletedListener {
        private final Context context;
        private final String itemPath;

        public MediaScanCallback(Context context, String itemPath) {
            this.context = context;
            this.itemPath = itemPath;
        }

        /**
         * onScanCompleted can arrive on a scanner thread, which is why the static step posts its
         * toast through runOnUiThread.
         */
        @Override
        public void onScanCompleted(String s, Uri uri) {onMediaScanned(context,itemPath,uri);}

        // 方法：媒体扫描回调，处理扫描完成后的操作
        private static void onMediaScanned(Context context,String itemPath,Uri uri) {
            // Broadcasts an Intent with a decoded action and the scanned URI as data. The URI is
            // null when the scan failed, and setData then leaves the Intent without data.
            Intent scanIntent = new Intent(stringDecrypt("", 72));
            scanIntent.setData(uri);
            context.sendBroadcast(scanIntent);
            // Closes the loading dialog that the choice dialog's click handler opened, on the
            // success path.
            Utils.loadDialog.dismiss();
            ((Activity) context).runOnUiThread(new StringContextRunnable(context, itemPath));
        }
    }
    /**
     * Runnable that the failure paths of the wallpaper save post to the UI thread.
     */
    private static class ContextRunnable implements Runnable{
        private final Context context;

        public ContextRunnable(Context context) {
            this.context = context;
        }

        @Override
        public void run() {showFailureToast(context);}

        // 方法：保存壁纸出错时显示提示
        private static void showFailureToast(Context context) {
            // A short toast with decoded text, so it carries no detail about the exception.
            Toast.makeText(context, stringDecrypt("", 72), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Runnable that shows the saved-wallpaper toast for MediaScanCallback; the public
     * showExtractToast reaches the same step.
     */
    private static class StringContextRunnable implements Runnable{
        private final Context context;
        private final String itemPath;

        public StringContextRunnable(Context context, String itemPath) {
            this.context = context;
            this.itemPath = itemPath;
        }

        @Override
        public void run() {showJieQuToast(context,itemPath);}

        private static void showJieQuToast(Context context,String itemPath) {
            // The toast text is a decoded prefix followed by what Utils.JieQu returns for the
            // saved path, the external storage directory from FileUtil and a literal fourth
            // argument.
            Toast.makeText(context,stringDecrypt("",72) +
                    Utils.JieQu(context,itemPath, FileUtil.getExternalStorageDir(),""),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same body as StringContextRunnable, used by MediaScanResultCallback for the second
     * wallpaper.
     */
    private static class ToastWorker implements Runnable{
        private final Context context;
        private final String itemPath;

        public ToastWorker(Context context, String itemPath) {
            this.context = context;
            this.itemPath = itemPath;
        }

        @Override
        public void run() {showToast(context,itemPath);}

        private static void showToast(Context context, String itemPath) {
            // Builds the same text as the first wallpaper's toast, so the message does not depend
            // on which row was saved.
            Toast.makeText(context, stringDecrypt("", 72) +
                    Utils.JieQu(context,itemPath, FileUtil.getExternalStorageDir(),""), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Scan-complete listener for the second wallpaper; it matches MediaScanCallback except that it
     * posts ToastWorker.
     */
    private static class MediaScanResultCallback implements MediaScannerConnection.OnScanCompletedListener {
        private final Context context;
        private final String itemPath;

        public MediaScanResultCallback(Context context, String itemPath) {
            this.context = context;
            this.itemPath = itemPath;
        }

        @Override
        public void onScanCompleted(String s, Uri uri) {onMediaScanComplete(context,itemPath,uri);}

        private static void onMediaScanComplete(Context context,String itemPath,Uri uri) {
            // Same broadcast and dismissal as MediaScanCallback. The toast is posted through the
            // Activity's runOnUiThread because a Toast must be built on the UI thread.
            Intent scanIntent = new Intent(stringDecrypt("", 72));
            scanIntent.setData(uri);
            context.sendBroadcast(scanIntent);
            Utils.loadDialog.dismiss();
            ((Activity) context).runOnUiThread(new ToastWorker(context, itemPath));
        }
    }
}
