/*
 * A coroutine body that runs once and starts playback on the view model with every option captured
 * at construction. These are the URL, title, content id, start and end positions, auto-play,
 * buffer limits, user agent, referer and cookie strings, live offset, timeshift, channel key,
 * recording id and video size. invokeSuspend turns missing start and end positions into -1 and
 * forwards everything else unchanged to PlayerViewModel.startPlayback. create copies all the
 * captured values into a fresh instance, so each launch makes the same request.
 */
package app.player.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.bririro.app.ui.screens.player.PlayerViewModel;

public final class PlayerStartJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ long $contentId;
    public final /* synthetic */ String $cookie;
    public final /* synthetic */ String $referer;
    public final /* synthetic */ String $streamUrl;
    public final /* synthetic */ String $userAgent;
    public final /* synthetic */ PlayerViewModel $viewModel;
    public final /* synthetic */ Long $recordingId;
    public final /* synthetic */ Long $timeshiftMs;
    public final /* synthetic */ String $channelKey;
    public final /* synthetic */ Long $liveOffsetMs;
    public final /* synthetic */ Long $maxBufferMs;
    public final /* synthetic */ Long $minBufferMs;
    public final /* synthetic */ boolean $autoPlay;
    public final /* synthetic */ Integer $videoWidth;
    public final /* synthetic */ Integer $videoHeight;
    public final /* synthetic */ Long $endPositionMs;
    public final /* synthetic */ String $title;
    public final /* synthetic */ Long $startPositionMs;

    /**
     * Callers must follow the constructor's argument order, which differs from the field order.
     * Swapping two Long or two String arguments still compiles but feeds the wrong option.
     */
    public PlayerStartJob(PlayerViewModel viewModel, String streamUrl, String title, long contentId, Long startPositionMs, Long endPositionMs, boolean autoPlay, Long minBufferMs, Long maxBufferMs, String userAgent, String referer, String cookie, Long liveOffsetMs, Long timeshiftMs, String channelKey, Long recordingId, Integer videoWidth, Integer videoHeight, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = viewModel;
        this.$streamUrl = streamUrl;
        this.$title = title;
        this.$contentId = contentId;
        this.$startPositionMs = startPositionMs;
        this.$endPositionMs = endPositionMs;
        this.$autoPlay = autoPlay;
        this.$minBufferMs = minBufferMs;
        this.$maxBufferMs = maxBufferMs;
        this.$userAgent = userAgent;
        this.$referer = referer;
        this.$cookie = cookie;
        this.$liveOffsetMs = liveOffsetMs;
        this.$timeshiftMs = timeshiftMs;
        this.$channelKey = channelKey;
        this.$recordingId = recordingId;
        this.$videoWidth = videoWidth;
        this.$videoHeight = videoHeight;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Passes the values in constructor order; obj, the scope, is not kept.
        PlayerStartJob playerStartJob = new PlayerStartJob(this.$viewModel, this.$streamUrl, this.$title, this.$contentId, this.$startPositionMs, this.$endPositionMs, this.$autoPlay, this.$minBufferMs, this.$maxBufferMs, this.$userAgent, this.$referer, this.$cookie, this.$liveOffsetMs, this.$timeshiftMs, this.$channelKey, this.$recordingId, this.$videoWidth, this.$videoHeight, continuation);
        return playerStartJob;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PlayerStartJob) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        
        Long startPosition = this.$startPositionMs;
        // Example: a null start position becomes -1L, while 90000L passes through unchanged; the
        // end position on the next line follows the same rule.
        long startPositionValue = startPosition != null ? startPosition.longValue() : -1L;
        Long endPosition = this.$endPositionMs;
        long endPositionValue = endPosition != null ? endPosition.longValue() : -1L;
        // The remaining nullable Long, Integer and String options are passed on as they are, nulls
        // included. The two false flags and the final int are the same for every call from this
        // job.
        PlayerViewModel.startPlayback(
            this.$viewModel,
            this.$streamUrl,
            this.$title,
            this.$contentId,
            startPositionValue,
            endPositionValue,
            this.$autoPlay,
            this.$minBufferMs,
            this.$maxBufferMs,
            this.$userAgent,
            this.$referer,
            this.$cookie,
            this.$liveOffsetMs,
            this.$timeshiftMs,
            this.$channelKey,
            this.$recordingId,
            this.$videoWidth,
            this.$videoHeight,
            false,
            false,
            393216
        );
        // startPlayback is called without a continuation, and its result is ignored, so this body
        // never suspends.
        return Unit.INSTANCE;
    }
}
