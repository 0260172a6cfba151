/*
 * Resets a group of search-screen states in one call. The two boolean flags, visible and
 * confirmVisible, become false, and the six selection and pending states become null.
 */
package app.search;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SearchStateReset implements Function0 {
    public final MutableState visible;
    public final MutableState selectedItem;
    public final MutableState selectedDetail;
    public final MutableState selectedGroup;
    public final MutableState selectedSource;
    public final MutableState confirmVisible;
    public final MutableState pendingId;
    public final MutableState pendingType;

    /**
     * Parameter order decides how each state is reset: the first and sixth states are set to
     * false, and the rest to null.
     */
    public SearchStateReset(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8) {
        this.visible = mutableState;
        this.selectedItem = mutableState2;
        this.selectedDetail = mutableState3;
        this.selectedGroup = mutableState4;
        this.selectedSource = mutableState5;
        this.confirmVisible = mutableState6;
        this.pendingId = mutableState7;
        this.pendingType = mutableState8;
    }

    @Override // Function0
    public final Object invoke() {
        // All eight writes run in order with no condition, so a second call leaves the same values
        // as the first.
        MutableState mutableState = this.visible;
        MutableState mutableState2 = this.selectedItem;
        MutableState mutableState3 = this.selectedDetail;
        MutableState mutableState4 = this.selectedGroup;
        MutableState mutableState5 = this.selectedSource;
        MutableState mutableState6 = this.confirmVisible;
        MutableState mutableState7 = this.pendingId;
        MutableState mutableState8 = this.pendingType;
        // One shared Boolean.FALSE serves both flags, and the other six states must accept null.
        Boolean bool = Boolean.FALSE;
        mutableState.setValue(bool);
        mutableState2.setValue(null);
        mutableState3.setValue(null);
        mutableState4.setValue(null);
        mutableState5.setValue(null);
        mutableState6.setValue(bool);
        mutableState7.setValue(null);
        mutableState8.setValue(null);
        return Unit.INSTANCE;
    }
}
