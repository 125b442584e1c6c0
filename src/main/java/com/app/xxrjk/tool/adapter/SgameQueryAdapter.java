/*
 * Shows query results as rows with a text label and an image, both taken from each row's map. The
 * image URL is not read directly but assembled from decoded fixed pieces and two map values with a
 * substring removed. All rows share one layout and view type, and stringDecrypt supplies every key
 * and piece with constants 10 and 116.
 */
package com.app.xxrjk.tool.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.movie.activity.ImageLoadHelper;
import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.databinding.ItemSgameBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.HashMap;

public class SgameQueryAdapter extends BaseAdapter<HashMap<String,Object>> {


    /**
     * A single type lets any recycled row be rebound to any position.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemSgameBinding.class;
    }


    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> dataAll) {
        ItemSgameBinding binding= (ItemSgameBinding) viewBinding;

        // If the key is absent, String.valueOf shows the text null instead of failing.
        binding.text.setText(String.valueOf(item.get(stringDecrypt("", 77))));

        // The URL is five parts joined in order: a decoded prefix, a map value with a decoded
        // substring removed, a decoded middle, a second cleaned map value, and a decoded suffix.
        // Changing any part changes the requested image.
        ImageLoadHelper.loadImage(300,true,Glide.with(context)
                    .load(stringDecrypt("", 77)+String.valueOf(item.get(stringDecrypt("", 77))).replace(stringDecrypt("", 77),"")+stringDecrypt("", 77)+String.valueOf(item.get(stringDecrypt("", 77))).replace(stringDecrypt("", 77),"")+stringDecrypt("", 77))
                    .centerCrop()
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .priority(Priority.IMMEDIATE)).into(binding.image);
    }




    public SgameQueryAdapter(ArrayList<HashMap<String,Object>> arrayList) {
        super(arrayList);
    }
    /**
     * Character pairs become bytes through the lookup string. The first byte is XORed with 10, and
     * each later byte is XORed with the previous decoded byte and the key. For example, id 77
     * gives 77 ^ 116 = 57. Any exception is printed and an empty string is returned.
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
            byte bNext = (byte) (baKeyword[0] ^ 10);
            byte bKey = (byte) (decryptionId ^ 116);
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




}
