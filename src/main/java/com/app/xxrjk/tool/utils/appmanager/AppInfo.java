/*
 * Holds one installed app's label, icon, platform ApplicationInfo, version name and package name,
 * all fixed at construction. AppUtil builds these from the package manager and sorts lists of them
 * by label or by the size of the file at the ApplicationInfo's sourceDir.
 */
package com.app.xxrjk.tool.utils.appmanager;

import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

/** One installed app as the app manager lists it. */
public class AppInfo {

    private final String appName;
    private final Drawable appIcon;
    private final ApplicationInfo applicationInfo;
    private final String versionName;
    private final String packageName;

    public AppInfo(String appName, Drawable appIcon, ApplicationInfo applicationInfo, String versionName, String packageName) {
        this.appName = appName;
        this.appIcon = appIcon;
        this.applicationInfo = applicationInfo;
        this.versionName = versionName;
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    /**
     * The APK-size sort reads sourceDir through this getter, so every AppInfo it sorts needs a
     * non-null ApplicationInfo.
     */
    public ApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getPackageName() {
        return packageName;
    }
}
