package com.selvero.xyxpos.library.bean.bus;

/**
 * Printer status event. Type 994 carries a Boolean in arg1: true when the built-in printer opened.
 */
public class PrintBus {
    public int type;
    public Object arg1;

    public PrintBus(int type, Object arg1) {
        this.type = type;
        this.arg1 = arg1;
    }
}
