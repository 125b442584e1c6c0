package com.app.xxrjk.tool.utils.appmanager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/** The installed apps as the app manager lists and sorts them. */
public class AppUtil {

    /** Type 1: the apps the user installed; type 2: the system apps. */
    public static ArrayList<AppInfo> getAppInfo(int type, Context context) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        ArrayList<AppInfo> list = new ArrayList<>();
        for (PackageInfo packageInfo : packages) {
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            if (applicationInfo == null) {
                continue;
            }
            boolean system = (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            if ((type == 1 && system) || (type == 2 && !system)) {
                continue;
            }
            list.add(new AppInfo(String.valueOf(applicationInfo.loadLabel(pm)), applicationInfo.loadIcon(pm),
                    applicationInfo, packageInfo.versionName, packageInfo.packageName));
        }
        return list;
    }

    /** Sorts both lists by name: ascending on an odd click count, descending on an even one. */
    public static void sortByName(int clickCount, ArrayList<AppInfo> user, ArrayList<AppInfo> system) {
        Collator collator = Collator.getInstance(Locale.CHINA);
        sort(clickCount, user, system, (a, b) -> collator.compare(a.getAppName(), b.getAppName()));
    }

    /** Sorts both lists by the size of their APK: ascending on an odd click count, descending on an even one. */
    public static void sortByAPKSize(int clickCount, ArrayList<AppInfo> user, ArrayList<AppInfo> system) {
        sort(clickCount, user, system, (a, b) -> Long.compare(apkSize(a), apkSize(b)));
    }

    private static void sort(int clickCount, ArrayList<AppInfo> user, ArrayList<AppInfo> system, Comparator<AppInfo> comparator) {
        Comparator<AppInfo> order = clickCount % 2 == 1 ? comparator : comparator.reversed();
        if (user != null) {
            Collections.sort(user, order);
        }
        if (system != null) {
            Collections.sort(system, order);
        }
    }

    private static long apkSize(AppInfo info) {
        return new File(info.getApplicationInfo().sourceDir).length();
    }
}
