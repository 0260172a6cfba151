package app.filter

/**
 * The setup form's input limits (StateUpdateFunction): a field keeps at most [maxLength] characters
 * of what is typed (17 for a MAC address, 2048 for a URL).
 */
fun buildFilter(maxLength: Int, text: String): String = text.take(maxLength)

/** The same for a field that takes no spaces (the URLs): whitespace is dropped before the limit. */
fun buildFlagFilter(maxLength: Int, text: String): String = text.filterNot { it.isWhitespace() }.take(maxLength)

/** The same two limits under the names the home's StateSetter calls: [pattern] keeps the first n characters, [patternOf] also drops whitespace. */
object FilterPatterns {
    @JvmStatic
    fun pattern(maxLength: Int, text: String): String = buildFilter(maxLength, text)

    @JvmStatic
    fun patternOf(maxLength: Int, text: String): String = buildFlagFilter(maxLength, text)
}
