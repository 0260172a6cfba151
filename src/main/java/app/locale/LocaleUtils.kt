/*
 * Reduces language tags to a bare, lowercase language code and builds a `Locale` from that code.
 */
package app.locale

import java.util.Locale

object LocaleUtils {
    /**
     * Nothing in this object checks a tag against this list.
     */
    val supportedLanguages = listOf(
        "en", "ar", "cs", "da", "de", "el", "es", "fi", "fr", "he", "hu",
        "id", "it", "ja", "ko", "nb", "nl", "pl", "pt", "ro", "ru", "sv", "tr", "uk", "vi", "zh"
    )

    fun normalizeLanguage(languageTag: String): String {
        val lower = languageTag.trim().lowercase()
        // Prefix matching sends both the old and new codes for Hebrew and Indonesian to one code,
        // so "iw" gives "he" and "in-ID" gives "id". Any other tag keeps only the part before its
        // first hyphen, so " pt-BR " becomes "pt".
        return when {
            lower.startsWith("iw") || lower.startsWith("he") -> "he"
            lower.startsWith("in") || lower.startsWith("id") -> "id"
            else -> lower.substringBefore('-')
        }
    }

    fun toLocale(languageTag: String): Locale {
        return Locale.forLanguageTag(normalizeLanguage(languageTag))
    }
}
