package app.filter

import java.util.Locale

/**
 * Filters categories based on the country prefix or region keyword in their name.
 *
 * A category is blocked if its name is exactly a listed country code, starts
 * with one followed by ':', ' ', '-', '|' or '/', or contains a listed
 * region/country keyword. Empty names are allowed.
 */
object RegionFilter {

    // Country codes that block a category when used as its prefix.
    private val COUNTRY_CODES = setOf(
        "FR", "DE", "ES", "IT", "PT", "NL", "BE", "AT", "CH", "SE", "NO", "DK", "FI", "IE", "IS", "LU", "GR", "GR.", "MT",
        "PL", "CZ", "SK", "HU", "RO", "RU", "UA", "BG", "BY", "HR", "RS", "SI", "BA", "MK", "AL", "MD", "EE", "LV", "LT",
        "AR", "AE", "SA", "EG", "TR", "IR", "IQ", "JO", "KW", "LB", "QA", "OM", "BH", "YE", "SY", "MA", "TN", "DZ", "LY", "SD",
        "IL", "NG", "ZA", "GH", "KE", "ET", "ZW", "UG", "SN", "CI", "CM", "TZ",
        "IN", "PK", "BD", "LK", "NP", "AF",
        "CN", "JP", "KR", "TW", "HK", "TH", "VN", "PH", "ID", "MY", "SG", "MM", "KH", "LA", "MN",
        "AU", "NZ",
        "MX", "BR", "AR", "CL", "CO", "PE", "VE", "EC", "BO", "PY", "UY", "DO", "CU", "PR", "GT", "HN", "SV", "NI", "CR", "PA", "JM", "TT", "BS"
    )

    // Also block categories containing these region or country names
    private val REGION_KEYWORDS = listOf(
        "ASIA", "ASIAN", "EUROPE", "EUROPEAN", "MIDDLE EAST", "MIDDLE-EAST", "MIDDLEEAST",
        "WORLD OTHER", "INTERNATIONAL", "LATIN", "LATINO", "BALKAN", "BALTIC",
        "AFRO", "PAN-", "EX-YU", "EX YU",
        "AMERICAS", "SOUTH AMERICA", "LATAM", "SUDAMERICA",
        "SCANDINAVIA", "SCANDINAVIAN", "NORDIC", "NORDICS",
        // Western/Central Europe
        "FRANCE", "FRENCH", "GERMANY", "GERMAN", "DEUTSCH",
        "SPAIN", "SPANISH", "ESPAÑA", "ESPANA",
        "ITALY", "ITALIAN", "ITALIA", "PORTUGAL", "PORTUGUESE",
        "NETHERLANDS", "DUTCH", "NEDERLAND",
        "BELGIUM", "BELGIAN", "AUSTRIA", "AUSTRIAN", "SWITZERLAND", "SWISS",
        "SWEDEN", "SWEDISH", "NORWAY", "NORWEGIAN",
        "DENMARK", "DANISH", "FINLAND", "FINNISH",
        // Eastern / Central Europe
        "POLAND", "POLISH", "CZECH", "CZECHIA", "SLOVAKIA", "SLOVAK", "HUNGARY",
        "HUNGARIAN", "ROMANIA", "ROMANIAN", "RUSSIA", "RUSSIAN", "UKRAINE", "UKRAINIAN",
        "BULGARIA", "BULGARIAN", "GREECE", "GREEK", "IRELAND", "IRISH", "EIRE",
        "ALBANIA", "ALBANIAN", "TURKEY", "TURKISH",
        // Middle East
        "ARABIC", "ARAB", "AFGHAN", "PERSIAN", "FARSI",
        // South/East Asia
        "INDIA", "INDIAN", "HINDI", "TAMIL", "TELUGU", "PUNJABI", "MALAYALAM",
        "PAKISTAN", "URDU", "BANGLA", "BENGALI",
        "CHINA", "CHINESE", "MANDARIN", "CANTONESE",
        "JAPAN", "JAPANESE", "KOREA", "KOREAN",
        "VIETNAM", "VIETNAMESE", "THAI", "THAILAND",
        "PHILIPPINE", "FILIPINO", "TAGALOG",
        "INDONESIA", "INDONESIAN", "MALAY", "MALAYSIA",
        // Oceania
        "AUSTRALIA", "AUSTRALIAN", "NEW ZEALAND",
        // Latin America
        "MEXICO", "MEXICAN", "MEXICANOS", "BRAZIL", "BRAZILIAN", "BRASIL",
        "ARGENTIN", "CHILE", "CHILEAN", "COLOMBIA", "COLOMBIAN", "PERU", "PERUVIAN", "VENEZUELA",
        // Africa
        "AFRICA", "AFRICAN", "NIGERIA",
        // Partial word stems
        "ALBANI", "BOSN", "ROMAN",
        // Israel
        "ISRAEL", "HEBREW", "JEWISH",
    )

    fun isDomestic(categoryName: String?): Boolean {
        // A null name becomes empty, and empty or whitespace-only names are allowed.
        val name = categoryName?.trim() ?: ""
        if (name.isEmpty()) return true
        
        // uppercase() uses the default locale, unlike the ROOT locale in the comparators, so
        // results can change with the device language.
        val upper = name.uppercase()
        
        // If it's a known country code prefix
        for (code in COUNTRY_CODES) {
            // Only these five separators count after a code, so "FR:" and "FR News" are blocked
            // while "FRESH" is not; a code with a trailing dot such as "GR." is matched the same
            // way.
            if (upper == code || upper.startsWith("$code:") ||
                    upper.startsWith("$code ") || upper.startsWith("$code-") ||
                    upper.startsWith("$code|") || upper.startsWith("$code/")) {
                return false // Block this prefix
            }
        }
        
        // If it contains a blocked region/country name
        // The genre word ROMANCE is not a region and must not match the ROMAN stem.
        val keywordText = upper.replace("ROMANCE", " ")
        if (REGION_KEYWORDS.any { keywordText.contains(it) }) {
            return false
        }

        // Neither a blocked country prefix nor a blocked region: allow it
        return true
    }
}
