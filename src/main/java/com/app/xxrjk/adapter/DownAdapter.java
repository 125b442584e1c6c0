/*
 * The download list's adapter: rows are Aria task entities kept in one list that this class edits
 * in place and the base class counts and binds. Aria events reach it through updateState and
 * setProgress, which find a row by task id and either replace it or, for a new task, put it first.
 * A long press on a row opens a confirm dialog whose delete button ends in deleteTask, which
 * cancels the task and drops its row.
 */
package com.app.xxrjk.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.viewbinding.ViewBinding;

import com.app.atlas.R;
import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.databinding.ItemDownBinding;
import com.app.xxrjk.utils.Utils;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.inf.IEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The download list: one row per Aria task with its name, state and progress; a long press offers
 * to delete it.
 */
public class DownAdapter extends BaseAdapter<AbsEntity> {
    /**
     * The same list object the base constructor receives, so set, add and remove here edit the
     * rows it shows.
     */
    private final ArrayList<AbsEntity> data;

    public DownAdapter(List<AbsEntity> data) {
        // An ArrayList is shared with the caller; any other List is copied first, so later edits
        // here do not reach the caller's list.
        this(data instanceof ArrayList ? (ArrayList<AbsEntity>) data : new ArrayList<>(data));
    }

    private DownAdapter(ArrayList<AbsEntity> data) {
        super(data);
        this.data = data;
    }

    /** Shows the task's new state (Aria hands a fresh entity for each event). */
    public void updateState(AbsEntity entity) {
        // Rows are matched by task id, not by object, because each event brings a new entity for
        // the same task.
        int position = indexOf(entity);
        if (position >= 0) {
            data.set(position, entity);
            notifyItemChanged(position);
        } else if (entity.getState() != IEntity.STATE_CANCEL) {
            // An unknown task goes in as the top row unless it arrives already cancelled: id 7
            // unseen and running is inserted at 0, id 7 unseen and cancelled is ignored.
            data.add(0, entity);
            notifyItemInserted(0);
        }
    }

    /** Shows the running task's progress. */
    public void setProgress(AbsEntity entity) {
        // Progress for a task with no row is dropped; only updateState adds rows.
        int position = indexOf(entity);
        if (position >= 0) {
            data.set(position, entity);
            notifyItemChanged(position);
        }
    }

    /** The delete button of the confirm dialog: cancels the task, removes its file and its row. */
    public static void deleteTask(DownAdapter adapter, AlertDialog dialog, AbsEntity entity, View view) {
        // The dialog is closed first, then Aria is told to cancel by id; the row is removed only
        // if that id still has one.
        dialog.dismiss();
        Aria.download(adapter.context).load(entity.getId()).cancel(true);
        int position = adapter.indexOf(entity);
        if (position >= 0) {
            adapter.data.remove(position);
            adapter.notifyItemRemoved(position);
        }
    }

    private int indexOf(AbsEntity entity) {
        for (int i = 0; i < data.size(); i++) {
            // Linear scan comparing ids by value; the first matching row wins and -1 means none.
            if (data.get(i).getId() == entity.getId()) {
                return i;
            }
        }
        return -1;
    }

    private void showDeleteDialog(AbsEntity entity) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(fileName(entity))
                .setMessage(R.string.down_delete_message)
                .setPositiveButton(R.string.down_delete, null)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        // The listener is set after show() because getButton returns null until the dialog is
        // shown; replacing the builder's null listener also stops the button from closing the
        // dialog by itself.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DialogClickListener(this, dialog, entity));
    }

    private static String filePath(AbsEntity entity) {
        // Download entities give their file path; other entity kinds fall back to their key.
        return entity instanceof DownloadEntity ? ((DownloadEntity) entity).getFilePath() : entity.getKey();
    }

    private static String fileName(AbsEntity entity) {
        // String.valueOf turns a null path into "null" so File never sees null; the name is the
        // last segment, e.g. "/sdcard/Download/a.apk" gives "a.apk".
        return new File(String.valueOf(filePath(entity))).getName();
    }

    private String stateText(int state) {
        switch (state) {
            case IEntity.STATE_COMPLETE:
                return context.getString(R.string.down_state_complete);
            case IEntity.STATE_RUNNING:
            // The preparing states are shown as running as well.
            case IEntity.STATE_PRE:
            case IEntity.STATE_POST_PRE:
                return context.getString(R.string.down_state_running);
            case IEntity.STATE_WAIT:
                return context.getString(R.string.down_state_wait);
            case IEntity.STATE_FAIL:
                return context.getString(R.string.down_state_fail);
            // Every other state, stopped and cancelled included, reads as stopped.
            default:
                return context.getString(R.string.down_state_stop);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindView(ViewBinding viewBinding, AbsEntity entity, int position, int viewType, ArrayList<AbsEntity> list) {
        ItemDownBinding binding = (ItemDownBinding) viewBinding;
        binding.name.setText(fileName(entity));
        // The speed is added only while the task runs and Aria has a formatted speed for it.
        String speed = entity.getState() == IEntity.STATE_RUNNING && entity.getConvertSpeed() != null ? "  " + entity.getConvertSpeed() : "";
        binding.content.setText(stateText(entity.getState()) + "  " + entity.getPercent() + "%  "
                + Utils.FormetFileSize(entity.getCurrentProgress()) + " / " + Utils.FormetFileSize(entity.getFileSize()) + speed);
        binding.progress.setProgress(entity.getPercent());
        // The listener captures the entity bound now; a later bind replaces it, and returning true
        // consumes the long press.
        binding.getRoot().setOnLongClickListener(view -> {
            showDeleteDialog(entity);
            return true;
        });
    }

    @Override
    public int getItemViewType(int position, AbsEntity entity) {
        // One view type for all rows, so any holder can be reused for any task.
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemDownBinding.class;
    }
}
