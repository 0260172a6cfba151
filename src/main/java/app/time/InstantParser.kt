package app.time

import datetime.Instant2
import datetime.ParseException
import datetime.ParserFactory
import datetime.StringEscapes

/**
 * Factory that never parses: parseInstant always throws, with first as the message lead and second
 * truncated to 64 characters.
 */
class InstantParser(val kind: Int, val first: String, val second: String?) : ParserFactory {
    override fun parseInstant(): Instant2 {
        throw ParseException(first + " when parsing an Instant from \"" + StringEscapes.truncate(64, second) + '"')
    }

    override fun toString(): String = when (kind) {
        0 -> "$first, $second"
        else -> super.toString()
    }
}
