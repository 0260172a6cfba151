/*
 * A no-argument action that sends the captured item's id to one DvrViewModel method chosen by
 * kind. Kinds 0, 3 and 6 play the recording, and kinds 1, 4 and 7 stop it. Kinds 2 and 5, and any
 * value above 7 or below 0, delete it.
 */
package app.dvr;

import com.bririro.app.ui.screens.dvr.DvrViewModel;
import com.bririro.domain.model.RecordingItem;

public final class DvrRecordingAction implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final com.bririro.app.ui.screens.dvr.DvrViewModel model;
    public final com.bririro.domain.model.RecordingItem item;

    /**
     * item must be non-null, because every branch calls getId on it.
     */
    public DvrRecordingAction(com.bririro.app.ui.screens.dvr.DvrViewModel dvrViewModel, com.bririro.domain.model.RecordingItem item, int kind) {
        this.kind = kind;
        this.model = dvrViewModel;
        this.item = item;
    }

    @Override
    public final java.lang.Object invoke() {
        int kind = this.kind;
        com.bririro.app.ui.screens.dvr.DvrViewModel model = this.model;
        com.bririro.domain.model.RecordingItem item = this.item;
        // For kinds 0 to 8, the cases cycle through play, stop and delete, so kind % 3 decides the
        // call. For example, kind 7 gives 7 % 3 = 1, which stops the recording, and kind 8 falls
        // to default, which deletes it.
        switch (kind) {
            case 0: {
                // The id is read when the action runs, not when it is constructed.
                String id = item.getId();
                model.playRecording(id);
                break;
            }
            case 1: {
                String id = item.getId();
                model.stopRecording(id);
                break;
            }
            case 2: {
                String id = item.getId();
                model.deleteRecording(id);
                break;
            }
            case 3: {
                String id = item.getId();
                model.playRecording(id);
                break;
            }
            case 4: {
                String id = item.getId();
                model.stopRecording(id);
                break;
            }
            case 5: {
                String id = item.getId();
                model.deleteRecording(id);
                break;
            }
            case 6: {
                String id = item.getId();
                model.playRecording(id);
                break;
            }
            case 7: {
                String id = item.getId();
                model.stopRecording(id);
                break;
            }
            default: {
                String id = item.getId();
                model.deleteRecording(id);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
