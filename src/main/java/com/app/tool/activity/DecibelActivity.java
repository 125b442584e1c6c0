/*
 * Shows a live sound-level reading on the compassServant dial. Each resume checks two runtime
 * permissions through XXPermissions, then either starts MyMediaRecorder writing to a file from
 * FileUtil or shows a dialog that asks for them. Once recording starts, a main-thread Handler
 * reads the recorder's maximum amplitude every 100 ms, turns it into decibels with 20·log10,
 * passes that through World.setDbCount and moves the pointer. onPause and onDestroy cancel the
 * polling message and delete the recorder, so initData must have created both before any lifecycle
 * callback touches them.
 */
package com.app.tool.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityDecibelBinding;
import com.app.xxrjk.tool.utils.sound.FileUtil;
import com.app.xxrjk.tool.utils.sound.MyMediaRecorder;
import com.app.xxrjk.tool.utils.sound.World;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.hjq.permissions.XXPermissions;

public class DecibelActivity extends BaseActivity<ActivityDecibelBinding> {
    /**
     * What code of the single polling message; scheduling and removeMessages both use it, which is
     * what lets the loop be cancelled.
     */
    private static final int msgWhat = 4097;
    /**
     * Polling interval in milliseconds; the send calls below pass the literal 100L instead.
     */
    private static final int refreshTime = 100;
    private Handler mHandler;
    private MyMediaRecorder mRecorder;
    /**
     * Holds the last raw amplitude read from the recorder, not decibels; the starting 10000 is
     * overwritten on the first tick.
     */
    private float volume = 10000.0f;

