/*
 * Runs the app's main screen: four fragment pages in a ViewPager2 that are switched only from the
 * bottom navigation bar. Setup in initActivity styles the system bars and builds the pages. It
 * then either shows a permission dialog or, if the permission is already held, creates the app's
 * folders under external storage. It also reads FirstActivity.config, which must be filled before
 * this screen starts, to show an optional notice dialog and an update bottom sheet whenever the
 * configured version differs from the installed versionName. Back presses go first to the web view
 * on the third page, then to a press-twice-to-exit check.
 */
package com.app.atlas;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.app.xxrjk.adapter.ViewPager2Adapter;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityMainBinding;
import com.app.xxrjk.databinding.DialogInformBinding;
import com.app.xxrjk.databinding.DialogPermissionBinding;
import com.app.xxrjk.fragment.FourFragment;
import com.app.xxrjk.fragment.OneFragment;
import com.app.xxrjk.fragment.ThreeFragment;
import com.app.xxrjk.fragment.TwoFragment;
import com.app.xxrjk.utils.FileUtil;
import com.app.xxrjk.utils.Utils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.OnPermissionCallback;

/**
 * The binding and context fields used throughout are inherited from BaseActivity, and initActivity
 * is the setup hook it calls in place of onCreate.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {
    /**
     * Shows the explanation dialog before any system permission prompt, so the system request is
     * made only after the user taps the second button; the first button closes the dialog without
     * requesting anything.
     */
    private void getPermission() {
        DialogPermissionBinding binding = DialogPermissionBinding.inflate(LayoutInflater.from(context));
        final AlertDialog dialog_deal = new MaterialAlertDialogBuilder(context).setView(binding.getRoot()).create();
        dialog_deal.show();
        WindowManager.LayoutParams layoutParams = dialog_deal.getWindow().getAttributes();
        // Integer division runs before the multiply, so the width is 80% rounded down to a tenth:
        // 1085 px gives 1085/10 = 108, then 108*8 = 864 px.
        layoutParams.width = (context.getResources().getDisplayMetrics().widthPixels / 10) * 8;
        dialog_deal.getWindow().setAttributes(layoutParams);
        // Attributes and animation are changed on the window after show(), so they apply to the
        // dialog already on screen.
        dialog_deal.getWindow().setWindowAnimations(R.style.MyDialogScale);
        binding.lottie.setAnimation(stringDecrypt("", 69));
        binding.title.setText(stringDecrypt("", 69));
        binding.subTitle.setText(stringDecrypt("", 69));
        binding.button1.setText(stringDecrypt("", 69));
        binding.button2.setText(stringDecrypt("", 69));

        binding.button1.setOnClickListener(v -> dialog_deal.dismiss());
        // Each tap builds a fresh XXPermissions request, so the user can tap again after a denial
        // while the dialog stays open.
        binding.button2.setOnClickListener(v -> {
            XXPermissions permissionHelper = XXPermissions.with(MainActivity.this);
            permissionHelper.permission(stringDecrypt("", 69)); // 请求你需要的权限
            permissionHelper.unchecked();
            permissionHelper.request(new OnPermissionCallback() {
                // 解密本监听器内使用的字符串常量
                private String stringDecrypt(String encoded, int key) {
                    // This listener-local stringDecrypt shadows the outer static one inside the
                    // callback and uses different constants (0x37 and 0x10 instead of 0x7c and
                    // 0x51), so strings passed here must be encoded for this version and not the
                    // outer one.
                    try {
                        // Two input characters make one byte; an odd trailing character is
                        // ignored, and fewer than two characters gives length 0, so bytes[0] below
                        // throws and the catch returns an empty string.
                        int length = encoded.length() / 2;
                        char[] chars = encoded.toCharArray();
                        byte[] bytes = new byte[length];
                        for (int index = 0; index < length; index++) {
                            int pos = index * 2;
                            // The first character of a pair gives the high four bits from its
                            // position in the lookup alphabet and the second gives the low four
                            // bits, so positions 3 and 10 give the byte 0x3A.
                            int high = "".indexOf(chars[pos]) << 4;
                            bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                        }
                        // Worked number: key 91 is 0x5B, and 0x5B ^ 0x37 = 0x6C is XORed into
                        // every byte after the first.
                        byte mask = (byte) (key ^ 0x37);
                        byte current = (byte) (bytes[0] ^ 0x10);
                        bytes[0] = current;
                        for (int index = 1; index < length; index++) {
                            // Each output byte is the previous output byte XOR the input byte XOR
                            // the mask, so one wrong input byte changes that byte and every byte
                            // after it.
                            current = (byte) (current ^ bytes[index] ^ mask);
                            bytes[index] = current;
                        }
                        // The bytes are read using the charset named by the literal; an unknown
                        // name throws and falls into the catch.
                        return new String(bytes, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }

                @Override
                public void onGranted(List<String> permissionsGranted, boolean allGranted) {
                    // Folders are created only when every requested permission was granted; a
                    // partial grant leaves the dialog open and creates nothing.
                    if (allGranted) {
                        dialog_deal.dismiss();
                        // Each path joins the external storage directory, two stringDecrypt pieces
                        // and the app name; these four calls match the ones in initActivity's
                        // already-granted branch but use this listener's own decoder.
                        FileUtil.makeDir(FileUtil.getExternalStorageDir() + stringDecrypt("", 91) + getString(R.string.app_name) + stringDecrypt("", 91));
                        FileUtil.makeDir(FileUtil.getExternalStorageDir() + stringDecrypt("", 91) + getString(R.string.app_name) + stringDecrypt("", 91));
                        FileUtil.makeDir(FileUtil.getExternalStorageDir() + stringDecrypt("", 91) + getString(R.string.app_name) + stringDecrypt("", 91));
                        FileUtil.makeDir(FileUtil.getExternalStorageDir() + stringDecrypt("", 91) + getString(R.string.app_name) + stringDecrypt("", 91));
                    }
                }

                @Override
                public void onDenied(List<String> permissionsDenied, boolean neverAskAgain) {
                    // When the system will no longer prompt, the user is sent to the settings page
                    // for the denied permissions; the dialog stays open for their return.
                    if (neverAskAgain) {
                        // 去设置
                        XXPermissions.startPermissionActivity(MainActivity.this, permissionsDenied);

                    } else {
                        // An ordinary denial only shows a short toast; the dialog stays open so
                        // the request can be retried.
                        Toast.makeText(context, stringDecrypt("", 91), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        });
    }

    /**
     * Returns the installed versionName, or null when the package lookup fails; with null, the
     * version check in initActivity never matches, so the update sheet is shown.
     */
    private String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager(); // 获取当前包名的包管理器
        String versionName = null;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0); // 获取当前包名的包信息
            versionName = packageInfo.versionName; // 获取版本号
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    // 解密混淆的字符串常量
    public static String stringDecrypt(String encoded, int key) {
        // Same decoding as the listener's copy, but with the mask from key ^ 0x7c (key 69 is 0x45,
        // giving 0x39) and the first byte XORed with 0x51; it is public static so the static
        // helpers below can use it.
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            byte mask = (byte) (key ^ 0x7c);
            byte current = (byte) (bytes[0] ^ 0x51);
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

    /**
     * The list order fixes page indexes: 0 One, 1 Two, 2 Three, 3 Four. The navigation listener
     * and onBackPressed, which casts index 2 to ThreeFragment, both depend on that order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {

        // The bar settings are only collected on the builder, and init() applies them, so it must
        // come last.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.statusBarColor(R.color.blue);
        immersionBar.transparentNavigationBar();
        immersionBar.statusBarDarkFont(false);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();


        Utils.setShape(context,binding.navigation,Color.WHITE,0x00FFFFFF,16,0,24,24,0,0);
        //第一个页面 默认显示
        OneFragment oneFragment = new OneFragment();
        TwoFragment twoFragment = new TwoFragment();
        ThreeFragment threeFragment = new ThreeFragment();
        FourFragment fourFragment = new FourFragment();
        //添加到数据源
        fragments.add(oneFragment);
        fragments.add(twoFragment);
        fragments.add(threeFragment);
        fragments.add(fourFragment);

        ViewPager2Adapter adapter = new ViewPager2Adapter(this,fragments);
        //设置Adapter
        binding.viewpager.setOffscreenPageLimit(fragments.size());
        binding.viewpager.setAdapter(adapter);
        // Swiping is turned off, so the page changes only through the bottom bar.
        binding.viewpager.setUserInputEnabled(false);

        // Menu ids map to page indexes 0 to 3. The listener returns true even for an unknown id,
        // so that item still shows as selected while the page stays the same.
        binding.navigation.setOnItemSelectedListener( item -> {
            if(item.getItemId() == R.id.home) {
                binding.viewpager.setCurrentItem(0);
            }
            if(item.getItemId() == R.id.tools) {
                binding.viewpager.setCurrentItem(1);
            }
            if(item.getItemId() == R.id.find) {
                binding.viewpager.setCurrentItem(2);
            }
            if(item.getItemId() == R.id.about) {
                binding.viewpager.setCurrentItem(3);
            }
            return true;
        });
        // If the permission is missing, the dialog path handles folder creation after a grant.
        // Otherwise the folders are created here directly with the outer decoder's strings.
        if (!XXPermissions.isGranted(this, stringDecrypt("", 69))) {
            getPermission();
        } else {
            FileUtil.makeDir(FileUtil.getExternalStorageDir() + stringDecrypt("", 69) + getString(R.string.app_name) + stringDecrypt("", 69));
            FileUtil.makeDir(FileUtil.getExternalStorageDir() + stringDecrypt("", 69) + getString(R.string.app_name) + stringDecrypt("", 69));
            FileUtil.makeDir(FileUtil.getExternalStorageDir() + stringDecrypt("", 69) + getString(R.string.app_name) + stringDecrypt("", 69));
            FileUtil.makeDir(FileUtil.getExternalStorageDir() + stringDecrypt("", 69) + getString(R.string.app_name) + stringDecrypt("", 69));
        }
        // The notice dialog appears when the configured text is non-empty. A missing entry becomes
        // the text "null" through String.valueOf, which is not empty, so the dialog still appears.
        if (!TextUtils.isEmpty(String.valueOf(FirstActivity.config.get(stringDecrypt("", 69))))) {
            // The buttons are created with null listeners and replaced in the show listener.
            // AlertDialog buttons exist only after show(), and a View click listener set there
            // stops the built-in close on click, so a successful tap leaves the dialog open.
            AlertDialog dialog = new MaterialAlertDialogBuilder(this).setPositiveButton(String.valueOf(FirstActivity.config.get(stringDecrypt("", 69)))
                    , null).setNegativeButton(String.valueOf(FirstActivity.config.get(stringDecrypt("", 69))), null)
                    .setNeutralButton(String.valueOf(FirstActivity.config.get(stringDecrypt("", 69))), null).create();
            dialog.setTitle(String.valueOf(FirstActivity.config.get(stringDecrypt("", 69))));
            dialog.setMessage(String.valueOf(FirstActivity.config.get(stringDecrypt("", 69))));
            dialog.setOnShowListener(dialog1 -> {
                Button button1 = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button button2 = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                Button button3 = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                button2.setOnClickListener(v -> {
                    try{
                        Intent intent = new Intent();
                        intent.setAction(stringDecrypt("", 69));
                        intent.setData(Uri.parse(String.valueOf(FirstActivity.config.get(stringDecrypt("", 69)))));
                        // A successful tap opens the configured link and keeps the dialog up. If
                        // no activity can take the intent, or the URI is bad, the exception is
                        // logged and the dialog is closed.
                        startActivity(intent);
                    }catch (Exception e){
                        e.printStackTrace();
                        dialog.dismiss();
                    }
                });
                button1.setOnClickListener(v -> {
                    try{
                        Intent intent = new Intent();
                        intent.setAction(stringDecrypt("", 69));
                        intent.setData(Uri.parse(String.valueOf(FirstActivity.config.get(stringDecrypt("", 69)))));
                        startActivity(intent);
                    }catch (Exception e){
                        e.printStackTrace();
                        dialog.dismiss();
                    }
                });

                button3.setOnClickListener(v -> {
                    try{
                        Intent intent = new Intent();
                        intent.setAction(stringDecrypt("", 69));
                        intent.setData(Uri.parse(String.valueOf(FirstActivity.config.get(stringDecrypt("", 69)))));
                        startActivity(intent);
                    }catch (Exception e){
                        e.printStackTrace();
                        dialog.dismiss();
                    }
                });
            });
            dialog.show();
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            // 90% of the screen width, rounded down to a tenth: 1080 px gives 108*9 = 972 px.
            layoutParams.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
            dialog.getWindow().setAttributes(layoutParams);

        }

        // The update sheet appears whenever the configured version text is not exactly the
        // installed versionName, including when versionName is null.
        if (!String.valueOf(FirstActivity.config.get(stringDecrypt("", 69))).equals(getVersionName(context))) {
            DialogInformBinding binding2 = DialogInformBinding.inflate(LayoutInflater.from(context));
            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetEdit);
            bottomSheetDialog.setContentView(binding2.getRoot());
            // When the configured value equals the forced marker, the sheet cannot be dismissed
            // with back or an outside tap. The same test decides at 318, 331 and 344 whether a
            // failed button closes the sheet.
            bottomSheetDialog.setCancelable(!String.valueOf(FirstActivity.config.get(stringDecrypt("", 69))).equals(stringDecrypt("", 69)));
            bottomSheetDialog.setOnShowListener(dialog -> {
                //这一行是关键，解决了dialog打开的时候只能是半展开的问题
                FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                // requireNonNull throws if the sheet's container frame is not found, instead of
                // passing null to BottomSheetBehavior.
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(Objects.requireNonNull(bottomSheet));
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                        // 随滑动偏移调整顶部横线的宽度
                        ConstraintLayout.LayoutParams layoutParams = ( ConstraintLayout.LayoutParams)binding2.line.getLayoutParams();
                        // slideOffset runs from -1 (hidden) through 0 (collapsed) to 1 (expanded),
                        // so the line is 0 dp, 40 dp or 80 dp wide: (offset+1)*40.
                        layoutParams.width = Utils.dp2px(context,(slideOffset+1)*40);
                        binding2.line.setLayoutParams(layoutParams);
                    }
                });
            });
            bottomSheetDialog.show();
            // The window animation is set after show(), once the sheet's window exists.
            bottomSheetDialog.getWindow().setWindowAnimations(R.style.BottomSheetAnimation);
            Utils.CardViewShape(context,binding2.getRoot(),24,24,0,0);
            // The sheet is used here for text and buttons only, so the image card is hidden.
            binding2.imageCard.setVisibility(View.GONE);
            binding2.title.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 69))));
            binding2.subTitle.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 69))));

            binding2.button1.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 69))));
            binding2.button2.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 69))));
            binding2.button3.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 69))));

            // A button whose configured label is empty is hidden; a missing entry reads as "null"
            // and keeps its button visible.
            if (TextUtils.isEmpty(String.valueOf(FirstActivity.config.get(stringDecrypt("", 69))))) {
                binding2.button1.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(String.valueOf(FirstActivity.config.get(stringDecrypt("", 69))))) {
                binding2.button2.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(String.valueOf(FirstActivity.config.get(stringDecrypt("", 69))))) {
                binding2.button3.setVisibility(View.GONE);
            }
            binding2.button1.setOnClickListener(v -> {
                try {
                    Intent intent = new Intent();
                    intent.setAction(stringDecrypt("", 69));
                    intent.setData(Uri.parse(String.valueOf(FirstActivity.config.get(stringDecrypt("", 69)))));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    // On failure the sheet closes only when the update is not forced, so a forced
                    // sheet stays up even if its link cannot be opened.
                    if (!String.valueOf(FirstActivity.config.get(stringDecrypt("", 69))).equals(stringDecrypt("", 69))) {
                        bottomSheetDialog.dismiss();
                    }
                }
            });
            binding2.button2.setOnClickListener(v -> {
                try {
                    Intent intent = new Intent();
                    intent.setAction(stringDecrypt("", 69));
                    intent.setData(Uri.parse(String.valueOf(FirstActivity.config.get(stringDecrypt("", 69)))));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (!String.valueOf(FirstActivity.config.get(stringDecrypt("", 69))).equals(stringDecrypt("", 69))) {
                        bottomSheetDialog.dismiss();
                    }
                }
            });
            binding2.button3.setOnClickListener(v -> {
                try {
                    Intent intent = new Intent();
                    intent.setAction(stringDecrypt("", 69));
                    intent.setData(Uri.parse(String.valueOf(FirstActivity.config.get(stringDecrypt("", 69)))));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (!String.valueOf(FirstActivity.config.get(stringDecrypt("", 69))).equals(stringDecrypt("", 69))) {
                        bottomSheetDialog.dismiss();
                    }
                }
            });
        }
    }

    // The bottom bar's item listener (initActivity) as the merged MainActivityListener calls it.
    public static boolean selectPageForMenuItem(MainActivity activity, MenuItem item) {
        // The ids are distinct, so at most one of these independent checks moves the page. The
        // result is the same as the inline listener in initActivity.
        if (item.getItemId() == R.id.home) {
            activity.binding.viewpager.setCurrentItem(0);
        }
        if (item.getItemId() == R.id.tools) {
            activity.binding.viewpager.setCurrentItem(1);
        }
        if (item.getItemId() == R.id.find) {
            activity.binding.viewpager.setCurrentItem(2);
        }
        if (item.getItemId() == R.id.about) {
            activity.binding.viewpager.setCurrentItem(3);
        }
        return true;
    }

    // A button of the config notice dialog: open its link; when that fails, close the dialog.
    public static void openConfigLink(MainActivity activity, DialogInterface dialog, View view) {
        // Same as the notice dialog's inline buttons, except that a failure closes the dialog
        // without logging the stack trace.
        try {
            Intent intent = new Intent();
            intent.setAction(stringDecrypt("", 69));
            intent.setData(Uri.parse(String.valueOf(FirstActivity.config.get(stringDecrypt("", 69)))));
            activity.startActivity(intent);
        } catch (Exception e) {
            dialog.dismiss();
        }
    }

    // A button of the update sheet: open its link; when that fails, close the sheet unless the
    // update is forced.
    public static void openConfigLinkDismissingSheetOnError(MainActivity activity, BottomSheetDialog sheet, View view) {
        // Same steps as the update sheet's inline buttons, including keeping a forced sheet open,
        // but without logging the exception.
        try {
            Intent intent = new Intent();
            intent.setAction(stringDecrypt("", 69));
            intent.setData(Uri.parse(String.valueOf(FirstActivity.config.get(stringDecrypt("", 69)))));
            activity.startActivity(intent);
        } catch (Exception e) {
            if (!String.valueOf(FirstActivity.config.get(stringDecrypt("", 69))).equals(stringDecrypt("", 69))) {
                sheet.dismiss();
            }
        }
    }

    /**
     * Delegates unchanged, so both sheet helpers behave identically.
     */
    public static void openConfigLinkDismissingSheet(MainActivity activity, BottomSheetDialog sheet, View view) {
        openConfigLinkDismissingSheetOnError(activity, sheet, view);
    }

    // The permission dialog's cancel button.
    public static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Time in milliseconds of the last back press that showed the exit toast. Starting at 0 means
     * the first press always shows the toast, because now minus 0 is far above 2000.
     */
    private long firstTime = 0;
    /**
     * super.onBackPressed() is never called, so the default back handling does not run and only
     * the logic below decides what back does.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        // The web-back path applies only when the third page's web helper exists. If it is on
        // screen and back() returns true, the press is used up by web history and the exit check
        // is skipped.
        if((ThreeFragment)fragments.get(2) != null && ((ThreeFragment)fragments.get(2)).mAgentWeb != null){
            if(binding.viewpager.getCurrentItem() == 2 && ((ThreeFragment)fragments.get(2)).mAgentWeb.back()){
                // back() has already gone back one page
            }
            else {
                long currentTimeMillis = System.currentTimeMillis();
                // With a press at time t, a second press at t+1500 ms closes the app, while one at
                // t+2500 ms shows the toast again and restarts the window.
                if (currentTimeMillis - firstTime > 2000) {
                    Toast.makeText(context,stringDecrypt("", 69), Toast.LENGTH_SHORT).show();
                    firstTime = currentTimeMillis;
                } else {
                    // finishAffinity closes this activity and the ones below it in the task that
                    // share its affinity.
                    finishAffinity();
                }
            }
        }else {
            // Without a web helper on page 2, every back press goes straight to the same two-press
            // exit check.
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - firstTime > 2000) {
                Toast.makeText(context,stringDecrypt("", 69), Toast.LENGTH_SHORT).show();
                firstTime = currentTimeMillis;
            } else {
                finishAffinity();
            }
        }
    }

    /**
     * Only passes through to the base class; nothing extra runs at start.
     */
    @Override
    public void onStart() {
        super.onStart();
    }
}
