/*
 * Coroutine body that checks whether a stream URL answers before playback. It sends a GET for the
 * first byte, carrying the stream's user agent and headers, through the view model's HTTP client,
 * then turns a rejecting or failing status into a PlaybackProbeFailure with a message and a
 * recovery type. A null result means none of the listed failure statuses came back. The request
 * runs blocking inside invokeSuspend, and a network error leaves as the original IOException.
 */
package app.player.coroutines;

import okhttp3.Request;
import okhttp3.Response;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

import com.bririro.app.ui.screens.player.PlayerViewModel;
import com.bririro.domain.model.StreamInfo;
import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StreamProbeAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $url;
    public final PlayerViewModel this$0;
    public final StreamInfo $streamInfo;

    public StreamProbeAction(String str, PlayerViewModel playerViewModel, StreamInfo streamInfo, Continuation continuation) {
        super(2, continuation);
        this.$url = str;
        this.this$0 = playerViewModel;
        this.$streamInfo = streamInfo;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((StreamProbeAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new StreamProbeAction(this.$url, this.this$0, this.$streamInfo, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Probe the stream with a one-byte range request and map HTTP failures to a playback error.
        Request.Builder requestBuilder = new Request.Builder();
        // Request.Builder.url throws IllegalArgumentException for a string that is not an HTTP or
        // HTTPS URL, so a bad URL fails before any network call is made.
        requestBuilder.url(this.$url);
        requestBuilder.get();
        // Asking for bytes 0 to 0 keeps the probe to one byte when the server honours ranges; a
        // 206 reply and a 200 reply both fall through to null.
        requestBuilder.addHeader("Range", "bytes=0-0");
        StreamInfo streamInfo = this.$streamInfo;
        String userAgent = streamInfo.getUserAgent();
        PlaybackProbeFailure failure = null;
        if (userAgent != null) {
            // A blank user agent is treated like none, so no empty User-Agent header is sent.
            if (StringsKt.isBlank(userAgent)) {
                userAgent = null;
            }
            if (userAgent != null) {
                requestBuilder.addHeader("User-Agent", userAgent);
            }
        }
        // addHeader appends rather than replaces, so a User-Agent entry in the headers map is sent
        // in addition to the one added above.
        for (Map.Entry<String, String> entry : streamInfo.getHeaders().entrySet()) {
            requestBuilder.addHeader(entry.getKey(), entry.getValue());
        }
        // This blocks the calling thread until the response headers arrive. An IOException
        // propagates unwrapped, and no response exists to close.
        Response response = execute(this.this$0.httpClient.newCall(requestBuilder.build()));
        try {
            int i2 = response.code();
            // The codes are tested in order. For example, 403 yields the Unauthorized/Forbidden
            // message with RecoveryType.SOURCE.
            if (i2 == 401 || i2 == 403) {
                failure = new PlaybackProbeFailure("This provider stream was rejected (" + i2 + " Unauthorized/Forbidden).", RecoveryType.SOURCE);
            } else {
                // 456 is not a standard HTTP status; here it is handled like an access rejection,
                // again with SOURCE recovery.
                if (i2 == 456) {
                    failure = new PlaybackProbeFailure("This provider rejected playback for this channel (HTTP 456). The MAC or subscription may not have access to this stream.", RecoveryType.SOURCE);
                } else if (i2 == 404) {
                    failure = new PlaybackProbeFailure("This provider stream is unavailable right now (404).", RecoveryType.SOURCE);
                } else {
                    // Any 5xx maps to NETWORK: 503 passes 500 <= 503 < 600 and becomes "server
                    // error for this stream (503)". Other codes, such as 400 or 416, leave failure
                    // null.
                    if (500 <= i2 && i2 < 600) {
                        failure = new PlaybackProbeFailure("The provider returned a server error for this stream (" + i2 + ").", RecoveryType.NETWORK);
                    }
                }
            }
        } catch (Throwable th) {
            // closeFinally closes the response and, if closing also fails, attaches that error as
            // suppressed before the original throwable propagates.
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(response, th);
            }
        }
        // On the normal path the response is closed here, after the status has been read and
        // before returning.
        response.close();
        return failure;
    }

    /** The blocking call, its IOException thrown on unchecked, as the compiled Kotlin throws it. */
    private static Response execute(okhttp3.Call call) {
        try {
            return call.execute();
        } catch (java.io.IOException e) {
            // The generic cast lets the checked IOException leave a method that declares none, and
            // the caller sees the same exception object.
            throw StreamProbeAction.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
