package app.guide

import android.os.Looper
import app.settings.ContentSettingsRepository
import app.settings.clockDriftOffsetMs
import app.settings.setClockDriftOffsetMs
import com.bririro.app.di.DatabaseModule
import com.bririro.app.ui.screens.epg.GuideNowDriftViewModel
import com.bririro.domain.repository.EpgRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The guide's clock (ViewModelFactoryProvider key 8): a drift offset left from an earlier run is cleared when the guide starts. */
@RunWith(RobolectricTestRunner::class)
class GuideNowDriftTest {
    private val app = RuntimeEnvironment.getApplication()
    private val database = DatabaseModule.provideDatabase(app)
    private val settings = ContentSettingsRepository(app, database.channelPreferenceDao(), database.searchHistoryDao())

    @After
    fun close() = database.close()

    @Test
    fun aStoredDriftOffsetIsClearedAtStart() {
        runBlocking { settings.setClockDriftOffsetMs(7_200_000L) }
        val model = GuideNowDriftViewModel(settings, Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EpgRepository::class.java)) { _, _, _ -> null } as EpgRepository)
        val end = System.currentTimeMillis() + 10_000L
        while (System.currentTimeMillis() < end && runBlocking { settings.clockDriftOffsetMs.first() } != 0L) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0L, runBlocking { settings.clockDriftOffsetMs.first() })
        assertEquals(0L, model.nowDriftState.value)
    }
}
