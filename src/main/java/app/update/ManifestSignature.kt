package app.update

import app.security.SignatureVerifier
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.Base64

/**
 * Keys (X.509, Base64) whose SHA256withECDSA signature a release manifest must carry before the update check
 * offers it. The publisher's key is not part of this source tree, so the list is empty here and every manifest
 * is rejected as "manifest signature invalid"; the check itself stays in force.
 */
internal val RELEASE_MANIFEST_KEYS: List<String> = emptyList()

/**
 * Checks [signatureBase64] over [signable] (LatestReleaseChecker: "versionCode|versionName|url|publishedAt")
 * against the trusted release keys. A signature that is not Base64, or a key that fails to load, counts as no
 * match.
 */
fun SignatureVerifier.verify(signatureBase64: String, signable: ByteArray): Boolean {
    val signature = runCatching { Base64.getDecoder().decode(signatureBase64.trim()) }.getOrNull() ?: return false
    return RELEASE_MANIFEST_KEYS.any { key ->
        runCatching {
            val publicKey = KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(Base64.getDecoder().decode(key)))
            Signature.getInstance("SHA256withECDSA").run {
                initVerify(publicKey)
                update(signable)
                verify(signature)
            }
        }.getOrDefault(false)
    }
}
