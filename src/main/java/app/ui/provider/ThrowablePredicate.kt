/*
 * Classifies errors for callers that expect a one-argument function: kind selects an is-check
 * against a network, TLS, timeout or app-specific exception type and returns a Boolean. Kind 17
 * differs because it returns the argument's cause instead. The companion holds one shared instance
 * for each kind from 0 to 29, so callers pass those fields rather than building new ones. Several
 * kinds repeat the same check: 0 to 3 and 19 to 23 all test XtreamHttpException, so different
 * instances can give the same answer.
 */
package app.ui.provider

import com.bririro.data.remote.xtream.XtreamAuthException
import com.bririro.data.remote.xtream.XtreamHttpException
import com.bririro.data.remote.xtream.XtreamIOException
import com.bririro.data.remote.xtream.XtreamResponseTooLargeException
import com.bririro.data.remote.xtream.XtreamRuntimeException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertificateException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.coroutines.TimeoutCancellationException

class ThrowablePredicate(val kind: Int) : (Any?) -> Any? {

    /**
     * An is-check also matches subclasses and is false for null. A SocketTimeoutException
     * therefore satisfies kind 15 as well as kind 14, since it extends InterruptedIOException, and
     * an SSLPeerUnverifiedException satisfies kind 11 too.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> p1 is XtreamHttpException
        1 -> p1 is XtreamHttpException
        2 -> p1 is XtreamHttpException
        3 -> p1 is XtreamHttpException
        4 -> p1 is NoRouteToHostException
        5 -> p1 is XtreamIOException
        6 -> p1 is XtreamResponseTooLargeException
        7 -> p1 is XtreamRuntimeException
        8 -> p1 is TimeoutCancellationException
        9 -> p1 is SSLPeerUnverifiedException
        10 -> p1 is CertificateException
        11 -> p1 is SSLException
        12 -> p1 is XtreamAuthException
        13 -> p1 is UnknownHostException
        14 -> p1 is SocketTimeoutException
        15 -> p1 is InterruptedIOException
        16 -> p1 is ConnectException
        // This returns a Throwable? rather than a Boolean, and it is null when there is no cause.
        // A null argument or one that is not a Throwable throws instead.
        17 -> (p1 as Throwable).cause
        18 -> p1 is TimeoutCancellationException
        19 -> p1 is XtreamHttpException
        20 -> p1 is XtreamHttpException
        21 -> p1 is XtreamHttpException
        22 -> p1 is XtreamHttpException
        23 -> p1 is XtreamHttpException
        24 -> p1 is NoRouteToHostException
        25 -> p1 is XtreamIOException
        26 -> p1 is XtreamResponseTooLargeException
        27 -> p1 is XtreamRuntimeException
        28 -> p1 is TimeoutCancellationException
        else -> p1 is SSLPeerUnverifiedException
    }

    companion object {
        @JvmField val isXtreamLoginError = ThrowablePredicate(0)
        @JvmField val isXtreamAuthError = ThrowablePredicate(1)
        @JvmField val isXtreamSessionError = ThrowablePredicate(2)
        @JvmField val isXtreamRetryError = ThrowablePredicate(3)
        @JvmField val isNoRouteHostError = ThrowablePredicate(4)
        @JvmField val isXtreamAccountError = ThrowablePredicate(5)
        @JvmField val isXtreamRateLimitError = ThrowablePredicate(6)
        @JvmField val isXtreamStreamError = ThrowablePredicate(7)
        @JvmField val isCoroutineCancelError = ThrowablePredicate(8)
        @JvmField val isPeerUnverifiedError = ThrowablePredicate(9)
        @JvmField val isCertificateError = ThrowablePredicate(10)
        @JvmField val isSslError = ThrowablePredicate(11)
        @JvmField val isXtreamHttpError = ThrowablePredicate(12)
        @JvmField val isUnknownHostError = ThrowablePredicate(13)
        @JvmField val isSocketTimeoutError = ThrowablePredicate(14)
        @JvmField val isInterruptedIoError = ThrowablePredicate(15)
        @JvmField val isConnectError = ThrowablePredicate(16)
        @JvmField val isCauseLookup = ThrowablePredicate(17)
        @JvmField val isCancellationError = ThrowablePredicate(18)
        @JvmField val isXtreamDataError = ThrowablePredicate(19)
        @JvmField val isXtreamInfoError = ThrowablePredicate(20)
        @JvmField val isXtreamCategoryError = ThrowablePredicate(21)
        @JvmField val isXtreamEpgError = ThrowablePredicate(22)
        @JvmField val isXtreamPlaylistError = ThrowablePredicate(23)
        @JvmField val isNoRouteHostRetryError = ThrowablePredicate(24)
        @JvmField val isXtreamRetryFailError = ThrowablePredicate(25)
        @JvmField val isXtreamStreamFailError = ThrowablePredicate(26)
        @JvmField val isXtreamPlaybackError = ThrowablePredicate(27)
        @JvmField val isCoroutineRetryError = ThrowablePredicate(28)
        /**
         * Kind 29 has no branch of its own and reaches the final else, which tests
         * SSLPeerUnverifiedException.
         */
        @JvmField val isPeerUnverifiedFallbackError = ThrowablePredicate(29)
    }
}
