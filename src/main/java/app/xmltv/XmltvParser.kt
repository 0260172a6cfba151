package app.xmltv

import android.util.Xml
import java.io.InputStream
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.temporal.ChronoField
import org.xmlpull.v1.XmlPullParser

/** A <channel> of an XMLTV guide. */
data class XmltvChannel(
    val id: String,
    val displayName: String,
    val iconUrl: String? = null,
) {
    /** The channel's XMLTV id (the given EpgChannelBatchCoroutine's name). */
    val channelId: String get() = id
}

/** A <programme> of an XMLTV guide; times in epoch milliseconds. */
data class XmltvProgramme(
    val channelId: String,
    val startTime: Long,
    val endTime: Long,
    val title: String,
    val subtitle: String? = null,
    val description: String = "",
    val lang: String? = null,
    val rating: String? = null,
    val imageUrl: String? = null,
    val category: String? = null,
    /** The programme's credits, tags and the source's own programme id: this reader leaves them unread. */
    val credits: String? = null,
    val tags: String? = null,
    val sourceProgrammeId: String? = null,
) {
    // The names the given EpgProgrammeBatchCoroutine reads.
    val startTimeUtcMillis: Long get() = startTime
    val endTimeUtcMillis: Long get() = endTime
    val iconUrl: String? get() = imageUrl
}

/**
 * Streams an XMLTV guide: each <channel> and each <programme> is handed over as soon as it is
 * read. A programme without a channel, a title or a readable start is skipped; one without a
 * readable stop ends at its start.
 */
class XmltvParser {
    suspend fun parse(
        input: InputStream,
        onChannel: suspend (XmltvChannel) -> Unit,
        onProgramme: suspend (XmltvProgramme) -> Unit,
    ): Int {
        val parser = Xml.newPullParser()
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
        parser.setInput(input, null)
        var programmes = 0
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when (parser.name) {
                "channel" -> readChannel(parser)?.let { onChannel(it) }
                "programme" -> readProgramme(parser)?.let { onProgramme(it); programmes++ }
            }
        }
        return programmes
    }

    private fun readChannel(parser: XmlPullParser): XmltvChannel? {
        val id = parser.getAttributeValue(null, "id")
        var name: String? = null
        var icon: String? = null
        forEachChild(parser) { tag ->
            when (tag) {
                "display-name" -> { val text = parser.nextText().trim(); if (name == null && text.isNotEmpty()) name = text }
                "icon" -> { icon = icon ?: parser.getAttributeValue(null, "src"); skip(parser) }
                else -> skip(parser)
            }
        }
        if (id.isNullOrBlank()) return null
        return XmltvChannel(id, name ?: id, icon)
    }

    private fun readProgramme(parser: XmlPullParser): XmltvProgramme? {
        val channel = parser.getAttributeValue(null, "channel")
        val start = parseTime(parser.getAttributeValue(null, "start"))
        val stop = parseTime(parser.getAttributeValue(null, "stop"))
        var title: String? = null
        var subtitle: String? = null
        var desc: String? = null
        var lang: String? = null
        var rating: String? = null
        var image: String? = null
        var category: String? = null
        forEachChild(parser) { tag ->
            when (tag) {
                "title" -> { lang = lang ?: parser.getAttributeValue(null, "lang"); val t = parser.nextText().trim(); if (title == null) title = t }
                "sub-title" -> { val t = parser.nextText().trim(); if (subtitle == null) subtitle = t }
                "desc" -> { val t = parser.nextText().trim(); if (desc == null) desc = t }
                "category" -> { val t = parser.nextText().trim(); if (category == null) category = t }
                "icon" -> { image = image ?: parser.getAttributeValue(null, "src"); skip(parser) }
                "rating" -> {
                    forEachChild(parser) { inner -> if (inner == "value" && rating == null) rating = parser.nextText().trim() else skip(parser) }
                }
                else -> skip(parser)
            }
        }
        if (channel.isNullOrBlank() || title.isNullOrEmpty() || start == null) return null
        return XmltvProgramme(channel, start, stop ?: start, title!!, subtitle, desc.orEmpty(), lang, rating, image, category)
    }

    /** Calls [block] at each child start tag of the current element; leaves the parser on its end tag. */
    private inline fun forEachChild(parser: XmlPullParser, block: (String) -> Unit) {
        val depth = parser.depth
        while (true) {
            val event = parser.next()
            if (event == XmlPullParser.END_DOCUMENT) return
            if (event == XmlPullParser.END_TAG && parser.depth == depth) return
            if (event == XmlPullParser.START_TAG) block(parser.name)
        }
    }

    private fun skip(parser: XmlPullParser) {
        if (parser.eventType != XmlPullParser.START_TAG) return
        var depth = 1
        while (depth > 0) {
            when (parser.next()) {
                XmlPullParser.START_TAG -> depth++
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.END_DOCUMENT -> return
            }
        }
    }

    /** XMLTV time "yyyyMMddHHmmss +hhmm" (seconds and zone optional; no zone means UTC) to epoch ms. */
    fun parseTime(value: String?): Long? {
        val text = value?.trim()?.takeIf { it.length >= 12 } ?: return null
        val digits = text.takeWhile { it.isDigit() }.padEnd(14, '0').take(14)
        val zone = text.substring(text.takeWhile { it.isDigit() }.length).trim().ifEmpty { "+0000" }
        return runCatching { OffsetDateTime.parse("$digits $zone", FORMAT).toInstant().toEpochMilli() }.getOrNull()
    }

    private companion object {
        val FORMAT: DateTimeFormatter = DateTimeFormatterBuilder()
            .appendPattern("yyyyMMddHHmmss ")
            .appendOffset("+HHMM", "Z")
            .parseDefaulting(ChronoField.NANO_OF_SECOND, 0)
            .toFormatter()
    }
}
