package app.filter

/** Tells adult groups and categories by their name ("XXX", "Adult", "Adults", "18+" as a word). */
object AdultFilter {
    private val adultWords = Regex("(?<![a-z0-9])(xxx|adults?|18\\+)(?![a-z0-9])", RegexOption.IGNORE_CASE)

    @JvmStatic
    fun isAdult(name: String?): Boolean = name != null && adultWords.containsMatchIn(name)

    @JvmStatic
    fun isAdultContent(name: String?): Boolean = isAdult(name)
}

/** The name the sync's CategoryBuilder calls the filter by. */
typealias AdultContentFilter = AdultFilter
