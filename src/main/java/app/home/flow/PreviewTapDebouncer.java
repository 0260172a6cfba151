/*
 * Keeps its memory between calls only in four Compose states shared by the tap variant and the
 * reset variants. A reset clears the recorded time, so the next tap starts a new window instead of
 * completing an old one.
 */
package app.home.flow;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Tap handler for the live preview. A tap within 1500 ms of the recorded one requests
 * the full player; otherwise the tap time is recorded and the tap counter is advanced.
 * The other variants clear the captured states.
 */
public final class PreviewTapDebouncer implements Function0 {
    // selects which body invoke() runs
    public final int variant;
    /**
     * When true, the next tap only records its time. The reset variants set it to false rather
     * than null because the tap branch unboxes it.
     */
    public final MutableState<Boolean> skipNextTap;
    /**
     * Null after a reset, which the tap branch treats as no previous tap.
     */
    public final MutableState<Long> lastTapAt;
    public final MutableState<Boolean> openFullscreen;
    public final MutableState<Integer> tapCount;

    public PreviewTapDebouncer(MutableState skipNextTap, MutableState lastTapAt, MutableState openFullscreen, MutableState tapCount, int variant) {
        this.variant = variant;
        this.skipNextTap = skipNextTap;
        this.lastTapAt = lastTapAt;
        this.openFullscreen = openFullscreen;
        this.tapCount = tapCount;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState tapCount = this.tapCount;
        MutableState openFullscreen = this.openFullscreen;
        MutableState lastTapAt = this.lastTapAt;
        MutableState skipNextTap = this.skipNextTap;
        switch (this.variant) {
            case 0:
                long now = System.currentTimeMillis();
                // A skipped tap still records its time, so a second tap within 1500 ms of it opens
                // the full player.
                if (((Boolean) skipNextTap.getValue()).booleanValue()) {
                    skipNextTap.setValue(Boolean.FALSE);
                    lastTapAt.setValue(Long.valueOf(now));
                } else if (lastTapAt.getValue() != null && now - ((Number) lastTapAt.getValue()).longValue() < 1500) {
                    openFullscreen.setValue(Boolean.TRUE);
                } else {
                    lastTapAt.setValue(Long.valueOf(now));
                    Object count = tapCount.getValue();
                    // A null count counts as zero, so the first counted tap after a reset stores
                    // 1.
                    tapCount.setValue(Integer.valueOf((count == null ? 0 : ((Number) count).intValue()) + 1));
                }
                return Unit.INSTANCE;
            case 1:
                skipNextTap.setValue(Boolean.FALSE);
                lastTapAt.setValue(null);
                openFullscreen.setValue(null);
                tapCount.setValue(null);
                return Unit.INSTANCE;
            default:
                skipNextTap.setValue(Boolean.FALSE);
                lastTapAt.setValue(null);
                openFullscreen.setValue(null);
                tapCount.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
