package locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import app.login.AppPreferences;

import java.util.Locale;

/**
 * Switches the app's language: stores the language code (read back as AppPreferences languageKey)
 * and applies its locale to the process default and the app's resources.
 */
public final class LocaleHelper {
    private LocaleHelper() {
    }

    public static void setLocale(Context context, String language) {
        AppPreferences.accessor.setLanguageKey(language);
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getApplicationContext().getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
