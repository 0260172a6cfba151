package app.settings

import com.bririro.app.di.DatabaseModule
import com.bririro.data.local.BririRoDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The parental PIN through the settings repository: stored hashed, checked, and locked after five wrong tries. */
@RunWith(RobolectricTestRunner::class)
class ParentalPinTest {
    private lateinit var database: BririRoDatabase
    private lateinit var settings: ContentSettingsRepository

    @Before
    fun open() {
        val context = RuntimeEnvironment.getApplication()
        database = DatabaseModule.provideDatabase(context)
        settings = ContentSettingsRepository(context, database.channelPreferenceDao(), database.searchHistoryDao())
    }

    @After
    fun close() {
        database.close()
    }

    @Test
    fun checksThePinAndLocksAfterFiveWrongTries() = runBlocking {
        assertNull(settings.getStoredPin())
        settings.setPin("4321")
        assertEquals(44, settings.getStoredPin()!!.hash.length)

        assertTrue(settings.verifyPin("4321"))
        repeat(4) { assertFalse(settings.verifyPin("0000")) }
        // The fifth wrong try starts the lockout: even the right PIN fails until it ends.
        assertFalse(settings.verifyPin("0000"))
        assertFalse(settings.verifyPin("4321"))
    }
}
