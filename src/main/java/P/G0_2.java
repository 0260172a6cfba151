/*
 * Pairs a MutableInteractionSource with a snapshot-backed int b that starts at 0, so Compose
 * readers of b are notified when it changes.
 */
package P;

import androidx.compose.foundation.interaction.MutableInteractionSource;

public final class G0_2 {
    public final MutableInteractionSource a;
    public final androidx.compose.runtime.SnapshotMutableIntStateImpl b;

    public G0_2(MutableInteractionSource a) {
        this.a = a;
        b = new androidx.compose.runtime.SnapshotMutableIntStateImpl(0);
    }
}
