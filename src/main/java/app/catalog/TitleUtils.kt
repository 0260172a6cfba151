/*
 * Normalizes titles so they can be compared, and pulls a year out of free-form text.
 */
package app.catalog

object TitleUtils {
  @JvmField
  val YEAR_IN_PARENS_REGEX = Regex("""\((?:19|20)\d{2}\)""")
  @JvmField
  val YEAR_REGEX = Regex("""(19|20)\d{2}""")

  @JvmStatic
  fun normalizeTitle(title: String): String {
    return title.lowercase()
      .replace(YEAR_IN_PARENS_REGEX, " ")
      .map { if (it.isLetterOrDigit()) it else ' ' }
      .joinToString(separator = "")
      .split(' ')
      .filter(CharSequence::isNotEmpty)
      .joinToString(" ")
      .let { normalized ->
        if (normalized.startsWith("the ")) normalized.removePrefix("the ") else normalized
      }
  }

  @JvmStatic
  fun parseYear(input: String?): Int {
    if (input.isNullOrBlank()) return 0
    // The first four characters win if they form a year in 1900..2100. Otherwise the first 19xx or
    // 20xx run is used, and if there is none the result is 0.
    input.trim().toString().take(4).toIntOrNull()?.let { digits ->
      digits.takeIf { year -> year in 1900..2100 }?.let { return it }
    }
    return YEAR_REGEX.find(input)?.value?.toIntOrNull() ?: 0
  }
}
