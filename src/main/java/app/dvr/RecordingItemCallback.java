/*
 * A no-argument action that passes the captured RecordingItem to a one-argument callback. For any
 * kind other than 0, 1 or 2, it passes the item's id instead.
 */
package app.dvr;

import com.bririro.domain.model.RecordingItem;

public final class RecordingItemCallback implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;
    public final com.bririro.domain.model.RecordingItem item;

    public RecordingItemCallback(kotlin.jvm.functions.Function1 function1, com.bririro.domain.model.RecordingItem item, int kind) {
        this.kind = kind;
        this.callback = function1;
        this.item = item;
    }

    @Override
    public final java.lang.Object invoke() {
        int kind = this.kind;
        kotlin.jvm.functions.Function1 callback = this.callback;
        com.bririro.domain.model.RecordingItem item = this.item;
        // Kinds 0, 1 and 2 behave identically. Because Function1 is untyped, the callback must
        // accept a RecordingItem for those kinds and a String for the rest.
        switch (kind) {
            case 0:
                callback.invoke(item);
                break;
            case 1:
                callback.invoke(item);
                break;
            case 2:
                callback.invoke(item);
                break;
            default:
                java.lang.String id = item.getId();
                callback.invoke(id);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
