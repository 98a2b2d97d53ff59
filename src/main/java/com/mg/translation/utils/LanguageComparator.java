package com.mg.translation.utils;

import android.content.Context;

import java.text.Collator;
import java.util.Comparator;

import language.Language;

/**
 * Orders the language lists of the pickers by the name shown to the user, in the user's language.
 * Automatic detection ("Auto") stays first: it heads the engines' own lists, whose first entry is
 * their fallback, and the pickers sort those lists in place.
 */
public class LanguageComparator implements Comparator<Language> {

    private static final String AUTO = "Auto";

    private final Context context;
    private final Collator collator;

    public LanguageComparator(Context context) {
        this.context = context;
        this.collator = Collator.getInstance(context.getResources().getConfiguration().locale);
    }

    @Override
    public int compare(Language a, Language b) {
        boolean autoA = AUTO.equals(a.getKey());
        boolean autoB = AUTO.equals(b.getKey());
        if (autoA || autoB) {
            return autoA == autoB ? 0 : (autoA ? -1 : 1);
        }
        return collator.compare(context.getString(a.getNameResId()), context.getString(b.getNameResId()));
    }
}
