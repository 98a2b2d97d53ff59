package language;

import java.util.Locale;

/**
 * The name each language gives itself (German: "Deutsch"), shown under the language's name in
 * the language lists and matched by their search. Found through the platform's locale data from
 * the stored key, which is the language's English name ("Traditional_Chinese" reads
 * "Traditional Chinese"); null when the platform does not know the language.
 */
public class LanguageNames {

    public static String getDisplayName(String key) {
        if (key == null) {
            return null;
        }
        String english = key.trim().replace('_', ' ');
        for (Locale locale : Locale.getAvailableLocales()) {
            if (locale.getCountry().isEmpty()
                    && english.equalsIgnoreCase(locale.getDisplayLanguage(Locale.ENGLISH))) {
                return locale.getDisplayLanguage(locale);
            }
        }
        return null;
    }
}
