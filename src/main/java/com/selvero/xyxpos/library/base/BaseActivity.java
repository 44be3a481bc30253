package com.selvero.xyxpos.library.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.selvero.xyxpos.library.bean.bus.CMDBean;
import com.selvero.xyxpos.library.bean.bus.PrintBus;
import com.selvero.xyxpos.library.language.LanguageType;

import java.util.Locale;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity that applies the saved language, inflates its view binding VB as content view and is
 * registered with EventBus while it exists. Push commands (CMDBean) reach onReceiveCMD on the main
 * thread.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends SupportActivity {
    private static final String SETTINGS = "kds_settings";
    private static final String KEY_LANGUAGE = "language";

    private VB binding;
    /** The language this activity's resources were set to in onCreate. */
    private int appliedLanguage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        appliedLanguage = getSavedLanguage();
        applyLanguage(appliedLanguage);
        super.onCreate(savedInstanceState);
        binding = BindingUtil.inflate(getClass(), new Class<?>[]{LayoutInflater.class}, getLayoutInflater());
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);
        // The printer status is posted only when it changes, so a new screen gets the last one.
        PrintBus printBus = EventBus.getDefault().getStickyEvent(PrintBus.class);
        if (printBus != null) {
            EventBus.getDefault().post(printBus);
        }
    }

    public VB getBinding() {
        return binding;
    }

    @Override
    protected void onResume() {
        super.onResume();
        int saved = getSavedLanguage();
        if (saved != appliedLanguage) {
            onLanguageChange(saved);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCMDEvent(CMDBean cmdBean) {
        onReceiveCMD(cmdBean);
    }

    /**
     * Handles a push command; called on the main thread.
     */
    public void onReceiveCMD(CMDBean cmdBean) {
    }

    /**
     * Called from onResume when the saved language is not the one this activity shows.
     */
    public void onLanguageChange(int toShowLanguageType) {
    }

    /**
     * Saves the language (a LanguageType value) and recreates the activity if it shows another one.
     */
    public void switchLanguage(int languageType) {
        getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).edit().putInt(KEY_LANGUAGE, languageType).apply();
        if (languageType != appliedLanguage) {
            recreate();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private int getSavedLanguage() {
        return getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).getInt(KEY_LANGUAGE, LanguageType.ENGLISH.getValue());
    }

    /**
     * Sets the locale on this activity's and the application's resources (StringUtils reads the
     * latter).
     */
    private void applyLanguage(int languageType) {
        Locale locale = languageType == LanguageType.CHINESE.getValue() ? Locale.SIMPLIFIED_CHINESE : Locale.ENGLISH;
        updateLocale(getResources(), locale);
        updateLocale(getApplicationContext().getResources(), locale);
    }

    @SuppressWarnings("deprecation")
    private static void updateLocale(Resources resources, Locale locale) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
