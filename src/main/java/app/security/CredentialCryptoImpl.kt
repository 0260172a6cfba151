package app.security

import android.content.Context
import android.util.Base64
import com.bririro.data.security.CredentialCrypto
import java.security.KeyStore
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES-256-GCM over the stored credentials, as "enc:v1:" + Base64(iv + ciphertext). The key lives
 * in the Android Keystore; where the device has none, a random key kept in the app's private
 * preferences is used instead.
 */
class CredentialCryptoImpl(private val context: Context) : CredentialCrypto {
    private val key: SecretKey by lazy { keystoreKey() ?: preferenceKey() }

    override fun encryptIfNeeded(value: String): String {
        if (value.isEmpty() || value.startsWith(PREFIX)) return value
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key)
        val iv = cipher.iv
        val sealed = cipher.doFinal(value.toByteArray(Charsets.UTF_8))
        return PREFIX + Base64.encodeToString(iv + sealed, Base64.NO_WRAP)
    }

    override fun decryptIfNeeded(value: String): String {
        if (!value.startsWith(PREFIX)) return value
        return try {
            val raw = Base64.decode(value.substring(PREFIX.length), Base64.NO_WRAP)
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, raw, 0, IV_BYTES))
            String(cipher.doFinal(raw, IV_BYTES, raw.size - IV_BYTES), Charsets.UTF_8)
        } catch (e: Exception) {
            throw CredentialDecryptionException("Stored credential could not be decrypted", e)
        }
    }

    private fun keystoreKey(): SecretKey? = runCatching {
        val store = KeyStore.getInstance(ANDROID_KEYSTORE).apply { load(null) }
        (store.getKey(ALIAS, null) as? SecretKey) ?: run {
            val spec = android.security.keystore.KeyGenParameterSpec.Builder(
                ALIAS,
                android.security.keystore.KeyProperties.PURPOSE_ENCRYPT or android.security.keystore.KeyProperties.PURPOSE_DECRYPT,
            )
                .setBlockModes(android.security.keystore.KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(android.security.keystore.KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(256)
                .build()
            KeyGenerator.getInstance("AES", ANDROID_KEYSTORE).apply { init(spec) }.generateKey()
        }
    }.getOrNull()

    private fun preferenceKey(): SecretKey {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val stored = prefs.getString(ALIAS, null)
        val bytes = stored?.let { Base64.decode(it, Base64.NO_WRAP) } ?: ByteArray(32).also {
            SecureRandom().nextBytes(it)
            prefs.edit().putString(ALIAS, Base64.encodeToString(it, Base64.NO_WRAP)).apply()
        }
        return SecretKeySpec(bytes, "AES")
    }

    private companion object {
        const val PREFIX = "enc:v1:"
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        const val IV_BYTES = 12
        const val ALIAS = "bririro_credentials"
        const val PREFS = "credential_crypto"
        const val ANDROID_KEYSTORE = "AndroidKeyStore"
    }
}
