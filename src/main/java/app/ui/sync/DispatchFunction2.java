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

import k0.n_2;
import k0.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One class serves many two-argument composable lambdas that render a single text value; arity
 * selects the target.
 */
public final class DispatchFunction2 implements Function2 {
    public final int arity;
    public final String text;
    public final int changedFlags;

    public DispatchFunction2(int changedFlags, int arity, String text) {
        this.arity = arity;
        this.text = text;
        this.changedFlags = changedFlags;
    }

    /**
     * The second argument is unboxed only for the cast check, and its value is ignored; the
     * captured changedFlags are used instead.
     */
    public final Object invoke(Object obj, Object obj2) {
        switch (this.arity) {
            case 0:
                n_2 composer = (n_2) obj;
                ((Integer) obj2).intValue();
                SyncStatusKt.showSyncStatusChip(this.text, composer, this.changedFlags);
                return Unit.INSTANCE;
            case 1:
                n_2 composer2 = (n_2) obj;
                ((Integer) obj2).intValue();
                PlayerOverlays.overlayLabel(this.text, composer2, this.changedFlags);
                return Unit.INSTANCE;
            case 2:
                n_2 composer3 = (n_2) obj;
                ((Integer) obj2).intValue();
                // These targets receive the flags with bit 0 set, passed through t_2.o, while the
                // others receive the raw captured flags.
                ProviderSetupComponents.SyncProgressDialog(this.text, composer3, t_2.o(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                n_2 composer4 = (n_2) obj;
                ((Integer) obj2).intValue();
                SearchScreenKt.SectionHeader(this.text, composer4, t_2.o(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 4:
                n_2 composer5 = (n_2) obj;
                ((Integer) obj2).intValue();
                GuideComposables.UpdateReleaseNotesRow(this.text, composer5, t_2.o(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 5:
                n_2 composer6 = (n_2) obj;
                ((Integer) obj2).intValue();
                F1DriverComposablesKt.sectionLabel(this.text, composer6, this.changedFlags);
                return Unit.INSTANCE;
            case 6:
                n_2 composer7 = (n_2) obj;
                ((Integer) obj2).intValue();
                F1ComponentsKt.tyreChipRefresh(this.text, composer7, this.changedFlags);
                return Unit.INSTANCE;
            case 7:
                n_2 composer8 = (n_2) obj;
                ((Integer) obj2).intValue();
                F1ComponentsKt.tyreChipUpdate(this.text, composer8, this.changedFlags);
                return Unit.INSTANCE;
            case 8:
                n_2 composer9 = (n_2) obj;
                ((Integer) obj2).intValue();
                F1ComponentsKt.winsCellUpdate(this.text, composer9, this.changedFlags);
                return Unit.INSTANCE;
            case 9:
                n_2 composer10 = (n_2) obj;
                ((Integer) obj2).intValue();
                F1ComponentsKt.emptyLineUpdate(this.text, composer10, this.changedFlags);
                return Unit.INSTANCE;
            case 10:
                n_2 composer11 = (n_2) obj;
                ((Integer) obj2).intValue();
                SportsStatusComposables.statusLabel(this.text, composer11, this.changedFlags);
                return Unit.INSTANCE;
            case 11:
                n_2 composer12 = (n_2) obj;
                ((Integer) obj2).intValue();
                GameDetailSections.sectionLabel(this.text, composer12, this.changedFlags);
                return Unit.INSTANCE;
            case 12:
                n_2 composer13 = (n_2) obj;
                ((Integer) obj2).intValue();
                FantasyStripKt.StripNoteAt(this.text, composer13, this.changedFlags);
                return Unit.INSTANCE;
            case 13:
                n_2 composer14 = (n_2) obj;
                ((Integer) obj2).intValue();
                SportsScreenKt.showDataCredit(this.text, composer14, this.changedFlags);
                return Unit.INSTANCE;
            case 14:
                n_2 composer15 = (n_2) obj;
                ((Integer) obj2).intValue();
                TeamDetailUi.recomposeTeamSectionLabel(this.text, composer15, this.changedFlags);
                return Unit.INSTANCE;
            // Arity 15 or any unknown value draws the plain stats line.
            default:
                n_2 composer16 = (n_2) obj;
                ((Integer) obj2).intValue();
                GameStatsSheetUi.showPlainLine(this.text, composer16, this.changedFlags);
                return Unit.INSTANCE;
        }
    }
}
