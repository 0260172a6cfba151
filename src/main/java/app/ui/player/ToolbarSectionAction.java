/*
 * Content callback of shape (scope, Composer, Integer) that passes a captured ImageBitmap and
 * label to one of two helpers. $r8$classId 0 casts the scope to BoxScope and calls
 * PlayerControlsOverlayKt.toolbarSection; any other id calls SearchScreenKt.searchRowContent.
 */
package app.ui.player;

import app.search.SearchScreenKt;

import kotlin.jvm.functions.Function3;

import androidx.compose.ui.graphics.ImageBitmap;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

public final class ToolbarSectionAction implements Function3 {
    public final int $r8$classId;
    public final ImageBitmap section;
    public final String label;

    /**
     * The testTag argument is stored in label, which is sent as the second argument in both
     * branches.
     */
    public ToolbarSectionAction(int classId, ImageBitmap section, String testTag) {
        this.$r8$classId = classId;
        this.section = section;
        this.label = testTag;
    }

    @Override
    public final Object invoke(Object columnScope, Object it, Object flags) {
        switch (this.$r8$classId) {
            case 0:
                BoxScope boundScope = (BoxScope) columnScope;
                Composer composer = (Composer) it;
                // flags is unboxed, so a null Integer throws; the helper's return value is passed
                // back as is.
                int i = (Integer) flags;
                return PlayerControlsOverlayKt.toolbarSection(this.section, this.label, boundScope, composer, i);
            default:
                // This branch casts the scope to RowScope, so the caller must supply a
                // matching scope.
                RowScope rowScope = (RowScope) columnScope;
                Composer composer2 = (Composer) it;
                int i2 = (Integer) flags;
                return SearchScreenKt.searchRowContent(this.section, this.label, rowScope, composer2, i2);
        }
    }
}
