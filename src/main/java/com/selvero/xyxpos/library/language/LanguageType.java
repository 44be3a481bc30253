package com.selvero.xyxpos.library.language;

/**
 * App languages; getValue() is what the "language" setting stores.
 */
public enum LanguageType {
    ENGLISH(0),
    CHINESE(1);

    private final int value;

    LanguageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
