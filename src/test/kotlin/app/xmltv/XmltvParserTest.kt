package app.xmltv

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Reads a small XMLTV guide with the skips and fallbacks the parser promises, and its time rules. */
@RunWith(RobolectricTestRunner::class)
class XmltvParserTest {
    private val parser = XmltvParser()

    @Test
    fun readsChannelsAndProgrammesAndSkipsIncompleteOnes() = runBlocking {
        val guide = """
            <?xml version="1.0" encoding="UTF-8"?>
            <tv>
              <channel id="one.uk"><display-name> </display-name><display-name>One</display-name><icon src="http://i/1.png"/></channel>
              <channel id="two.uk"><url>http://x</url></channel>
              <channel><display-name>No id</display-name></channel>
              <programme channel="one.uk" start="20240101120000 +0100" stop="20240101130000 +0100">
                <title lang="en">News</title><sub-title>Noon</sub-title><desc>Headlines</desc><category>News</category>
                <rating system="x"><value>PG</value></rating><credits><actor>A</actor></credits>
              </programme>
              <programme channel="one.uk" start="202401011300"><title>Open end</title></programme>
              <programme channel="one.uk" start="20240101140000 +0000"><desc>untitled</desc></programme>
              <programme channel="" start="20240101140000 +0000"><title>No channel</title></programme>
              <programme channel="one.uk" start="garbage"><title>Bad start</title></programme>
            </tv>
        """.trimIndent()
        val channels = mutableListOf<XmltvChannel>()
        val programmes = mutableListOf<XmltvProgramme>()
        val count = parser.parse(guide.byteInputStream(), { channels += it }, { programmes += it })

        assertEquals(listOf(XmltvChannel("one.uk", "One", "http://i/1.png"), XmltvChannel("two.uk", "two.uk")), channels)
        assertEquals(2, count)
        val news = programmes[0]
        assertEquals(1704106800000L, news.startTime)
        assertEquals(1704110400000L, news.endTime)
        assertEquals(listOf("News", "Noon", "Headlines", "en", "PG", "News"), listOf(news.title, news.subtitle, news.description, news.lang, news.rating, news.category))
        val openEnd = programmes[1]
        assertEquals(1704114000000L, openEnd.startTime)
        assertEquals(openEnd.startTime, openEnd.endTime)
        assertEquals("", openEnd.description)
    }

    @Test
    fun timesWithoutZoneAreUtcAndShortOrBadTimesAreNull() {
        assertEquals(parser.parseTime("20240101120000 +0000"), parser.parseTime("20240101120000"))
        assertEquals(1704114000000L, parser.parseTime("20240101120000 -0100"))
        assertNull(parser.parseTime("20240101"))
        assertNull(parser.parseTime("20241301120000 +0000"))
        assertNull(parser.parseTime(null))
    }
}
