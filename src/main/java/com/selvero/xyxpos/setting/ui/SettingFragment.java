/*
 * Settings screen that reads and writes the kds_settings preferences. It covers the language
 * choice, which is shown from the stored value and posted as an event when the user changes it. It
 * also covers the three timeout minutes, which TimeOutUtils reads from the same keys and turns
 * into seconds. Saved values reach the fields when the view is created; the save button checks the
 * typed text before writing, and the reset button writes and shows the defaults.
 */
package com.selvero.xyxpos.setting.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.language.LanguageType;
import com.selvero.xyxpos.library.language.OnChangeLanguageEvent;
import com.selvero.xyxpos.library.toast.Toaster;
import com.selvero.xyxpos.library.util.StringUtils;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Settings tab: the app language and the three timeout limits in minutes (remind, beyond,
 * serious), which must strictly ascend from at least 1.
 */
public class SettingFragment extends SupportFragment {
    private static final String SETTINGS = "kds_settings";
    /**
     * These match the defaults TimeOutUtils uses when a key is missing, so an unsaved screen and
     * the thresholds agree.
     */
    private static final int DEFAULT_REMIND = 10;
    private static final int DEFAULT_BEYOND = 15;
    private static final int DEFAULT_SERIOUS = 45;

    private EditText etRemind;
    private EditText etBeyond;
    private EditText etSerious;

    public static SettingFragment newInstance(boolean flag) {
        return new SettingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etRemind = view.findViewById(R.id.et_setting_remind_timeout);
        etBeyond = view.findViewById(R.id.et_setting_beyond_timeout);
        etSerious = view.findViewById(R.id.et_setting_serious_timeout);
        RadioGroup rgLanguage = view.findViewById(R.id.rg_setting_language);
        // Any stored language other than the Chinese value, or none at all, checks the English
        // button.
        rgLanguage.check(prefs().getInt("language", LanguageType.ENGLISH.getValue()) == LanguageType.CHINESE.getValue()
                ? R.id.rb_setting_chinese : R.id.rb_setting_english);
        // Set after the initial check, so only the user's choice posts an event.
        rgLanguage.setOnCheckedChangeListener((group, checkedId) -> EventBus.getDefault().post(new OnChangeLanguageEvent(
                checkedId == R.id.rb_setting_chinese ? LanguageType.CHINESE : LanguageType.ENGLISH)));
        SharedPreferences prefs = prefs();
        // Runs after the fields are found, because fillTimeouts writes straight into them.
        fillTimeouts(prefs.getInt("timeout_remind", DEFAULT_REMIND), prefs.getInt("timeout_beyond", DEFAULT_BEYOND),
                prefs.getInt("timeout_serious", DEFAULT_SERIOUS));
        view.findViewById(R.id.btn_setting_save).setOnClickListener(v -> save());
        view.findViewById(R.id.btn_setting_reset).setOnClickListener(v -> reset());
    }

    private void save() {
        int remind;
        int beyond;
        int serious;
        try {
            // All three fields are parsed before any check. Empty text, spaces only, a decimal or
            // a number beyond int range in any field gives the invalid-settings message, and
            // nothing is saved.
            remind = Integer.parseInt(etRemind.getText().toString().trim());
            beyond = Integer.parseInt(etBeyond.getText().toString().trim());
            serious = Integer.parseInt(etSerious.getText().toString().trim());
        } catch (NumberFormatException e) {
            Toaster.show(StringUtils.getString(com.selvero.xyxpos.kds.R.string.invalid_time_settings));
            return;
        }
        if (remind < 1) {
            Toaster.show(StringUtils.getString(com.selvero.xyxpos.kds.R.string.kds_remind_timeout_below_one_min));
            return;
        }
        if (beyond < 1) {
            Toaster.show(StringUtils.getString(com.selvero.xyxpos.kds.R.string.kds_beyond_timeout_below_one_min));
            return;
        }
        // The order must be strict: 10, 15, 45 passes, while 10, 15, 15 fails on beyond >=
        // serious. Serious needs no lower check of its own, since beyond >= 1 and serious > beyond
        // make it at least 2.
        if (remind >= beyond || beyond >= serious) {
            Toaster.show(StringUtils.getString(com.selvero.xyxpos.kds.R.string.invalid_time_settings));
            return;
        }
        saveTimeouts(remind, beyond, serious);
        Toaster.show(StringUtils.getString(com.selvero.xyxpos.kds.R.string.settings_saved));
    }

    private void reset() {
        // Writes the defaults first, then shows them, so the preferences and the fields match
        // again.
        saveTimeouts(DEFAULT_REMIND, DEFAULT_BEYOND, DEFAULT_SERIOUS);
        fillTimeouts(DEFAULT_REMIND, DEFAULT_BEYOND, DEFAULT_SERIOUS);
        Toaster.show(StringUtils.getString(com.selvero.xyxpos.kds.R.string.settings_reset));
    }

    private void saveTimeouts(int remind, int beyond, int serious) {
        // apply writes to memory at once and to disk in the background, so a following read of
        // these keys sees the new values.
        prefs().edit().putInt("timeout_remind", remind).putInt("timeout_beyond", beyond)
                .putInt("timeout_serious", serious).apply();
    }

    private void fillTimeouts(int remind, int beyond, int serious) {
        etRemind.setText(String.valueOf(remind));
        etBeyond.setText(String.valueOf(beyond));
        etSerious.setText(String.valueOf(serious));
    }

    private SharedPreferences prefs() {
        // requireContext throws when the fragment is not attached, so this is only called from
        // view callbacks.
        return requireContext().getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
    }
}
