package com.selvero.xyxpos.library.bean.speech;

/**
 * What a speech event announces.
 */
public enum SpeechTransType {
    TYPE_TIME_OUT
}