    /**
     * onResume uses this result to choose between recording and prompting; the two permission
     * names go into one list so XXPermissions checks them together.
     */
    private boolean checkPermission() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(stringDecrypt("", 109));
        arrayList.add(stringDecrypt("", 109));
        return XXPermissions.isGranted(this, arrayList);
    }

    @Override
    public void initActivity(Bundle bundle) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        // The status and navigation bars are hidden and the screen goes full screen; the settings
        // take effect only at init().
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
        immersionBar.fullScreen(true);
        immersionBar.init();
        // initView runs before initData, so the dial is set to zero before the handler and
        // recorder exist.
        initView();
        initData();
    }

    private void getPermission() {
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(this.context);
        // Null listeners still create both buttons; the real click handlers are attached in
        // onPermissionDialogShow once the dialog is showing.
        AlertDialog create = materialAlertDialogBuilder.setPositiveButton(stringDecrypt("", 109), (DialogInterface.OnClickListener) null).setNegativeButton(stringDecrypt("", 109), (DialogInterface.OnClickListener) null).create();
        create.setTitle(stringDecrypt("", 109));
        create.setMessage(stringDecrypt("", 109));
        create.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public final void onShow(DialogInterface dialogInterface) {
                DecibelActivity.this.onPermissionDialogShow(create, dialogInterface);
            }
        });
        create.show();
    }

    // Buttons are wired after showing so that a click does not auto-dismiss the dialog.
    private void onPermissionDialogShow(final AlertDialog alertDialog, DialogInterface dialogInterface) {
        // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE.
        View button = alertDialog.getButton(-1);
        alertDialog.getButton(-2).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                alertDialog.dismiss();
                // Refusing closes this screen instead of leaving it open without a recording.
                DecibelActivity.this.supportFinishAfterTransition();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DecibelActivity.this.onPermissionConfirm(alertDialog, view);
            }
        });
    }

    /**
     * Asks for the same two permissions that checkPermission tests; the outcome goes to
     * PermissionResultDispatcher, which holds this activity.
     */
    private void onPermissionConfirm(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
        XXPermissions failureCallbackWithDispatcher = XXPermissions.with(this.context);
        failureCallbackWithDispatcher.permission(stringDecrypt("", 109));
        failureCallbackWithDispatcher.permission(stringDecrypt("", 109));
        failureCallbackWithDispatcher.request(new PermissionResultDispatcher(this));
    }

    /**
     * The list is not read; granted only picks which of two short toasts (0 is Toast.LENGTH_SHORT)
     * appears.
     */
    private void showPermissionToast(List list, boolean granted) {
        if (granted) {
            Toast.makeText(this.context, stringDecrypt("", 109), 0).show();
        } else {
            Toast.makeText(this.context, stringDecrypt("", 109), 0).show();
        }
    }

    private static void onServantEvent() {
        // Servant events need no handling here.
    }

    /**
     * Only the first tick is queued here; each later tick is queued by handleMessage itself.
     */
    private void startListenAudio() {
        this.mHandler.sendEmptyMessageDelayed(msgWhat, 100L);
    }

    /**
     * Input length is halved, so an odd trailing character is ignored. For each pair, the first
     * character's table index becomes the high nibble and the second's the low nibble. The first
     * byte is XORed with 0x7b, and each later byte with the previous output and the mask. For key
     * 109 (0x6D) the mask is 0x6D ^ 0x21 = 0x4C.
     */
    public static String stringDecrypt(String encoded, int key) {
        try {
            // Maps each character pair through a lookup table into a byte, then reverses the chained XOR.
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            byte mask = (byte) (key ^ 0x21);
            byte previous = (byte) (bytes[0] ^ 0x7b);
            bytes[0] = previous;
            for (int index = 1; index < length; index++) {
                previous = (byte) (previous ^ bytes[index] ^ mask);
                bytes[index] = previous;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Any failure is printed and turned into an empty string, so callers never see an
            // exception.
            e.printStackTrace();
            return "";
        }
    }

    /**
     * These static methods expose the private handler, recorder, volume and toast method to other
     * classes in the package.
     */
    public static Handler getHandler(DecibelActivity activity) {
        return activity.mHandler;
    }

    public static MyMediaRecorder getRecorder(DecibelActivity activity) {
        return activity.mRecorder;
    }

    public static void setVolume(DecibelActivity activity, float volume) {
        activity.volume = volume;
    }

    public static void invokeInitViewAction() {
        onServantEvent();
    }

    public static float getVolume(DecibelActivity activity) {
        return activity.volume;
    }

    public static void handlePermissionResult(DecibelActivity activity, ArrayList list, boolean granted) {
        activity.showPermissionToast(list, granted);
    }

    public void initData() {
        this.mRecorder = new MyMediaRecorder();
        // Samples the recorder amplitude on every tick and shows it as decibels on the dial.
        this.mHandler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                // If another tick is already queued, this one returns without reading or
                // rescheduling, so the queued message carries the loop on.
                if (hasMessages(DecibelActivity.msgWhat)) {
                    return;
                }
                DecibelActivity decibelActivity = DecibelActivity.this;
                decibelActivity.volume = decibelActivity.mRecorder.getMaxAmplitude();
                // log10 of zero is negative infinity and of a negative value NaN, so only readings
                // strictly between 0 and 1,000,000 are converted; otherwise the pointer keeps its
                // last value. Example: amplitude 1000 gives log10 = 3, so 60 goes to
                // World.setDbCount.
                if (DecibelActivity.this.volume > 0.0f && DecibelActivity.this.volume < 1000000.0f) {
                    float setDbCount = World.setDbCount(((float) Math.log10(DecibelActivity.this.volume)) * 20.0f);
                    // The result is truncated to an int for the dial.
                    DecibelActivity.this.binding.compassServant.setPointerDecibel((int) setDbCount);
                }
                // The next tick is queued whether or not the reading was in range, so only
                // removeMessages stops the loop.
                DecibelActivity.this.mHandler.sendEmptyMessageDelayed(DecibelActivity.msgWhat, 100L);
            }
        };
    }

    public void initView() {
        // The dial starts at zero until the first in-range reading arrives.
        this.binding.compassServant.setServantListener(new ServantRatingListener(0));
        this.binding.compassServant.setPointerDecibel(0);
    }

    @Override
    public void onDestroy() {
        // The queued tick is removed before the recorder is deleted, so no tick reads from it
        // afterwards.
        this.mHandler.removeMessages(msgWhat);
        this.mRecorder.delete();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Polling and recording stop whenever the screen leaves the foreground; onResume creates a
        // new file and starts again.
        this.mHandler.removeMessages(msgWhat);
        this.mRecorder.delete();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (checkPermission()) {
            startRecord(FileUtil.createFile(stringDecrypt("", 109)));
        } else {
            // The dialog appears on every resume while the permissions are still missing.
            getPermission();
        }
    }

    public void startRecord(File file) {
        try {
            this.mRecorder.setRecAudioFile(file);
            // Polling starts only when startRecorder returns true; false or an exception shows a
            // short toast, and an exception is also printed.
            if (this.mRecorder.startRecorder()) {
                startListenAudio();
            } else {
                Toast.makeText(this.context, stringDecrypt("", 109), 0).show();
            }
        } catch (Exception e) {
            Toast.makeText(this.context, stringDecrypt("", 109), 0).show();
            e.printStackTrace();
        }
    }
}
