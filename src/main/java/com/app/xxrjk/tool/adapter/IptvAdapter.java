/*
 * Shows one row per map in a list, each row with a title and a nested RecyclerView of buttons. For
 * each row, onBindView reads the title from the map and takes a second value from it. That value
 * goes through Gson to become a list of maps, which feeds a fresh ButtonAdapter for the inner
 * list. Every map key is produced at run time by stringDecrypt from an encoded literal and a
 * numeric id.
 */
package com.app.xxrjk.tool.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.databinding.ItemIptvBinding;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class IptvAdapter extends BaseAdapter<HashMap<String,Object>> {


    /**
     * The view type equals the position, so every row reports a distinct type, but onCreateView
     * ignores it and always returns the same binding class.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemIptvBinding.class;
    }


    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> dataAll) {
        ItemIptvBinding binding= (ItemIptvBinding) viewBinding;

        binding.title.setText(String.valueOf(item.get(stringDecrypt("", 70))));

        // Serializing the value and parsing it back converts whatever object structure the map
        // holds into the typed list ButtonAdapter expects; with Gson, a missing value becomes the
        // JSON text null and parses back to a null list.
        String json = new Gson().toJson(item.get(stringDecrypt("", 70)));
        ArrayList<HashMap<String,Object>> childArrayList2= (ArrayList<HashMap<String,Object>>) new Gson().fromJson(json, new TypeToken<ArrayList<HashMap<String,Object>>>() {}.getType());

        ButtonAdapter nativeAdapter = new ButtonAdapter(childArrayList2);
        nativeAdapter.setOnItemClickListener((v, childItem, childPosition) -> {

        });

        // Keeps up to 999 offscreen inner rows cached instead of rebinding them when they scroll
        // back into view.
        binding.rv.setItemViewCacheSize(999);
        binding.rv.setAdapter(nativeAdapter);

    }




    public IptvAdapter(ArrayList<HashMap<String,Object>> arrayList) {
        super(arrayList);
    }
    /**
     * Decodes a string made of two-character pairs: each pair becomes one byte, then a chained XOR
     * undoes the encoding; any exception is printed and an empty string is returned rather than
     * propagated.
     */
    public static String stringDecrypt(String str,int decryptionId){
        try{
            int len = str.length()/2;
            String hex = "";
            byte[] baKeyword = new byte[len];
            for (int i = 0; i < len; i++) {
                // The first character's index in the lookup string gives the high four bits and
                // the second character's index gives the low four bits.
                baKeyword[i] = (byte) (hex.indexOf(str.toCharArray()[i*2])<<4 | hex.indexOf(str.toCharArray()[i*2+1]));
            }
            // 第一次未加密的Byte值
            byte bNext = (byte) (baKeyword[0] ^ 4);
            // The per-call key mixes the id with a fixed constant, for example id 70 gives 70 ^ 42
            // = 108.
            byte bKey = (byte) (decryptionId ^ 42);
            // 存放第一次解密后的Byte
            baKeyword[0] = bNext;
            // Each byte is XORed with the previously decoded byte and the key, so bytes must be
            // decoded strictly in order from index 1 upward.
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
