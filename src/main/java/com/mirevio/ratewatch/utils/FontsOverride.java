package com.mirevio.ratewatch.utils;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The typefaces of the app. There is no font asset, so these are the system faces.
 */
public class FontsOverride {

    private static Typeface sDefaultBoldFont;

    /** The bold face for names and headings, made once. */
    public static Typeface getDefaultBoldFont(Context context) {
        // Made on the first call and then reused for the life of the process.
        if (sDefaultBoldFont == null)
            sDefaultBoldFont = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        return sDefaultBoldFont;
    }
}
