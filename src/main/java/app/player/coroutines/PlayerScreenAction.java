/*
 * Recomposition callback that draws the player screen again with the values it was built with. The
 * constructor captures all twenty-five arguments, and each invoke from Compose passes them,
 * together with the Composer it receives, to PlayerControlsOverlayParts.PlayerScreen. Every
 * recomposition of this scope therefore repeats the same call with the same captured values.
 */
package app.player.coroutines;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;

import com.bririro.app.ui.screens.player.PlayerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlayerScreenAction implements Function2 {
    public final String streamUrl;
    public final String title;
    public final String subtitle;
    public final long position;
    public final Long duration;
    public final Long bufferedPosition;
    public final boolean isLive;
    public final Long startPosition;
    public final Long endPosition;
    public final String userAgent;
    public final Long seekStart;
    public final Long seekEnd;
    public final String codec;
    public final Function0 onAction;
    public final Function1 onSelect;
    public final PlayerViewModel viewModel;
    public final int flagsA;
    public final int flagsC;
    public final int flagsB;
    public final int flagsD;
    public final String mediaId;
    public final String referer;
    public final Long timeout;
    public final Integer width;
    public final Integer height;

    /**
     * The four trailing ints are stored as flagsA, flagsB, flagsC and flagsD in that order, even
     * though flagsC is declared before flagsB. invoke must follow the parameter order, not the
     * declaration order.
     */
    public PlayerScreenAction(String str, String str2, String str3, String str4, long position, Long l, Long l2, boolean z, Long l3, Long l4, String str5, Long l5, Long l6, String str6, Long l7, Integer num, Integer num2, String str7, Function0 onAction, Function1 onSelect, PlayerViewModel playerViewModel, int i, int i2, int i3, int i4) {
        this.mediaId = str;
        this.streamUrl = str2;
        this.title = str3;
        this.subtitle = str4;
        this.position = position;
        this.duration = l;
        this.bufferedPosition = l2;
        this.isLive = z;
        this.startPosition = l3;
        this.endPosition = l4;
        this.userAgent = str5;
        this.seekStart = l5;
        this.seekEnd = l6;
        this.referer = str6;
        this.timeout = l7;
        this.width = num;
        this.height = num2;
        this.codec = str7;
        this.onAction = onAction;
        this.onSelect = onSelect;
        this.viewModel = playerViewModel;
        this.flagsA = i;
        this.flagsB = i2;
        this.flagsC = i3;
        this.flagsD = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is a boxed int that is unboxed and then ignored, so a null there
        // throws a NullPointerException before anything is drawn. As an example of the flag step,
        // a flagsA of 4 becomes 5 before updateChangedFlags.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        String str = mediaId;
        String str2 = streamUrl;
        String str3 = title;
        String str4 = subtitle;
        long position = this.position;
        Long l = duration;
        Long l2 = bufferedPosition;
        boolean z = isLive;
        Long l3 = startPosition;
        Long l4 = endPosition;
        String str5 = userAgent;
        Long l5 = seekStart;
        Long l6 = seekEnd;
        // Arguments are passed back in constructor order. flagsA gets its low bit set before being
        // passed through RecomposeScopeImplKt.updateChangedFlags; flagsB and flagsC go through o unchanged, and flagsD is passed
        // as is.
        PlayerControlsOverlayParts.PlayerScreen(str, str2, str3, str4, position, l, l2, z, l3, l4, str5, l5, l6, referer, timeout, width, height, codec, onAction, onSelect, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(flagsA | 1), RecomposeScopeImplKt.updateChangedFlags(flagsB), RecomposeScopeImplKt.updateChangedFlags(flagsC), flagsD);
        // Returns Unit so the callback meets Function2's Object result.
        return Unit.INSTANCE;
    }
}
