package com.app.xxrjk.tool.utils;

import android.icu.text.Transliterator;

/**
 * Turns Chinese text into its pinyin in plain Latin letters (e.g. 中央 → "zhong yang"), for
 * grouping and sorting names by their first letter. Other text passes through unchanged.
 * The work is done by ICU's Han-Latin transliterator (android.icu, Android 10 / API 29 on).
 */
public class CharacterParser {

    private static CharacterParser instance;

    private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    public String getSelling(String chs) {
        return transliterator.transliterate(chs);
    }
}
