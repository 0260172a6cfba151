package app.security

/** A stored credential that carries the encrypted prefix could not be decrypted. */
class CredentialDecryptionException(message: String, cause: Throwable? = null) : Exception(message, cause)
