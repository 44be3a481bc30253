package com.selvero.xyxpos.library.util;

import android.content.res.Resources;

import com.selvero.xyxpos.library.BaseApplication;

public class StringUtils {

    /**
     * Reads a string from the application resources, formatting it when arguments are given.
     */
    public static String getString(int resId, Object... args) {
        Resources resources = BaseApplication.baseApplication.getResources();
        return args.length == 0 ? resources.getString(resId) : resources.getString(resId, args);
    }
}
