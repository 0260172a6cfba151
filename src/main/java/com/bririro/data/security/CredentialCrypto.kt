package com.bririro.data.security

/**
 * Encrypts the passwords and VPN configs the app stores. Both calls are idempotent: a value that
 * already carries the encrypted form is returned as is by encryptIfNeeded, and a value without it
 * (stored before encryption existed) is returned as is by decryptIfNeeded.
 */
interface CredentialCrypto {
    fun encryptIfNeeded(value: String): String

    fun decryptIfNeeded(value: String): String
}
