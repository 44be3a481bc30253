/*
 * Checked exception for printer failures that can carry an integer error code, which stays 0xff
 * unless the int constructor sets it.
 */
package com.selvero.xyxpos.kds.service;

public class PrinterException extends Exception {
    private int mErrCode = 0xff;

    public PrinterException() {
    }

    public PrinterException(String message) {
        super(message);
    }

    public PrinterException(String message, Throwable cause) {
        super(message, cause);
    }

    public PrinterException(Throwable cause) {
        super(cause);
    }

    /**
     * This constructor sets no message and no cause.
     */
    public PrinterException(int err) {
        mErrCode = err;
    }

    public int getErrorCode() {
        return mErrCode;
    }
}
