package com.selvero.xyxpos.library.stall;

import android.content.Context;

import com.selvero.xyxpos.library.BaseApplication;

/**
 * Holds the ids of the stalls this screen shows (setting checked_stall_ids, comma separated).
 */
public class KDSStallUtil {
    private static final KDSStallUtil INSTANCE = new KDSStallUtil();
    private String checkedStallIds = "";

    public static KDSStallUtil getInstance() {
        return INSTANCE;
    }

    public void initCheckedStalls() {
        String ids = BaseApplication.baseApplication.getSharedPreferences("kds_settings", Context.MODE_PRIVATE)
                .getString("checked_stall_ids", "");
        checkedStallIds = ids == null ? "" : ids;
    }

    /**
     * "" when no stall is checked.
     */
    public String getCheckedStallIds() {
        return checkedStallIds;
    }
}
