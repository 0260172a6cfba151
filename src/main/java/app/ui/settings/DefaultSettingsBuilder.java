/*
 * Suspend function of four values plus a continuation that wraps them into a new LiveCursor and
 * fills every other slot with fixed defaults. invoke makes a fresh instance per call, parks the
 * four values in its fields and runs invokeSuspend at once. Because invokeSuspend has no
 * suspension point, the caller gets the LiveCursor back directly.
 */
package app.ui.settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import java.util.List;

import com.bririro.domain.model.ChannelOrderOptions;
import com.bririro.domain.model.ChannelViewOptions;
import com.bririro.domain.model.ChannelFilterOptions;

import com.bririro.domain.model.AppTimeFormat;
import com.bririro.domain.model.ChannelNumberingMode;
import com.bririro.domain.model.DecoderMode;
import com.bririro.domain.model.GroupedChannelLabelMode;
import com.bririro.domain.model.LiveChannelGroupingMode;
import com.bririro.domain.model.LiveStreamFormatMode;
import com.bririro.domain.model.LiveVariantPreferenceMode;
import com.bririro.domain.model.PlayerSurfaceMode;

public final class DefaultSettingsBuilder extends SuspendLambda implements kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {
    /**
     * These fields hold the list, the Long, the int and the boolean between invoke and
     * invokeSuspend; invoke sets them only on the fresh instance it creates, never on the
     * receiver.
     */
    public List L$0;
    public Long L$1;
    public int I$0;
    public boolean Z$0;

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3, Object o4) {
        List list = (List) o;
        Long l = (Long) o1;
        int i = ((Number) o2).intValue();
        // The casts fix the argument types: o2 may be any Number and is narrowed with intValue,
        // while o3 must be a Boolean, and a null there throws on unboxing.
        boolean z = (Boolean) o3;
        Continuation continuation = (Continuation) o4;
        // Arity 5 counts the four values plus the continuation.
        DefaultSettingsBuilder defaultSettingsBuilder = new DefaultSettingsBuilder(5, continuation);
        defaultSettingsBuilder.L$0 = list;
        defaultSettingsBuilder.L$1 = l;
        defaultSettingsBuilder.I$0 = i;
        defaultSettingsBuilder.Z$0 = z;
        return defaultSettingsBuilder.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List list = this.L$0;
        Long l = this.L$1;
        int i = this.I$0;
        boolean z = this.Z$0;
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // invoke always passes Unit here, so throwOnFailure can only throw if some other caller
        // resumes this instance with a failed Result.
        ResultKt.throwOnFailure(obj);
        EmptyList emptyList;
        // The four arguments fill the first four slots and the rest are constants; the
        // EmptyList.INSTANCE captured in emptyList by the assignment inside the call is reused for
        // a later list slot.
        return new LiveCursor(list, l, i, z, "system", AppTimeFormat.SYSTEM, "auto", true, DecoderMode.AUTO, PlayerSurfaceMode.AUTO, LiveStreamFormatMode.AUTO, 1.0F, 0, 5, 4, 6, 15, 1.0F, -1, Integer.MIN_VALUE, null, null, false, 30, 1, 0, 0, null, null, null, null, false, false, "", 36, true, true, 36, true, false, true, false, false, false, false, true, false, ChannelOrderOptions.PRO, false, false, true, emptyList = EmptyList.INSTANCE, ChannelViewOptions.ALWAYS_VISIBLE, ChannelNumberingMode.PROVIDER, LiveChannelGroupingMode.RAW_VARIANTS, GroupedChannelLabelMode.HYBRID, LiveVariantPreferenceMode.BALANCED, ChannelFilterOptions.MODERN, false, -999L, emptyList, true, true, true, true, false, null, null, null, null, null, "", null);
    }

    public DefaultSettingsBuilder(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
