/*
 * A suspend function of a float, two ints and a continuation that returns a PlayerSubtitleStyle
 * built from those three values. invoke unboxes the arguments into a fresh instance's F$0, I$0 and
 * I$1 and runs invokeSuspend. invokeSuspend returns the style at once, with 56 as its fixed last
 * argument.
 */
package app.player.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function4;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.playback.PlayerSubtitleStyle;

public final class VideoSizeMapper extends SuspendLambda implements Function4<Float, Integer, Integer, Continuation<? super PlayerSubtitleStyle>, Object> {
    public /* synthetic */ float F$0;
    public /* synthetic */ int I$0;
    public /* synthetic */ int I$1;

    public VideoSizeMapper(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        float floatValue = this.F$0;
        int intValue = this.I$0;
        int secondIntValue = this.I$1;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The values go in the order received: the float first, then I$0, then I$1.
        return new PlayerSubtitleStyle(floatValue, intValue, secondIntValue, 56);
    }

    @Override
    public final Object invoke(Float floatArg, Integer intArg, Integer secondIntArg, Continuation<? super PlayerSubtitleStyle> continuation) {
        VideoSizeMapper videoSizeMapper = new VideoSizeMapper(4, continuation);
        // Unboxing means a null Float or Integer argument throws NullPointerException here.
        videoSizeMapper.F$0 = floatArg.floatValue();
        videoSizeMapper.I$0 = intArg.intValue();
        videoSizeMapper.I$1 = secondIntArg.intValue();
        return videoSizeMapper.invokeSuspend(Unit.INSTANCE);
    }
}
