package app.autotune

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.notification.ReminderNotifier
import app.notification.ReminderScheduler
import com.bririro.app.di.DatabaseModule
import com.bririro.app.managers.ReminderManager
import com.bririro.app.ui.components.reminder.AutoTuneReminderViewModel
import com.bririro.domain.model.Channel
import app.library.browse.ChannelRepositoryImpl
import app.security.CredentialCryptoImpl
import app.settings.ContentSettingsRepository
import app.shownTexts
import app.waitFor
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
