package com.app.tool.activity;

import java.io.File;
import java.util.Comparator;

import sort.SortKeys;

/**
 * Selector 0 orders Files and any other value orders SortItems. Mixing element types throws
 * ClassCastException.
 */
public final class ToolComparator implements Comparator {
    public final int selector;

	public ToolComparator(int selector) {
        this.selector = selector;
	}

	@Override
    public int compare(Object a, Object b) {
        switch (selector) {

            case 0: return AvatarMakeActivity.compareFiles((File)a, (File)b);

            default: return SortKeys.SortItem.compareItems((SortKeys.SortItem)a, (SortKeys.SortItem)b);
        }
    }


}
