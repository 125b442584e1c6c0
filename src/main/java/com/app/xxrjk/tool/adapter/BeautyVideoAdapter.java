/*
 * Backs a RecyclerView directly rather than through BaseAdapter. Each row inflates item_tik_tok,
 * and VideoHolder caches the TikTokView, its thumbnail and title views, and a container view.
 * Binding fills in no video data; it only hides the TikTokView and records the position. The
 * holder is also stored as the item view's tag, so code that has only the view can reach it.
 */
package com.app.xxrjk.tool.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.atlas.R;
import com.app.xxrjk.tool.view.TikTokView;

import java.util.ArrayList;
import java.util.HashMap;

public class BeautyVideoAdapter extends RecyclerView.Adapter<BeautyVideoAdapter.VideoHolder> {

    /**
     * Set during class initialisation by calling the static stringDecrypt, which uses no other
     * static state.
     */
    private static final String TAG = stringDecrypt("", 53);
    /**
     * The caller's list is stored by reference, so changes to it alter getItemCount; RecyclerView
     * still has to be notified of those changes.
     */
    private ArrayList<HashMap<String, Object>> videos;

    public static class VideoHolder extends RecyclerView.ViewHolder {
        public TikTokView mTikTokView;
        public AppCompatTextView title;
        private AppCompatImageView thumb;
        public FrameLayout mPlayerContainer;
        public int mPosition;

        public VideoHolder(View itemView) {
            super(itemView);
            // thumb and title are searched for inside the TikTokView, not the whole row, so the
            // layout must place them under tiktok_View.
            mTikTokView = itemView.findViewById(R.id.tiktok_View);
            thumb = mTikTokView.findViewById(R.id.iv_thumb);
            title = mTikTokView.findViewById(R.id.tv_title);
            mPlayerContainer = itemView.findViewById(R.id.container);
            // The tag lets code that holds only the item view get this holder and its mPosition
            // back.
            itemView.setTag(this);
        }
    }

    /**
     * Uses seed 13 for the first byte and mask stringKey ^ 118 for the chained bytes; for example,
     * key 53 gives 53 ^ 118 = 67.
     */
    public static String stringDecrypt(String stringData, int stringKey) {
        try {
            int length = stringData.length() / 2;
            char[] hex = stringData.toCharArray();
            byte[] result = new byte[length];
            for (int i = 0; i < length; i++)
                result[i] = (byte) (("".indexOf(hex[i * 2]) << 4) | "".indexOf(hex[i * 2 + 1]));
            byte prev = (byte) 13;
            prev = (byte) (result[0] ^ prev);
            result[0] = prev;
            byte empt = (byte) stringKey;
            byte xor = (byte) 118;
            empt = (byte) (empt ^ xor);
            for (int i = 1; i < length; i++) {
                prev = (byte) (prev ^ result[i] ^ empt);
                result[i] = prev;
            }
            return new String(result, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public BeautyVideoAdapter(ArrayList<HashMap<String, Object>> videos) {
        this.videos = videos;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView adds the view itself, while parent still supplies
        // the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tik_tok, parent, false);
        return new VideoHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(VideoHolder holder, int position) {
        // Hidden on every bind, including rebinds of recycled holders, so a row shows nothing from
        // the TikTokView until other code makes it visible.
        holder.mTikTokView.setVisibility(View.GONE);
        // The suppressed lint check warns against keeping this parameter, because the value is not
        // updated when items move without being rebound.
        holder.mPosition = position;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull VideoHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }
}
