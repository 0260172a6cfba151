package app.http

import java.util.regex.Pattern

/**
 * A parsed Content-Type header: the whole value, its lower-cased type and its parameters as
 * alternating names and values. The patterns match the type/subtype head and each ";name=value"
 * parameter, the value a token or a quoted string.
 */
class ContentTypeHeader(
    val mediaType: String,
    val type: String,
    private val parameterNamesAndValues: Array<String?>,
) {
    /** The value of parameter [name], matched without regard to case; null when absent. */
    fun parameter(name: String): String? {
        for (i in parameterNamesAndValues.indices step 2) {
            if (parameterNamesAndValues[i].equals(name, ignoreCase = true)) return parameterNamesAndValues[i + 1]
        }
        return null
    }

    override fun toString(): String = mediaType

    companion object {
        private const val TOKEN = "([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)"
        private const val QUOTED = "\"([^\"]*)\""

        @JvmField
        val TYPE_SUBTYPE: Pattern = Pattern.compile("$TOKEN/$TOKEN")

        @JvmField
        val PARAMETER: Pattern = Pattern.compile(";\\s*(?:$TOKEN=(?:$TOKEN|$QUOTED))?")
    }
}
