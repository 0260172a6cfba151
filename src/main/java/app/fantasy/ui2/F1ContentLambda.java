/*
 * Draws one of five kinds of selectable item content, chosen by variant. Four label-style items
 * take a string and a box scope. A race schedule row takes an F1Race and a row scope. Every callee
 * receives selected, focused and the item, along with the caller's scope, the composer and the
 * change flags.
 */
package app.fantasy.ui2;

import app.sports.ui.F1ComponentsKt;
import app.sports.ui.SportsComponentsKt;
import app.ui.player.PlayerDialogs;

import com.bririro.domain.model.sports.F1Race;

import parentalcontrol.ContentTypeComponents;

public final class F1ContentLambda implements kotlin.jvm.functions.Function3 {
    /**
     * 0 gives the button label, 1 the track selection item, 2 the content type row, 3 the league
     * pill, and any other value the race row.
     */
    public final int variant;
    public final boolean selected;
    public final boolean focused;
    // A label string for variants 0 to 3, the race for variant 4.
    public final Object item;

    /**
     * The caller supplies the variant here; only 0 to 3 suit a String item, since any other value
     * reaches the F1Race cast and fails with ClassCastException.
     */
    public F1ContentLambda(int i, String str, boolean z, boolean z2) {
        this.variant = i;
        this.selected = z;
        this.focused = z2;
        this.item = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                androidx.compose.foundation.layout.BoxScope scope = (androidx.compose.foundation.layout.BoxScope) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                // The third argument carries the change flags and is forwarded as is.
                int intValue = (Integer) obj3;
                String str = (String) this.item;
                // Label branches pass selected, then focused, then the label text, before the
                // scope.
                return FantasyConnectUiKt.FantasyButtonLabelContent(this.selected, this.focused, str, scope, composer, intValue);
            case 1:
                androidx.compose.foundation.layout.BoxScope scope2 = (androidx.compose.foundation.layout.BoxScope) obj;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj2;
                int intValue2 = (Integer) obj3;
                boolean z = this.focused;
                String str2 = (String) this.item;
                return PlayerDialogs.trackSelectionItemContent(this.selected, z, str2, scope2, composer2, intValue2);
            case 2:
                androidx.compose.foundation.layout.BoxScope scope3 = (androidx.compose.foundation.layout.BoxScope) obj;
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj2;
                int intValue3 = (Integer) obj3;
                boolean z2 = this.focused;
                String str3 = (String) this.item;
                return ContentTypeComponents.contentTypeRow(this.selected, z2, str3, scope3, composer3, intValue3);
            case 3:
                androidx.compose.foundation.layout.BoxScope scope4 = (androidx.compose.foundation.layout.BoxScope) obj;
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj2;
                int intValue4 = (Integer) obj3;
                boolean z3 = this.focused;
                String str4 = (String) this.item;
                return SportsComponentsKt.leaguePillText(this.selected, z3, str4, scope4, composer4, intValue4);
            default:
                // Only the race variant receives an androidx.compose.foundation.layout.RowScope scope. Every other variant casts its
                // first argument to androidx.compose.foundation.layout.BoxScope.
                androidx.compose.foundation.layout.RowScope eventScope = (androidx.compose.foundation.layout.RowScope) obj;
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) obj2;
                int intValue5 = (Integer) obj3;
                // The race branch puts the item first, ahead of selected and focused, unlike the
                // label branches.
                return F1ComponentsKt.scheduleRowContent((F1Race) this.item, this.selected, this.focused, eventScope, composer5, intValue5);
        }
    }

    /**
     * Always variant 4, so the item is an F1Race and invoke takes the row-scope branch.
     */
    public F1ContentLambda(F1Race f1Race, boolean z, boolean z2) {
        this.variant = 4;
        this.item = f1Race;
        this.selected = z;
        this.focused = z2;
    }
}
