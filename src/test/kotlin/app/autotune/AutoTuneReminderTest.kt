package app.autotune

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.notification.ReminderNotifier
import app.notification.ReminderScheduler
import com.bririro.app.di.DatabaseModule
import com.bririro.app.managers.ReminderManager
import com.bririro.app.ui.components.reminder.AutoTuneReminderViewModel
import com.bririro.domain.model.Channel
import app.library.browse.ChannelRepositoryImpl
import app.security.CredentialCryptoImpl
import app.settings.ContentSettingsRepository
import com.bririro.app.di.NetworkModule
import com.bririro.app.managers.ChannelStateStore
import com.bririro.data.local.entity.ChannelEntity
import com.bririro.data.remote.xtream.PlaybackUrlResolver
import com.bririro.data.remote.xtream.RedirectResolver
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A programme reminder that comes due shows the auto-tune overlay, counts down, tunes to its channel and closes. */
@RunWith(RobolectricTestRunner::class)
class AutoTuneReminderTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database = DatabaseModule.provideDatabase(context)
    private val settings = ContentSettingsRepository(context, database.channelPreferenceDao(), database.searchHistoryDao())
    private val channels = OkHttpClient().let { http ->
        val urls = PlaybackUrlResolver(database.providerDao(), CredentialCryptoImpl(context), NetworkModule.provideStalkerApiService(http, Json), settings, RedirectResolver(http))
        ChannelRepositoryImpl(database.channelDao(), database.categoryDao(), database.favoriteDao(), settings, ChannelStateStore(settings), urls)
    }

    @After
    fun close() = database.close()

    /** The texts the activity's composition shows, in drawing order. */
    private fun shownTexts(activity: ComponentActivity): List<String> {
        fun find(view: View): RootForTest? = view as? RootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) }
        }
        fun walk(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { walk(it) }
        return find(activity.window.decorView)?.let { walk(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()
    }

    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(what())
    }

    @Test
    fun showsTheOverlayAtItsTimeAndTunesTheChannel() {
        val reminders = ReminderManager(database.programReminderDao(), ReminderNotifier(context), ReminderScheduler(context))
        val now = System.currentTimeMillis()
        runBlocking {
            database.channelDao().insertAll(listOf(ChannelEntity(streamId = 70L, name = "News 24", streamUrl = "http://127.0.0.1:9/news.ts", epgChannelId = "news.uk", providerId = 1L)))
            reminders.schedule(1L, "news.uk", "Evening News", now - 1_000L, "News 24", now + 3_600_000L)
        }

        val model = AutoTuneReminderViewModel(reminders, channels)
        var tuned: Channel? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AutoTuneReminderOverlay({ tuned = it }, viewModel = model) }

        // The overlay shows the programme, its channel, the countdown and "tune now" (OK) / "cancel".
        waitFor { "Evening News" in shownTexts(activity) }
        assertEquals(listOf("Evening News", "News 24", "Tuning in 15s", "OK", "Cancel"), shownTexts(activity))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        waitFor { tuned != null }
        assertEquals("News 24", tuned!!.name)
        waitFor { "Evening News" !in shownTexts(activity) }
    }
}
