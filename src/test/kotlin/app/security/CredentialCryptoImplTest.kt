package app.security

import android.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Stored passwords: round trip, idempotence, legacy plain values, and tampered ciphertext. */
@RunWith(RobolectricTestRunner::class)
class CredentialCryptoImplTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun encryptsOnceAndDecryptsWithAFreshInstanceSharingTheKey() {
        val sealed = CredentialCryptoImpl(context).encryptIfNeeded("s3cret")
        assertTrue(sealed.startsWith("enc:v1:"))
        assertNotEquals(sealed, CredentialCryptoImpl(context).encryptIfNeeded("s3cret"))
        assertEquals(sealed, CredentialCryptoImpl(context).encryptIfNeeded(sealed))
        assertEquals("s3cret", CredentialCryptoImpl(context).decryptIfNeeded(sealed))
    }

    @Test
    fun plainAndEmptyValuesPassThrough() {
        val crypto = CredentialCryptoImpl(context)
        assertEquals("", crypto.encryptIfNeeded(""))
        assertEquals("legacy", crypto.decryptIfNeeded("legacy"))
    }

    @Test
    fun tamperedOrGarbledValuesRaiseCredentialDecryptionException() {
        val crypto = CredentialCryptoImpl(context)
        val raw = Base64.decode(crypto.encryptIfNeeded("s3cret").removePrefix("enc:v1:"), Base64.NO_WRAP)
        raw[raw.size - 1] = (raw[raw.size - 1].toInt() xor 1).toByte()
        for (bad in listOf("enc:v1:" + Base64.encodeToString(raw, Base64.NO_WRAP), "enc:v1:%%%", "enc:v1:")) {
            try {
                crypto.decryptIfNeeded(bad)
                fail("decrypted $bad")
            } catch (expected: CredentialDecryptionException) {
            }
        }
    }
}
