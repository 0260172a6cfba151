package app.settings

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The parental PIN through the settings repository: stored hashed, checked, and locked after five wrong tries. */
@RunWith(RobolectricTestRunner::class)
class ParentalPinTest : SettingsDatabaseFixture() {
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
