package app.pin;

import app.util.TextValue;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * Each $r8$classId picks one of several lambdas sharing this class; ids 2, 3, 5 and above all
 * yield the negated result of kotlin.text.StringsKt.isBlank on the action text, ids 0 and 1 wrap the text itself.
 */
public final class FlagSupplier implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final String action;

    public FlagSupplier(String str, int i) {
        this.$r8$classId = i;
        this.action = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(this.action, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 1:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(this.action, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 2:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(!kotlin.text.StringsKt.isBlank(this.action), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 3:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(!kotlin.text.StringsKt.isBlank(this.action), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 4:
                // Id 4 alone returns a TextValue rather than a value from SnapshotStateKt.d.
                return new TextValue(this.action);
            case 5:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(!kotlin.text.StringsKt.isBlank(this.action), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            default:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(!kotlin.text.StringsKt.isBlank(this.action), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
