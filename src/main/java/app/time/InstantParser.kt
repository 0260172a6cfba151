/*
 * A parse result that cannot produce an Instant: toInstant always throws InstantFormatException,
 * whose message joins first with a truncated, quoted second, and kind 0 prints both strings.
 */
package app.time

import kotlin.time.Instant
import kotlin.time.InstantFormatException
import kotlin.time.InstantParseResult
import datetime.StringEscapes

class InstantParser(val kind: Int, val first: String, val second: String?) : InstantParseResult {
    override fun toInstant(): Instant {
        throw InstantFormatException(first + " when parsing an Instant from \"" + StringEscapes.truncate(64, second) + '"')
    }

    override fun toString(): String = when (kind) {
        0 -> "$first, $second"
        else -> super.toString()
    }
}
