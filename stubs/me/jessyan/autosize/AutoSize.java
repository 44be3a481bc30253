// Stand-in for the AndroidAutoSize library (me.jessyan.autosize): only the member this app calls.
package me.jessyan.autosize;

import android.content.Context;

/**
 * Screen adaptation entry. Screen adaptation is not rebuilt here: layouts use their own sizes.
 */
public final class AutoSize {

    private AutoSize() {
    }

    /**
     * Does nothing in this stand-in.
     */
    public static void initCompatMultiProcess(Context context) {
    }
}
