/*
 * Stateless adapter serving two callbacks. List item clicks go to DictionarySearchCallback with
 * the item cast to HashMap, and slider label formatting goes to RandomActivity.
 */
package com.app.tool.activity;

import android.view.View;

import com.app.xxrjk.base.BaseAdapter;

import java.util.HashMap;

import com.google.android.material.slider.LabelFormatter;

public final class DictionaryItemListener implements BaseAdapter.OnItemClickListener, LabelFormatter {
    @Override
    public final void onClick(View target2, Object data, int position) {
        DictionarySearchCallback.handleResponseItem(target2, (HashMap) data, position);
    }

    /**
     * Returns the label text the slider shows for value.
     */
    @Override
    public final String getFormattedValue(float value) {
        return RandomActivity.formatSeekbarLabel(value);
    }
}
