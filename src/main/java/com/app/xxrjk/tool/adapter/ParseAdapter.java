/*
 * Shows a list of found media entries as image, video or audio rows, choosing the layout from a
 * field of each entry's map. getItemViewType picks a type number, onCreateView maps that number to
 * a binding class, and onBindView casts the binding back by the same number. Image rows load
 * through Glide, video rows build a thumbnail on a worker thread and post it back to the UI
 * thread, and all three show a formatted size. Map keys and marker strings come from stringDecrypt
 * at run time.
 */
package com.app.xxrjk.tool.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.movie.activity.ImageLoadHelper;
import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.databinding.ItemSniffAudioBinding;
import com.app.xxrjk.databinding.ItemSniffImageBinding;
import com.app.xxrjk.databinding.ItemSniffVideoBinding;
import com.app.utility.tool.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ParseAdapter extends BaseAdapter<HashMap<String,Object>> {


    /**
     * The checks run in order and the first field that contains its marker wins, giving 0, 1 or 2;
     * an entry matching none falls back to 0, the image layout.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        if (String.valueOf(item.get(stringDecrypt("", 48))).contains(stringDecrypt("", 48))){
            return 0;
        }
        if (String.valueOf(item.get(stringDecrypt("", 48))).contains(stringDecrypt("", 48))){
            return 1;
        }
        if (String.valueOf(item.get(stringDecrypt("", 48))).contains(stringDecrypt("", 48))){
            return 2;
        }
        return 0;
    }

    /**
     * This mapping must stay in step with the numbers returned by getItemViewType and the casts in
     * onBindView; an unknown type falls back to the image binding.
     */
    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        if (viewType==0){
            return ItemSniffImageBinding.class;
        }else if (viewType==1){
            return ItemSniffVideoBinding.class;
        }else if (viewType==2){
            return ItemSniffAudioBinding.class;
        }
        return ItemSniffImageBinding.class;
    }


    @SuppressLint("CheckResult")
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> dataAll) {

        if (viewType==0){
            ItemSniffImageBinding binding = (ItemSniffImageBinding) viewBinding;

            // The Glide request is cropped to fill the view, loaded at the source's original
            // dimensions with immediate priority, and passed through ImageLoadHelper.loadImage
            // before into().
            ImageLoadHelper.loadImage(300,true,Glide.with(context).asDrawable()
                    .load(String.valueOf(item.get(stringDecrypt("", 48))))
                    .centerCrop()
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .priority(Priority.IMMEDIATE)
                    ).into(binding.image);
            binding.content.setText(stringDecrypt("", 48));
            binding.name.setText(String.valueOf(item.get(stringDecrypt("", 48))));
            // The size field has a substring replaced and is parsed as a double, then Math.round
            // gives a long for formatting; text that still is not numeric throws
            // NumberFormatException out of onBindView.
            binding.size.setText(Utils.FormetFileSize(Math.round(Double.parseDouble(String.valueOf(item.get(stringDecrypt("", 48))).replace(stringDecrypt("", 48), stringDecrypt("", 48))))));

        }

        if (viewType==1){
            ItemSniffVideoBinding binding= (ItemSniffVideoBinding) viewBinding;

            // 在后台线程生成视频缩略图，再回到主线程显示
            // 行被复用于另一项时，旧的缩略图不再显示
            binding.image.setTag(item);
            // Each bind of a video row creates its own cached thread pool and runs the thumbnail
            // work on it.
            ExecutorService scheduledExecutorService=Executors.newCachedThreadPool();
            scheduledExecutorService.execute(() -> {
                // Runs off the main thread; the result is handed to runOnUiThread, which requires
                // the adapter's context to be an Activity or the cast throws ClassCastException.
                Bitmap croppedBitmap = Utils.getVideoThumbnail(String.valueOf(item.get(stringDecrypt("", 48))));
                ((Activity)context).runOnUiThread(() -> { if (binding.image.getTag() == item) binding.image.setImageBitmap(croppedBitmap); });
            });
            binding.content.setText(stringDecrypt("", 48));
            binding.name.setText(String.valueOf(item.get(stringDecrypt("", 48))));
            // Uses the same parse-and-round size rule as the image row, with the same failure on
            // non-numeric text.
            binding.size.setText(Utils.FormetFileSize(Math.round(Double.parseDouble(String.valueOf(item.get(stringDecrypt("", 48))).replace(stringDecrypt("", 48), stringDecrypt("", 48))))));
        }

        if (viewType==2){
            ItemSniffAudioBinding binding= (ItemSniffAudioBinding) viewBinding;

            binding.name.setText(String.valueOf(item.get(stringDecrypt("", 48))));
            binding.content.setText(stringDecrypt("", 48));
            // Audio rows have no image and only set the name, content and formatted size.
            binding.size.setText(Utils.FormetFileSize(Math.round(Double.parseDouble(String.valueOf(item.get(stringDecrypt("", 48))).replace(stringDecrypt("", 48), stringDecrypt("", 48))))));

        }



    }



    public ParseAdapter(ArrayList<HashMap<String,Object>> arrayList) {
        super(arrayList);
    }

    /**
     * Pairs of characters become bytes via the lookup string, the first byte is XORed with 68, and
     * each later byte is XORed with the previous decoded byte and the key. For example, id 48
     * gives the key 48 ^ 25 = 41. Any exception is printed and an empty string is returned.
     */
    public static String stringDecrypt(String str,int decryptionId){
        try{
            int len = str.length()/2;
            String hex = "";
            byte[] baKeyword = new byte[len];
            for (int i = 0; i < len; i++) {
                baKeyword[i] = (byte) (hex.indexOf(str.toCharArray()[i*2])<<4 | hex.indexOf(str.toCharArray()[i*2+1]));
            }
            // 第一次未加密的Byte值
            byte bNext = (byte) (baKeyword[0] ^ 68);
            byte bKey = (byte) (decryptionId ^ 25);
            // 存放第一次解密后的Byte
            baKeyword[0] = bNext;
            for (int i = 1; i < len; i++) {
                // 用上一个解密后的Byte和固定密钥解密当前Byte
                bNext = (byte) (bNext ^ baKeyword[i] ^ bKey);
                baKeyword[i] = bNext;
            }
            return new String(baKeyword,"");
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }


    public static void showThumbnail(ItemSniffVideoBinding binding, Bitmap bitmap) {
        binding.image.setImageBitmap(bitmap);
    }
}
