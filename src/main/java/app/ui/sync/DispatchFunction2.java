/*
 * A two-argument lambda shared by many composables that take one String and a Composer, with arity
 * choosing which one to call. Each case casts the arguments to Composer and Integer, calls one
 * composable with the stored text, and returns Unit. The stored changedFlags, not the Integer
 * passed in, decide what each target is told has changed. Cases 0 through 14 each name one target,
 * and any other arity goes to the last one.
 */
package app.ui.sync;

import app.search.SearchScreenKt;

import app.sports.redzone.GameStatsSheetUi;

import app.sports.ui.F1ComponentsKt;
import app.sports.ui.F1DriverComposablesKt;
import app.sports.ui.FantasyStripKt;
import app.sports.ui.GameDetailSections;
import app.sports.ui.SportsScreenKt;
import app.sports.ui.SportsStatusComposables;
import app.sports.ui.TeamDetailUi;

import app.ui.player.PlayerOverlays;

import app.ui.provider.ProviderSetupComponents;

import app.ui.settings.GuideComposables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Every field is final, so one instance can be invoked many times and always calls the same target
 * with the same text.
 */
public final class DispatchFunction2 implements Function2 {
    /**
     * Selects the switch case in invoke. It is a dispatch index, not a parameter count, and values
     * above 14 reach the default case.
     */
    public final int arity;
    public final String text;
    /**
     * Bitmask forwarded to the target after bit 0 is ORed in; for example, 6 becomes 7 before
     * updateChangedFlags sees it.
     */
    public final int changedFlags;

    /**
     * Parameter order differs from field order (flags, then arity, then text), so swapping the two
     * ints changes which composable runs.
     */
    public DispatchFunction2(int changedFlags, int arity, String text) {
        this.arity = arity;
        this.text = text;
        this.changedFlags = changedFlags;
    }

    /**
     * The result is always Unit.INSTANCE, so callers get nothing from it beyond completion.
     */
    public final Object invoke(Object obj, Object obj2) {
        switch (this.arity) {
            case 0:
                // The casts come first, so a wrong argument type throws ClassCastException before
                // any composable is called.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // ORing in 1 rather than adding it leaves the value unchanged when bit 0 is
                // already set: 7 stays 7, while 6 becomes 7.
                SyncStatusKt.showSyncStatusChip(this.text, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Every later case follows this shape and differs only in the composable it calls.
                // Adding a target means adding a new case number and passing that arity at
                // construction.
                PlayerOverlays.overlayLabel(this.text, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Every target receives the flags with bit 0 set, passed through androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags, as a
                // restart lambda does.
                ProviderSetupComponents.SyncProgressDialog(this.text, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                SearchScreenKt.SectionHeader(this.text, composer4, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                GuideComposables.UpdateReleaseNotesRow(this.text, composer5, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                F1DriverComposablesKt.sectionLabel(this.text, composer6, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                F1ComponentsKt.tyreChipRefresh(this.text, composer7, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                F1ComponentsKt.tyreChipUpdate(this.text, composer8, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // Cases 6 through 9 all call members of one class, each receiving the same text and
            // flags.
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                F1ComponentsKt.winsCellUpdate(this.text, composer9, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                F1ComponentsKt.emptyLineUpdate(this.text, composer10, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                SportsStatusComposables.statusLabel(this.text, composer11, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                GameDetailSections.sectionLabel(this.text, composer12, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).intValue();
                FantasyStripKt.StripNoteAt(this.text, composer13, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).intValue();
                SportsScreenKt.showDataCredit(this.text, composer14, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).intValue();
                TeamDetailUi.recomposeTeamSectionLabel(this.text, composer15, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // Default catches arity 15 and any other value outside 0 to 14, including negatives,
            // so such an arity calls showPlainLine.
            default:
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).intValue();
                GameStatsSheetUi.showPlainLine(this.text, composer16, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
