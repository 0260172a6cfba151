/*
 * Binds a recording item to a callback. On invoke it passes the callback either the item itself or
 * the negation of the item's schedule flag, depending on the index.
 */
package app.ui.settings;

import com.bririro.domain.model.RecordingItem;

import kotlin.jvm.functions.Function0;

public final class RecordingItemAction implements Function0 {
    public final int index;
    public final kotlin.jvm.functions.Function1 callback;
    public final RecordingItem item;

    public RecordingItemAction(kotlin.jvm.functions.Function1 function1, RecordingItem recordingItem, int i) {
        this.index = i;
        this.callback = function1;
        this.item = recordingItem;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // The flag is read when invoke runs, not when the action was built; if the item
                // then reports scheduleEnabled as true, the callback gets false. Cases 0 and 1
                // behave the same.
                this.callback.invoke(Boolean.valueOf(!this.item.getScheduleEnabled()));
                return kotlin.Unit.INSTANCE;
            case 1:
                this.callback.invoke(Boolean.valueOf(!this.item.getScheduleEnabled()));
                return kotlin.Unit.INSTANCE;
            case 2:
                // Cases 2 to 6 and the default all pass the item unchanged, so any index above 1,
                // or below 0, takes this path.
                this.callback.invoke(this.item);
                return kotlin.Unit.INSTANCE;
            case 3:
                this.callback.invoke(this.item);
                return kotlin.Unit.INSTANCE;
            case 4:
                this.callback.invoke(this.item);
                return kotlin.Unit.INSTANCE;
            case 5:
                this.callback.invoke(this.item);
                return kotlin.Unit.INSTANCE;
            case 6:
                this.callback.invoke(this.item);
                return kotlin.Unit.INSTANCE;
            default:
                kotlin.jvm.functions.Function1 function1 = this.callback;
                RecordingItem recordingItem = this.item;
                function1.invoke(recordingItem);
                return kotlin.Unit.INSTANCE;
        }
    }
}
