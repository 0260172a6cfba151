/*
 * Adapts an activity result launcher into a no-argument callback, where a selector fixed at
 * construction decides what input each call hands to launch; every call returns Unit.
 */
package app.ui.provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExportLauncher implements Function0 {
    public final int $r8$classId;
    public final androidx.activity.compose.ManagedActivityResultLauncher $picker;

    public ExportLauncher(androidx.activity.compose.ManagedActivityResultLauncher picker, int i) {
        this.$r8$classId = i;
        this.$picker = picker;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 to 2 all pass the wildcard MIME array, 4 restricts it to JSON, 3 passes a
        // single suggested file name ending in .json, and anything else passes null, so each
        // selector must match the input type its launcher was registered for.
        switch (this.$r8$classId) {
            case 0:
                this.$picker.launch(new String[]{"*/*"});
                return Unit.INSTANCE;
            case 1:
                this.$picker.launch(new String[]{"*/*"});
                return Unit.INSTANCE;
            case 2:
                this.$picker.launch(new String[]{"*/*"});
                return Unit.INSTANCE;
            case 3:
                this.$picker.launch("bririro_backup.json");
                return Unit.INSTANCE;
            case 4:
                this.$picker.launch(new String[]{"application/json"});
                return Unit.INSTANCE;
            default:
                this.$picker.launch(null);
                return Unit.INSTANCE;
        }
    }
}
