/*
 * Counts calls to onMultiClick and runs the subclass's onClick when the required count is reached.
 * The gap between consecutive calls must be no longer than the interval, or counting starts over.
 * The defaults are 2 clicks and 260 ms.
 */
package com.app.xxrjk.tool.utils;

/**
 * 多重点击监听类
 */
public abstract class MultiClick {

    private int clickCounter;
    private long lastClickTime;
    private int requiredClicks;
    private int intervalMillis;

    /**
     * 初始化监听器
     * @param clicks 点击要求次数
     */
    public MultiClick(int clicks){
        reSet(clicks,260);
    }

    /**
     * 初始化监听器
     * @param clicks 点击要求次数
     * @param intervalMillis 判定为有效点击的毫秒间隔
     */
    public MultiClick(int clicks,int intervalMillis){
        reSet(clicks,intervalMillis);
    }

    public MultiClick(){
        reSet(2,260);
    }

    public abstract void onClick();

    /**
     * 侦测方法
     * @return 是否多次点击成功
     */
    public boolean onMultiClick(){
        // A lastClickTime of 0 means no click yet. Example with 2 clicks and 260 ms: calls at 0
        // and 200 ms fire, while calls at 0 and 300 ms reset and count the second call as the
        // first.
        if (lastClickTime != 0
                && (System.currentTimeMillis() - lastClickTime) > intervalMillis) {
            reSet();
        }
        lastClickTime = System.currentTimeMillis();
        clickCounter++;
        if (clickCounter == requiredClicks) {
            onClick();
            // Resetting after a success means a third quick call starts a new run. A required
            // count of 0 or less never fires, because the counter reaches 1 on the first call.
            reSet();
            return true;
        }
        return false;
    }

    /***
     * 重设
     */
    private void reSet(){
        clickCounter=0;
        lastClickTime = 0;
    }

    /**
     * 初始化
     *
     * @param clicks 点击要求次数
     * @param intervalMillis 判定为有效点击的毫秒间隔
     */
    private void reSet(int clicks,int intervalMillis){
        this.requiredClicks=clicks;
        this.intervalMillis=intervalMillis;
        reSet();
    }

}
