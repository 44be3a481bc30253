package com.selvero.xyxpos.library.language;

/**
 * Posted on EventBus when the user picks a language.
 */
public class OnChangeLanguageEvent {
    public final LanguageType languageType;

    public OnChangeLanguageEvent(LanguageType languageType) {
        this.languageType = languageType;
    }
}
