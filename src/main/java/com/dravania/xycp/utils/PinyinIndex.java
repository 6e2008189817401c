/*
 * A lazily created, synchronized singleton holds one ICU transliterator. It turns Han characters
 * into Latin pinyin, then folds the result to plain ASCII, dropping tone marks.
 */
package com.dravania.xycp.utils;

import android.icu.text.Transliterator;

import java.util.ArrayList;

/**
 * Turns text into one entry per character, each with its pinyin (Chinese characters) or the
 * character itself (anything else).
 */
public class PinyinIndex {

    private static PinyinIndex instance;

    private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    public static synchronized PinyinIndex getInstance() {
        if (instance == null) {
            instance = new PinyinIndex();
        }
        return instance;
    }

    public ArrayList<PinyinEntry> get(String input) {
        ArrayList<PinyinEntry> entries = new ArrayList<>();
        for (int i = 0; i < input.length(); i++) {
            // Each UTF-16 char is converted alone, so a surrogate pair gives two entries, and trim
            // turns a space into an empty entry.
            entries.add(new PinyinEntry(transliterator.transliterate(input.substring(i, i + 1)).trim()));
        }
        return entries;
    }

    public static class PinyinEntry {
        public final String pinyin;

        PinyinEntry(String pinyin) {
            this.pinyin = pinyin;
        }
    }
}
