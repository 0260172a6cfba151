package com.bririro.app.tvinput

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.media.tv.TvContract
import android.net.Uri
import app.player.PlayerTestSupport
import app.runUntil
import com.bririro.app.BririRoApp
import com.bririro.app.MainActivity
import com.bririro.app.SingletonComponentImpl
import com.bririro.data.local.BririRoDatabase
import com.bririro.data.local.entity.ChannelEntity
import com.bririro.data.local.entity.ProgramEntity
import java.util.Collections
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import stubs.servers.xtream.XtreamPanelServer

/**
 * The launcher's rows from the program's start: with the provider's channels and a movie left part-way, MainActivity
 * publishes the TV input's channels with their guide's programmes, a preview programme on the app's channel and a Watch
 * Next entry.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class LauncherProgrammesFromTheStartTest {
    @Test
    fun aMovieLeftPartWayIsAPreviewProgrammeAndAWatchNextEntry() {
        // A TV: the leanback feature, and the system's TV provider.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature("android.software.leanback", true)
        val tv = Robolectric.setupContentProvider(TvProvider::class.java, TvContract.AUTHORITY)
        val server = XtreamPanelServer(PlayerTestSupport.panelData(false)).start()
        try {
            // The movie played from the start and left part-way (Back), with the provider's channel synced.
            val (activity, engine) = PlayerTestSupport.playMovieFromTheStart(server.baseUrl)
            val graph = (RuntimeEnvironment.getApplication() as BririRoApp).generatedComponent() as SingletonComponentImpl
            val database = graph.databaseProvider.get() as BririRoDatabase
            runBlocking {
                database.channelDao().insertAll(listOf(ChannelEntity(streamId = 1001, name = "Demo News", providerId = 1L, number = 1,
                    categoryId = 1, categoryName = "News", streamUrl = "${server.baseUrl}/live/demo/demo/1001.ts", epgChannelId = "demo.news")))
                database.programDao().insertAll(listOf(ProgramEntity(providerId = 1L, channelId = "demo.news", title = "Harbour Quiz",
                    startTime = System.currentTimeMillis() - 600_000L, endTime = System.currentTimeMillis() + 3_600_000L)))
            }
            // Paused first: the stand-in's stream plays faster than the test's clock, so a playing position would run on.
            engine.pause()
            engine.seekTo(150_000L)
            assertTrue(runUntil(60_000L, 50L) { engine.positionMs.value >= 150_000L })
            activity.onBackPressedDispatcher.onBackPressed()
            assertTrue(runUntil(30_000L, 50L) {
                runBlocking { database.playbackHistoryDao().getAllHistory() }.any { it.resumePositionMs >= 150_000L }
            })
            engine.release()
            // The app started again.
            Robolectric.buildActivity(MainActivity::class.java).setup()
            assertTrue("rows: ${tv.rows}", runUntil(30_000L, 50L) {
                tv.titled("preview_program", "The Long Road (2019)") && tv.titled("watch_next_program", "The Long Road (2019)") &&
                    tv.rows.any { it.first == "channel" && it.second.getAsString(TvContract.Channels.COLUMN_DISPLAY_NAME) == "Demo News" } &&
                    tv.titled("program", "Harbour Quiz")
            })
        } finally {
            server.close()
        }
    }

    /** The system's TV provider as far as the launcher's rows go: it keeps what is inserted, by table, and lists channels. */
    class TvProvider : ContentProvider() {
        val rows: MutableList<Pair<String, ContentValues>> = Collections.synchronizedList(ArrayList())

        fun titled(table: String, title: String) = synchronized(rows) { rows.any { it.first == table && it.second.getAsString("title") == title } }

        private fun table(uri: Uri) = uri.pathSegments.first()

        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            rows += table(uri) to ContentValues(values)
            return ContentUris.withAppendedId(uri, rows.size.toLong())
        }

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val columns = projection ?: arrayOf(TvContract.Channels._ID)
            val cursor = MatrixCursor(columns)
            synchronized(rows) {
                rows.forEachIndexed { index, (table, values) ->
                    if (table == table(uri)) cursor.addRow(columns.map { if (it == "_id") (index + 1).toLong() else values.get(it) })
                }
            }
            return cursor
        }

        override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int {
            val id = runCatching { ContentUris.parseId(uri) }.getOrDefault(-1L)
            synchronized(rows) {
                if (id > 0 && uri.pathSegments.size == 2) rows.getOrNull(id.toInt() - 1)?.let { rows[id.toInt() - 1] = "deleted" to it.second }
                else if (uri.pathSegments.size == 1) rows.replaceAll { if (it.first == table(uri)) "deleted" to it.second else it }
            }
            return 0
        }

        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
            val id = runCatching { ContentUris.parseId(uri) }.getOrDefault(-1L)
            synchronized(rows) { rows.getOrNull(id.toInt() - 1)?.second?.putAll(values) }
            return if (id > 0) 1 else 0
        }
    }
}
