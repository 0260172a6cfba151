/*
 * A coroutine body that runs once and does not suspend. It reads the player state, the buffering
 * flag and the video format from Compose State objects and turns them into a new
 * picture-in-picture setup for the activity. The result is stored as the activity's
 * pictureInPictureState, and params built from that state are then passed to
 * setPictureInPictureParams.
 */
package app.player.coroutines;

import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import android.util.Rational;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.runtime.State;

import app.playback.PlayerState;

import com.bririro.app.MainActivity;
import com.bririro.app.PlayerPictureInPictureState;
import com.bririro.domain.model.VideoFormat;

public final class PictureInPictureUpdateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ MainActivity $activity;
    public final /* synthetic */ State $isBufferingFlow;
    public final /* synthetic */ State $isPlayingFlow;
    public final /* synthetic */ String $title;
    public final /* synthetic */ State $videoFormatFlow;

    public PictureInPictureUpdateJob(MainActivity activity, String title, State isPlayingFlow, State isBufferingFlow, State videoFormatFlow, Continuation continuation) {
        super(2, continuation);
        this.$activity = activity;
        this.$title = title;
        this.$isPlayingFlow = isPlayingFlow;
        this.$isBufferingFlow = isBufferingFlow;
        this.$videoFormatFlow = videoFormatFlow;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new PictureInPictureUpdateJob(this.$activity, this.$title, this.$isPlayingFlow, this.$isBufferingFlow, this.$videoFormatFlow, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PictureInPictureUpdateJob) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        final MainActivity mainActivity = this.$activity;
        // A null activity turns the whole job into a no-op.
        if (mainActivity != null) {
            // playReady is false when the title is blank, when the state is ERROR, or when the
            // buffering flag is off and the state is neither READY nor BUFFERING; in every other
            // case it is true.
            final boolean playReady = (StringsKt.isBlank(this.$title) || ((PlayerState) this.$isPlayingFlow.getValue()) == PlayerState.ERROR || (!((Boolean) this.$isBufferingFlow.getValue()).booleanValue() && ((PlayerState) this.$isPlayingFlow.getValue()) != PlayerState.READY && ((PlayerState) this.$isPlayingFlow.getValue()) != PlayerState.BUFFERING)) ? false : true;
            final boolean booleanValue = ((Boolean) this.$isBufferingFlow.getValue()).booleanValue();
            int width = ((VideoFormat) this.$videoFormatFlow.getValue()).getWidth();
            int height = ((VideoFormat) this.$videoFormatFlow.getValue()).getHeight();
            final float pixelWidthHeightRatio = ((VideoFormat) this.$videoFormatFlow.getValue()).getPixelWidthHeightRatio();
            // Without picture-in-picture support, no state is stored and no params are set.
            if (mainActivity.supportsPictureInPicture()) {
                Rational rational = null;
                // A width or height of zero or less leaves rational null, and the stored state
                // carries that null.
                if (width > 0 && height > 0) {
                    Float pixelRatio = null;
                    // Only a finite, positive pixel ratio is used; NaN, infinity, zero or a
                    // negative value falls back to 1.
                    if (Math.abs(pixelWidthHeightRatio) <= Float.MAX_VALUE && pixelWidthHeightRatio > 0.0F) {
                        pixelRatio = pixelWidthHeightRatio;
                    }
                    // Aspect ratio kept between 1:2.39 and 2.39:1, stored with four decimal places
                    int scaledRatio = (int) (RangesKt.coerceIn(width * (pixelRatio != null ? pixelRatio.floatValue() : 1.0F) / height, 0.41841003F, 2.39F) * 10000);
                    // Example: 1920x1080 with pixel ratio 1 gives 1.7778, which is scaled and
                    // truncated to 17777, so the ratio is 17777/10000; 1080x1920 gives 5625/10000.
                    rational = new Rational(scaledRatio >= 1 ? scaledRatio : 1, 10000);
                }
                mainActivity.pictureInPictureState = new PlayerPictureInPictureState(playReady, booleanValue, rational);
                if (mainActivity.supportsPictureInPicture()) {
                    // Any Throwable from building or setting the params is caught and turned into
                    // an unused failure value, so the job still returns Unit.
                    try {
                        mainActivity.setPictureInPictureParams(MainActivity.buildPictureInPictureParams$main(mainActivity.pictureInPictureState));
                    } catch (Throwable e) {
                        ResultKt.createFailure(e);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
