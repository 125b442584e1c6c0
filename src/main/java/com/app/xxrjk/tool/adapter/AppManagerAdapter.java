/*
 * Binds AppInfo entries to rows that show the app name, icon and version name, plus the size of
 * the package file at ApplicationInfo.sourceDir. The size is measured on each bind and shown in
 * one of two units. The format pattern and unit suffixes come from the static stringDecrypt
 * helper.
 */
package com.app.xxrjk.tool.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.databinding.ItemAppManagerBinding;
import com.app.xxrjk.tool.utils.appmanager.AppInfo;

import java.io.File;
import java.util.ArrayList;

public class AppManagerAdapter extends BaseAdapter<AppInfo> {

    /**
     * Uses the same hex-pair and chained-XOR scheme as the other adapters, here with seed 91 and
     * mask stringKey ^ 104; for example, key 99 gives 99 ^ 104 = 11.
     */
    public static String stringDecrypt(String stringData, int stringKey) {
        try {
            int length = stringData.length() / 2;
            char[] hex = stringData.toCharArray();
            byte[] result = new byte[length];
            for (int i = 0; i < length; i++)
                result[i] = (byte) (("".indexOf(hex[i * 2]) << 4) | "".indexOf(hex[i * 2 + 1]));
            byte prev = (byte) 91;
            prev = (byte) (result[0] ^ prev);
            result[0] = prev;
            byte empt = (byte) stringKey;
            byte xor = (byte) 104;
            empt = (byte) (empt ^ xor);
            for (int i = 1; i < length; i++) {
                prev = (byte) (prev ^ result[i] ^ empt);
                result[i] = prev;
            }
            return new String(result, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public AppManagerAdapter(ArrayList<AppInfo> data) {
        super(data);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemAppManagerBinding.class;
    }

    @Override
    public int getItemViewType(int position, AppInfo string) {
        return 0;
    }

    /**
     * String.format is called without a Locale, so lint's default-locale warning is silenced for
     * this method.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onBindView(ViewBinding holder, AppInfo bean, int position, int viewType, ArrayList<AppInfo> bean2) {
        ItemAppManagerBinding binding = (ItemAppManagerBinding) holder;
        binding.name.setText(bean.getAppName());
        binding.imgIcon.setImageDrawable(bean.getAppIcon());
        // File.length() reads the size from disk on every bind and returns 0 when the file cannot
        // be read, which sends the row into the smaller-unit branch.
        File apkFile = new File(bean.getApplicationInfo().sourceDir);
        String size;
        // The threshold divides by 1000 but the units use 1024. For example, 5,000,000 bytes gives
        // 5000 > 1024 and is shown as about 4.77 (5,000,000 / 1,048,576). 500,000 bytes gives 500
        // and is shown as 500,000 / 1024 = 488, with integer truncation.
        if (apkFile.length() / 1000 > 1024) {
            size = String.format(stringDecrypt("", 99), apkFile.length() / 1048576.0) + stringDecrypt("", 99);
        } else {
            size = apkFile.length() / 1024 + stringDecrypt("", 99);
        }
        binding.size.setText(size);
        binding.versionName.setText(bean.getVersionName());
    }

}
