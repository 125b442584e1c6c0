package com.app.tool.activity;

import java.io.File;
import java.util.Comparator;


/**
 * Orders Files for every selector; the merged library arm is not kept (README).
 */
public final class ToolComparator implements Comparator {
    public final int selector;

	public ToolComparator(int selector) {
        this.selector = selector;
	}

	@Override
    public int compare(Object a, Object b) {
        switch (selector) {

            default:
            case 0: return AvatarMakeActivity.compareFiles((File)a, (File)b);

        }
    }


}
