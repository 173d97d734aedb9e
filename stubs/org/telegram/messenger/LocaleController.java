// Stand-in of the host's LocaleController: strings come from the app's resources, and the two
// date formatters follow the jalali_date preference.
package org.telegram.messenger;

import android.icu.text.SimpleDateFormat;
import android.icu.util.ULocale;

import org.telegram.felegram.utils.Prefs;

public class LocaleController {

    public static boolean isRTL = false;
    private static LocaleController instance;

    public SimpleDateFormat chatFullDate;
    public SimpleDateFormat formatterDay;

    public static LocaleController getInstance() {
        if (instance == null) {
            instance = new LocaleController();
        }
        return instance;
    }

    private LocaleController() {
        recreateFormatters();
    }

    /** Builds the formatters on the Persian calendar while jalali_date is on, else on the Gregorian one. */
    public void recreateFormatters() {
        ULocale locale = ULocale.getDefault()
                .setKeywordValue("calendar", Prefs.getBoolValue("jalali_date", true) ? "persian" : "gregorian");
        chatFullDate = new SimpleDateFormat("yyyy/MM/dd", locale);
        formatterDay = new SimpleDateFormat("HH:mm", locale);
    }

    /**
     * This stub ignores the key in both methods; Telegram looks it up in the current language pack
     * first and falls back to the resource.
     */
    public static String getString(String key, int res) {
        return ApplicationLoader.applicationContext.getString(res);
    }

    public static String formatString(String key, int res, Object... args) {
        return ApplicationLoader.applicationContext.getString(res, args);
    }
}
