package com.selvero.xyxpos.library.bean;

/**
 * Battery state posted on EventBus for each battery broadcast.
 */
public class BatteryChangeBean {
    /** Battery level in percent (0-100). */
    private final int lastLevel;
    private final boolean batteryCharging;

    public BatteryChangeBean(int lastLevel, boolean batteryCharging) {
        this.lastLevel = lastLevel;
        this.batteryCharging = batteryCharging;
    }

    public int getLastLevel() {
        return lastLevel;
    }

    public boolean isBatteryCharging() {
        return batteryCharging;
    }
}
