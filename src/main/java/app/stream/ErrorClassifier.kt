package app.stream

import androidx.media3.common.ParserException
import androidx.media3.common.PlaybackException
import androidx.media3.datasource.HttpDataSource
import com.bririro.data.remote.xtream.XtreamUrlBuilder

/** What went wrong with a stream; the engine's retry log names ordinals 0, 2 and 7. */
enum class ErrorCategory {
    NETWORK,
    HTTP_CLIENT,
    SERVER,
    DECODER,
    FORMAT_UNSUPPORTED,
    DRM,
    SOURCE,
    BEHIND_LIVE_WINDOW,
    UNKNOWN,
}

/** Sorts a Media3 error into an [ErrorCategory] by its error code. */
object ErrorClassifier {
    fun classify(error: PlaybackException): ErrorCategory {
        val code = error.errorCode
        return when {
            code == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW -> ErrorCategory.BEHIND_LIVE_WINDOW
            code == PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS -> {
                val status = (error.cause as? HttpDataSource.InvalidResponseCodeException)?.responseCode ?: 0
                if (status >= 500) ErrorCategory.SERVER else ErrorCategory.HTTP_CLIENT
            }
            code in 2000..2999 -> ErrorCategory.NETWORK
            code == PlaybackException.ERROR_CODE_DECODING_FORMAT_UNSUPPORTED ||
                code == PlaybackException.ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES -> ErrorCategory.FORMAT_UNSUPPORTED
            code in 4000..4999 -> ErrorCategory.DECODER
            code in 6000..6999 -> ErrorCategory.DRM
            code in 3000..3999 || error.cause is ParserException -> ErrorCategory.SOURCE
            else -> ErrorCategory.UNKNOWN
        }
    }
}

/** Log-safe forms of a stream address and an error message: credentials masked. */
object Match {
    fun targetId(url: String): String = XtreamUrlBuilder.sanitize(url)
    fun messageId(message: String?): String = XtreamUrlBuilder.sanitize(message.orEmpty())
}
