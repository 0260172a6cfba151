/*
 * Checks whether the installed package is signed by a certificate whose SHA-256 digest equals one
 * built-in value, and caches the answer for the process. isSignatureValid wraps checkSignature in
 * double-checked locking, and checkSignature reads signers from PackageManager. It hashes each
 * signer and compares the result against a digest rebuilt by XOR-ing each stored part with its
 * mask. A thrown exception counts as a mismatch, and once cached the result is never recomputed.
 */
package app.security

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.security.MessageDigest

/**
 * Self-integrity check: verifies that the APK is signed with the expected
 * certificate by comparing the SHA-256 digest of each signer certificate
 * against a stored hash.
 */
object SignatureVerifier {
    // Expected certificate SHA-256, stored as four 8-byte parts, each XOR-masked.
    private const val PART_1 = "a08c619d0c89347d"
    private const val MASK_1 = "0623a0b7ea516337"
    private const val PART_2 = "b3ca02331310337a"
    private const val MASK_2 = "e17a54d0c84bff56"
    private const val PART_3 = "9cb9fd8d821abd1a"
    private const val MASK_3 = "68906483da3038a8"
    private const val PART_4 = "10bafd445cbe8631"
    private const val MASK_4 = "f5a22229fd2d210b"

    /**
     * Stays false until the first check completes, and after that holds the cached outcome.
     */
    private var signatureValid = false
    private var signatureChecked = false

    fun isSignatureValid(context: Context): Boolean {
        if (signatureChecked) return signatureValid

        synchronized(this) {
            if (signatureChecked) return signatureValid

            // runCatching turns any exception, such as a missing package, into false, and that
            // false is cached like a real mismatch.
            signatureValid = runCatching {
                checkSignature(context)
            }.getOrDefault(false)
            signatureChecked = true
            return signatureValid
        }
    }

    @Suppress("DEPRECATION", "PackageManagerGetSignatures")
    private fun checkSignature(context: Context): Boolean {
        val packageManager = context.packageManager
        val packageName = context.packageName
        
        val signers = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val packageInfo = packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_SIGNING_CERTIFICATES
            )
            val signingInfo = packageInfo.signingInfo ?: return false
            // A package with several signers is rejected outright, before any hashing.
            if (signingInfo.hasMultipleSigners()) return false
            
            // The rotation history is preferred, so a match with any certificate in the signing
            // lineage passes. apkContentsSigners is used only when the history is null or empty.
            signingInfo.signingCertificateHistory?.takeIf { it.isNotEmpty() }
                ?: signingInfo.apkContentsSigners
        } else {
            val packageInfo = packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_SIGNATURES
            )
            packageInfo.signatures
        } ?: return false
        
        if (signers.isNullOrEmpty()) return false
        
        for (signature in signers) {
            // Null entries are skipped rather than failing the whole check.
            val certBytes = signature?.toByteArray() ?: continue
            
            val digest = MessageDigest.getInstance("SHA-256")
            val actualHash = digest.digest(certBytes)
            // SHA-256 always produces 32 bytes, and this guard keeps the index loop within the
            // 32-byte expected digest.
            if (actualHash.size != 32) continue
            
            // The four 8-byte parts concatenate into the 32-byte expected digest, which is rebuilt
            // for every signer.
            val expectedHash = xorHexStrings(PART_1, MASK_1) +
                               xorHexStrings(PART_2, MASK_2) +
                               xorHexStrings(PART_3, MASK_3) +
                               xorHexStrings(PART_4, MASK_4)
            
            // Constant-time comparison
            var diff = 0
            for (i in actualHash.indices) {
                // OR-ing every XOR result avoids an early exit, so diff stays 0 only when all 32
                // bytes match.
                diff = diff or (actualHash[i].toInt() xor expectedHash[i].toInt())
            }
            if (diff == 0) return true
        }
        
        return false
    }
    
    private fun xorHexStrings(a: String, b: String): ByteArray {
        val aBytes = hexToBytes(a)
        val bBytes = hexToBytes(b)
        // The output length comes from a, so b must be at least as long.
        return ByteArray(aBytes.size) { i -> (aBytes[i].toInt() xor bBytes[i].toInt()).toByte() }
    }
    
    private fun hexToBytes(hex: String): ByteArray {
        val clean = hex.trim()
        // Each byte takes two hex characters, so "3f" becomes (3 shl 4) or 15, which is 63. A
        // trailing odd character is ignored.
        val bytes = ByteArray(clean.length / 2)
        for (i in bytes.indices) {
            val idx = i * 2
            val high = java.lang.Character.digit(clean[idx], 16)
            val low = java.lang.Character.digit(clean[idx + 1], 16)
            bytes[i] = ((high shl 4) or low).toByte()
        }
        return bytes
    }
}
