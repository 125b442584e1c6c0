/*
 * Lists the app's Aria download tasks in a RecyclerView and lets the user clear them from a
 * slide-in switch panel. initData registers the activity with Aria, copies every known task into
 * mData in reversed order and binds that list to DownAdapter. From then on, the
 * DownloadListenerProxy callbacks feed state and progress changes into the adapter. The switch
 * panel is a two-item list whose click handler removes all Aria tasks and empties mData. mAdapter
 * is assigned only in initData, so the task callbacks need initActivity to have run first.
 */
package com.app.atlas;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.xxrjk.adapter.DownAdapter;
import com.app.xxrjk.adapter.SwitchListAdapter;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.databinding.ActivityDownBinding;
import com.app.xxrjk.utils.Utils;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class DownActivity extends BaseActivity<ActivityDownBinding> {
    
    /**
     * This list is shared with DownAdapter, so every change to it must be followed by
     * notifyDataSetChanged to keep the rows in step.
     */
    private List<AbsEntity> mData = new ArrayList<>();
    private DownAdapter mAdapter;
    
    private void handleBackClick(View view) {
        onBackPressed();
    }
    
    /**
     * Shows the overlay and runs Utils.setTransform from the icon card to the switch card with a
     * duration argument of 400. collapseSwitchPanel runs the same transform in the other
     * direction.
     */
    private void expandSwitchPanel(View view) {
        binding.switchLayout.setVisibility(View.VISIBLE);
        Utils.setTransform(binding.getRoot(), binding.iconCard, binding.switchCard, 400);
    }
    
    private void collapseSwitchPanel(View view) {
        binding.switchLayout.setVisibility(View.INVISIBLE);
        Utils.setTransform(binding.getRoot(), binding.switchCard, binding.iconCard, 400);
    }
    
    /**
     * Closes the panel, then compares the clicked item's map value with each entry of clearTexts.
     * A match with the first entry passes false to removeAllTask and a match with the second
     * passes true. Either match empties mData and refreshes the list.
     */
    private void handleSwitchItem(String[] clearTexts, View view, HashMap<String, Object> map, int position) {
        binding.switchLayout.setVisibility(View.INVISIBLE);
        Utils.setTransform(binding.getRoot(), binding.switchCard, binding.iconCard, 400);
        if (clearTexts[0].equals(map.get(stringDecrypt("", 104)))) {
            Aria.download(this).removeAllTask(false);
            mData.clear();
            binding.rv.getAdapter().notifyDataSetChanged();
        }
        if (clearTexts[1].equals(map.get(stringDecrypt("", 104)))) {
            Aria.download(this).removeAllTask(true);
            mData.clear();
            binding.rv.getAdapter().notifyDataSetChanged();
        }
    }
    
    /**
     * Static forwarders that take the activity explicitly and call its private handlers.
     */
    public static void onToolbarBackClick(DownActivity activity, View view) {
        activity.handleBackClick(view);
    }

    public static void onMenuClick(DownActivity activity, View view) {
        activity.expandSwitchPanel(view);
    }

    public static void hideSwitchPanel(DownActivity activity, View view) {
        activity.collapseSwitchPanel(view);
    }

    public static void onSwitchItemClick(DownActivity activity, String[] clearTexts, View view, HashMap map, int position) {
        activity.handleSwitchItem(clearTexts, view, map, position);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void initData() {
        Aria.download(context).register();
        // Keeps up to 9999 off-screen row views cached instead of rebinding them while the list
        // scrolls.
        binding.rv.setItemViewCacheSize(9999);
        binding.gdtz.setContent(String.valueOf(FirstActivity.config.get(stringDecrypt("", 104))));
        List<AbsEntity> entities = Aria.download(this).getTotalTaskList();
        // getTotalTaskList may return null or an empty list, in which case mData stays empty and
        // the adapter starts with no rows.
        if (entities != null && !entities.isEmpty()) {
            mData.addAll(entities);
        }
        // Reverses the order in which Aria returned the tasks, before the adapter is built over
        // this same list.
        Collections.reverse(mData);
        mAdapter = new DownAdapter(mData);
        binding.rv.setLayoutManager(new LinearLayoutManager(context));
        binding.rv.setAdapter(mAdapter);
        final String[] texts = {stringDecrypt("", 104), stringDecrypt("", 104)};
        final String[] clearTexts = {stringDecrypt("", 104), stringDecrypt("", 104)};
        ArrayList<HashMap<String, Object>> items = new ArrayList<>();
        // Builds one map per switch item, pairing texts[i] and clearTexts[i] under decoded keys.
        for (int i = 0; i < 2; i++) {
            HashMap<String, Object> map = new HashMap<>();
            map.put(stringDecrypt("", 104), texts[i]);
            map.put(stringDecrypt("", 104), clearTexts[i]);
            items.add(map);
        }
        BaseAdapter<HashMap<String, Object>> adapter = new SwitchListAdapter(items);
        adapter.setOnItemClickListener((view, map, position) ->
                handleSwitchItem(texts, view, map, position));
        binding.switchRv.setAdapter(adapter);
        binding.switchLayout.setOnClickListener(view ->
                collapseSwitchPanel(view));
        binding.iconCard.setOnClickListener(view ->
                expandSwitchPanel(view));
    }
    
    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.statusBarColor(R.color.blue);
        immersionBar.transparentNavigationBar();
        immersionBar.statusBarDarkFont(false);
        // The value 33 is UI_MODE_TYPE_NORMAL (1) plus UI_MODE_NIGHT_YES (32), and only that exact
        // value turns dark navigation icons off.
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        binding.back.setOnClickListener(view ->
                handleBackClick(view));
        Utils.CardViewShape(context, binding.cardOne, 18, 18, 0, 0);
        Utils.CardViewShape(context, binding.cardTwo, 24, 24, 24, 24);
        // Runs after the back button and card shapes are set up, and assigns mAdapter, which every
        // task callback below needs.
        initData();
    }
    
    public void onPre(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }
    
    public void onWait(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }
    
    public void taskStart(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }
    
    /**
     * Running events update progress, while every other state event goes to updateState.
     */
    public void taskRunning(DownloadTask task) {
        mAdapter.setProgress(task.getEntity());
    }
    
    public void taskStop(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }
    
    public void taskCancel(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
        Aria.download(this).getAllNotCompleteTask();
    }
    
    /**
     * Unlike the other callbacks, this one returns early on a null task or entity instead of
     * passing it to the adapter.
     */
    public void taskFail(DownloadTask task) {
        if (task == null || task.getEntity() == null) {
            return;
        }
        mAdapter.updateState(task.getEntity());
    }
    
    public void taskComplete(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }
    
    public void taskResume(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }
    
    /**
     * Turns a hex string into bytes, using each character's position in a lookup string as its
     * nibble value. It then unchains them: the first byte is XORed with a fixed constant, and each
     * later byte with the previous decoded byte and a key derived from keyNumber. Any exception is
     * printed and yields an empty string.
     */
    public static String stringDecrypt(String hexString, int keyNumber) {
        String string;
        try {
            int len = hexString.length() / 2;
            char[] hex = hexString.toCharArray();
            byte[] byte_out = new byte[len];
            for (int i = 0; i < len; i++) {
                byte_out[i] = (byte) (((byte) "".indexOf(hex[i * 2]) << 4) | (byte) "".indexOf(hex[i * 2 + 1]));
            }
            byte keyStart = (byte) (48 ^ keyNumber);
            byte[] bytes = byte_out;
            byte_out[0] = (byte) (byte_out[0] ^ 13);
            for (int i2 = 1; i2 < len; i2++) {
                // bytes aliases byte_out, so bytes[i2 - 1] already holds the decoded value from
                // the previous step, which chains every byte to the one before it.
                bytes[i2] = (byte) (bytes[i2] ^ bytes[i2 - 1] ^ keyStart);
            }
            string = new String(byte_out, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return string;
    }
}
