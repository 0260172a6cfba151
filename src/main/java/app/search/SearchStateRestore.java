/*
 * Opens the dialog flow for one target. It hides menuVisible, stores the captured id, content type
 * and flag into their states, then sets dialogVisible and confirmVisible to true.
 */
package app.search;

import com.bririro.domain.model.ContentType;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SearchStateRestore implements Function0 {
    /**
     * May be null; it is written to targetId unchanged.
     */
    public final Long id;
    public final ContentType contentType;
    public final boolean flag;
    public final MutableState menuVisible;
    public final MutableState targetId;
    public final MutableState targetType;
    public final MutableState targetFlag;
    public final MutableState dialogVisible;
    public final MutableState confirmVisible;

    public SearchStateRestore(Long l10, ContentType contentType, boolean z6, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6) {
        this.id = l10;
        this.contentType = contentType;
        this.flag = z6;
        this.menuVisible = mutableState;
        this.targetId = mutableState2;
        this.targetType = mutableState3;
        this.targetFlag = mutableState4;
        this.dialogVisible = mutableState5;
        this.confirmVisible = mutableState6;
    }

    @Override // Function0
    public final Object invoke() {
        Long l10 = this.id;
        ContentType contentType = this.contentType;
        boolean z6 = this.flag;
        MutableState mutableState = this.menuVisible;
        MutableState mutableState2 = this.targetId;
        MutableState mutableState3 = this.targetType;
        MutableState mutableState4 = this.targetFlag;
        MutableState mutableState5 = this.dialogVisible;
        MutableState mutableState6 = this.confirmVisible;
        // The menu is hidden before the target is stored, and both dialog flags are raised last.
        // By the time they read true, the target states already hold the new values.
        mutableState.setValue(Boolean.FALSE);
        mutableState2.setValue(l10);
        mutableState3.setValue(contentType);
        // The primitive flag is boxed, so targetFlag receives a non-null Boolean.
        mutableState4.setValue(Boolean.valueOf(z6));
        Boolean bool = Boolean.TRUE;
        mutableState5.setValue(bool);
        mutableState6.setValue(bool);
        return Unit.INSTANCE;
    }
}
