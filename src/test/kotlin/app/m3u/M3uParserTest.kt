package app.m3u

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Reads small playlists, including the malformed lines real providers send. */
class M3uParserTest {
    private fun parse(text: String): Triple<List<String?>, List<ParsedEntry>, Int> = runBlocking {
        val headers = mutableListOf<String?>()
        val entries = mutableListOf<ParsedEntry>()
        val count = M3uParser().parse(text.byteInputStream(), { headers += it }, { entries += it })
        Triple(headers, entries, count)
    }

    @Test
    fun readsHeaderGuideAndEntryAttributesWithQuotedCommas() {
        val (headers, entries, count) = parse(
            "\uFEFF#EXTM3U x-tvg-url=\"http://g/a.xml,http://g/b.xml\"\n" +
                "#EXTM3U url-tvg=\"http://ignored\"\n" +
                "#EXTINF:-1 tvg-id=\"news.uk\" tvg-logo=\"http://l/n.png\" tvg-chno=\"12\" group-title=\"News, UK\" catchup-days=\"3\",BBC News\n" +
                "http://s/1.ts\n",
        )
        assertEquals(listOf<String?>("http://g/a.xml,http://g/b.xml"), headers)
        assertEquals(1, count)
        val e = entries.single()
        assertEquals("BBC News", e.name)
        assertEquals("News, UK", e.groupTitle)
        assertEquals("news.uk", e.tvgId)
        assertEquals(12, e.tvgChno)
        assertEquals(3, e.catchUpDays)
        assertNull(e.duration)
        assertEquals("http://s/1.ts", e.url)
    }

    @Test
    fun namesAndGroupsFallBackWhenMissing() {
        val (_, entries, _) = parse(
            "#EXTINF:5400 tvg-name=\"Film Name\",\n#EXTGRP:Movies\nhttp://s/film.mp4\n" +
                "#EXTINF:0,\nhttp://s/path/clip.mkv\n" +
                "#EXTINF:-1,The Matrix (1999)\nhttp://s/m.mp4\n",
        )
        assertEquals(listOf("Film Name", "clip.mkv", "The Matrix (1999)"), entries.map { it.name })
        assertEquals(listOf("Movies", "Uncategorized", "Uncategorized"), entries.map { it.groupTitle })
        assertEquals(listOf("5400", null, null), entries.map { it.duration })
        assertEquals("1999", entries.last().year)
    }

    @Test
    fun urlsWithoutExtinfAndStrayCommentsAreSkipped() {
        val (headers, entries, count) = parse(
            "http://s/orphan.ts\n#EXTINF:-1,One\n#EXTVLCOPT:http-user-agent=x\n\nhttp://s/1.ts\nhttp://s/again.ts\n",
        )
        assertEquals(emptyList<String?>(), headers)
        assertEquals(1, count)
        assertEquals(listOf("One" to "http://s/1.ts"), entries.map { it.name to it.url })
    }
}
