package com.app.tool.activity;

// 带字符串的 Runnable：按 index 把 (target, 字符串) 转发给 process 或 updateNowText。

public final class StringActionRunnable implements Runnable {

    public final int index;
    public final Object target;
    public final String name;

    public StringActionRunnable(Object obj, String str, int i) {
        this.index = i;
        this.target = obj;
        this.name = str;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        String str = this.name;
        // Only 0 targets PictureHideWorker; any other index treats the target as a
        // FolderCleanActivity. The name is passed as is, null included.
        switch (this.index) {
            case 0:
                PictureHideWorker.showStatus((PictureHideWorker) obj, str);
                return;
            default:
                FolderCleanActivity.updateNowText((FolderCleanActivity) obj, str);
                return;
        }
    }
}
