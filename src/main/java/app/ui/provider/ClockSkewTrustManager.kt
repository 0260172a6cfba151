/*
 * Wraps another X509TrustManager so that a server chain is accepted when its rejection has a
 * CertificateNotYetValidException anywhere in the cause chain. Client checks and accepted issuers
 * pass straight through to the delegate.
 */
package app.ui.provider

import android.util.Log
import java.security.cert.CertificateException
import java.security.cert.CertificateNotYetValidException
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

// Wraps an X509TrustManager to tolerate "not yet valid" certificate errors.
// Only the mode other than 0 and 1 logs the ignored error.
class ClockSkewTrustManager(val delegate: X509TrustManager, val mode: Int) : X509TrustManager {
    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        delegate.checkClientTrusted(chain, authType)
    }
    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        try {
            delegate.checkServerTrusted(chain, authType)
        } catch (e: CertificateException) {
            // Walks the exception and then each cause until one is null, and keeps the first
            // not-yet-valid match. For example, a CertificateException that wraps a
            // CertificateNotYetValidException is matched.
            val notYetValid = generateSequence(e as Throwable?) { it.cause }
                .firstOrNull { it is CertificateNotYetValidException }
            if (notYetValid != null) {
                if (mode != 0 && mode != 1) {
                    Log.w("NetworkModule", "ignoring not-yet-valid cert (device clock behind): ${notYetValid.message}")
                }
                return
            }
            // Any certificate failure without a not-yet-valid cause is rethrown unchanged.
            throw e
        }
    }
    override fun getAcceptedIssuers(): Array<X509Certificate> = delegate.acceptedIssuers
}
