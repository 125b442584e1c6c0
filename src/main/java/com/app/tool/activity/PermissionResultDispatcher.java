/*
 * Holds one untyped target and implements five callback interfaces: image picking, permission
 * grants, tab configuration, player cue events and window insets. Each interface method casts the
 * target to its own handler's type. There is no selector, so an instance works only through the
 * interface matching its target's runtime type; the others throw ClassCastException.
 */
package com.app.tool.activity;

import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import com.google.android.exoplayer2.util.ListenerSet.Event;
import com.hjq.permissions.OnPermissionCallback;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.text.CueGroup;

public final class PermissionResultDispatcher
        implements ViewUtils.OnApplyWindowInsetsListener,
        TabLayoutMediator.TabConfigurationStrategy,
        OnPermissionCallback,
        ActivityResultCallback,
        Event {
    public final Object target;

    public PermissionResultDispatcher(Object target) {
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        PictureColorActivity.onImagePicked((PictureColorActivity) this.target, (Uri) result);
    }

    @Override
    public final void onDenied(List permissions, boolean neverAskAgain) {
    }

    @Override
    public final void onGranted(List permissions, boolean allGranted) {
        // The permission list must be an ArrayList or null to pass the cast; allGranted is
        // forwarded unchanged.
        DecibelActivity.handlePermissionResult((DecibelActivity) this.target, (ArrayList) permissions, allGranted);
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // Here the target is a List rather than an activity, passed along with the tab and its
        // position.
        AvatarActivity.configureTab((List) this.target, tab, position);
    }

    @Override
    public final void invoke(Object listener) {
        // Used as a listener-set event: each listener it is invoked with receives the same
        // CueGroup through onCues.
        CueGroup cues = (CueGroup) this.target;
        ((Player.Listener) listener).onCues(cues);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view,
            WindowInsetsCompat windowInsetsCompat,
            ViewUtils.RelativePadding callback) {
        return AtlasParseActivity.onApplyWindowInsets((AtlasParseActivity) this.target,
                view,
                windowInsetsCompat,
                callback);
    }
}
