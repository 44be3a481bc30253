// Stand-in for the paydevice SmartPos SDK (com.paydevice.smartpos.sdk): only the members this app calls.
package com.paydevice.smartpos.sdk;

/**
 * Thrown when the device (here: the printer file) cannot be used.
 */
public class SmartPosException extends Exception {

    public SmartPosException(String message) {
        super(message);
    }
}
