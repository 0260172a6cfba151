package app.ui.sync;

import H.K0_2;

import J.f_2;

import app.dvr.DvrScreenKt;

import app.search.SearchScreenKt;

import app.ui.login.DuckTvLoginScreenKt;

import app.ui.settings.SettingsScreenContent;

import k0.n_2;
import k0.p1_2;

import kotlin.jvm.functions.Function3;

import w.A_2;

/**
 * One class serves several three-argument composable lambdas; arity picks the target and does not
 * mean argument count.
 */
public final class DispatchFunction3 implements Function3 {
    public final int arity;
    public final p1_2 state;

    public DispatchFunction3(p1_2 state, int arity) {
        this.arity = arity;
        this.state = state;
    }

    /**
     * Every branch forwards the shared state, then the scope, the composer and the changed flags
     * unboxed from an Integer.
     */
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Any arity from 8 upward, including negative values, falls through to the settings radio
        // item.
        switch (this.arity) {
            case 0:
                A_2 animatedVisibilityScope = (A_2) obj;
                n_2 composer = (n_2) obj2;
                int changedFlags = ((Integer) obj3).intValue();
                return SyncStatusKt.syncStatusIndicatorContent(this.state, animatedVisibilityScope, composer, changedFlags);
            case 1:
                f_2 lazyItemScope = (f_2) obj;
                n_2 composer2 = (n_2) obj2;
                int intValue = ((Integer) obj3).intValue();
                return DvrScreenKt.dvrSectionAItem(this.state, lazyItemScope, composer2, intValue);
            case 2:
                f_2 lazyItemScope2 = (f_2) obj;
                n_2 composer3 = (n_2) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return DvrScreenKt.dvrSectionBItem(this.state, lazyItemScope2, composer3, intValue2);
            case 3:
                f_2 lazyItemScope3 = (f_2) obj;
                n_2 composer4 = (n_2) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                return DvrScreenKt.dvrSectionCItem(this.state, lazyItemScope3, composer4, intValue3);
            // This branch alone takes an event scope instead of a lazy item scope, so the
            // first-argument cast differs.
            case 4:
                K0_2 composeEventScope = (K0_2) obj;
                n_2 composer5 = (n_2) obj2;
                int buttonChangedFlags = ((Integer) obj3).intValue();
                return DuckTvLoginScreenKt.loginButtonText(this.state, composeEventScope, composer5, buttonChangedFlags);
            case 5:
                f_2 lazyItemScope4 = (f_2) obj;
                n_2 composer6 = (n_2) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                return SearchScreenKt.searchSectionAItem(this.state, lazyItemScope4, composer6, intValue4);
            case 6:
                f_2 lazyItemScope5 = (f_2) obj;
                n_2 composer7 = (n_2) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                return SearchScreenKt.searchSectionBItem(this.state, lazyItemScope5, composer7, intValue5);
            case 7:
                f_2 lazyItemScope6 = (f_2) obj;
                n_2 composer8 = (n_2) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                return SearchScreenKt.searchSectionCItem(this.state, lazyItemScope6, composer8, intValue6);
            default:
                f_2 lazyItemScope7 = (f_2) obj;
                n_2 composer9 = (n_2) obj2;
                int intValue7 = ((Integer) obj3).intValue();
                return SettingsScreenContent.composeRadioItem(this.state, lazyItemScope7, composer9, intValue7);
        }
    }
}
