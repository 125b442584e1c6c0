/*
 * Orders list items stored as HashMaps by the string form of one field. Items whose field equals a
 * fixed marker value sort after all others, and the rest compare with String.compareTo. Both the
 * field key and the marker come from stringDecrypt.
 */
package com.app.xxrjk.tool.utils;

import java.util.Comparator;
import java.util.HashMap;

/**
 * 列表项比较器
 *
 */

public class PinyinComparator implements Comparator<HashMap<String, Object>> {

    /**
     * Same nibble-pair and running-XOR decoding as the other stringDecrypt methods here, with
     * constants 0x1f and 0x42.
     */
    static public String stringDecrypt(String str,int key){try{int l=str.length()/2;char[] cArr=str.toCharArray();byte[] bs=new byte[l];for(int i=0;i<l;i++){bs[i]=(byte)((bs[i] | ("").indexOf(cArr[(i*2)]))<<4 | ("").indexOf(cArr[(i*2)+1]));}byte ck=(byte)(key ^ 0x1f);byte t=(byte)(bs[0] ^ 0x42);bs[0]=t;for (int i = 1; i < bs.length; i++) {t=(byte)((t ^ bs[i]) ^ ck);bs[i]=t;} String s=new String(bs,"");
            return s;
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }


    @Override
    public int compare(HashMap<String, Object> o1, HashMap<String, Object> o2) {
        // 字段为特定值的项单独处理，其余按字段值比较
        if (String.valueOf(o2.get(stringDecrypt("", 63))).equals(stringDecrypt("", 63))) {
            return -1;
        } else if (String.valueOf(o1.get(stringDecrypt("", 63))).equals(stringDecrypt("", 63))) {
            return 1;
        } else {
            // A missing field becomes the text "null" through String.valueOf. compareTo orders by
            // UTF-16 code units.
            return String.valueOf(o1.get(stringDecrypt("", 63))).compareTo(String.valueOf(o2.get(stringDecrypt("", 63))));
        }
    }
}
