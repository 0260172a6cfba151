/*
 * Packs the captured arguments of six different composable calls into one class, using shared
 * Object-typed slots whose meaning depends on variant. Each constructor fixes variant to a value
 * from 0 to 5 and fills the slots in its own order. invoke switches on variant, casts each slot
 * back to the type that constructor stored, and repeats the matching call with the Composer it
 * receives. Because the slots are untyped, the casts in each branch must line up with the
 * constructor that sets the same variant, or invoke throws ClassCastException.
 */
package app.fantasy.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.guide.GuideRowFactory;
import app.search.SearchScreenKt;
import app.sports.ui.GameVisibilityFilter;
import app.sports.ui.SportsComponentsKt;
import app.ui.compose.VodLayoutKt;

import com.bririro.app.ui.screens.search.SearchViewModel;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The second argument of invoke is never read; every branch takes its changed word from
 * changedBits instead.
 */
public final class ComposableScreenLambda implements Function2 {
    public final int variant;
    /**
     * label holds a String for variants 0 to 4 and a FocusRequester for variant 5.
     */
    public final Object label;
    public final Object secondary;
    /**
     * content is the only slot typed as a Kotlin Function; every constructor stores a Function0 or
     * Function1 in it.
     */
    public final Function content;
    public final Object tertiary;
    /**
     * items holds a List for variants 0, 1, 2 and 5, a Function0 for variant 3 and a Function1 for
     * variant 4.
     */
    public final Object items;
    /**
     * modifier holds a Modifier in every variant except 4, where it carries a Function1.
     */
    public final Object modifier;
    /**
     * handler holds a different type per variant: Function3, WindowInsets, Function2, Function0,
     * SearchViewModel or GameVisibilityFilter for variants 0 to 5.
     */
    public final Object handler;
    public final int changedBits;
    public final int defaultBits;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        return switch (this.variant) {
            case 0 -> {
                Composer composer = (Composer) composerArg;
                // changedBits is or-ed with 1 before androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags, the same step taken by every
                // variant that goes through androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // In variant 0, secondary is a Function0 and handler is a Function3, as set by the
                // constructor that takes the Function3 parameter.
                CategoryRowKt.CategoryRow((String) this.label, (List) this.items, (Modifier) this.modifier, (Function0) this.secondary, (Function1) this.content, (Function1) this.tertiary, (Function3) this.handler, composer, flags, this.defaultBits);
                yield Unit.INSTANCE;
            }
            case 1 -> {
                Composer composer = (Composer) composerArg;
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // In variant 1, secondary and tertiary are Strings and handler is a WindowInsets,
                // passed in the order that SelectionChipRow expects.
                ChipRowSections.SelectionChipRow((String) this.label, (List) this.items, (String) this.secondary, (Function1) this.content, (Modifier) this.modifier, (String) this.tertiary, (androidx.compose.foundation.layout.WindowInsets) this.handler, composer, flags, this.defaultBits);
                yield Unit.INSTANCE;
            }
            case 2 -> {
                Composer composer = (Composer) composerArg;
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // In variant 2, handler is a Function2 and items is the List, which is passed
                // fifth after tertiary.
                VodLayoutKt.VodClassicSplitLayout((String) this.label, (String) this.secondary, (Function1) this.content, (String) this.tertiary, (List) this.items, (Modifier) this.modifier, (Function2) this.handler, composer, flags, this.defaultBits);
                yield Unit.INSTANCE;
            }
            case 3 -> {
                Composer composer = (Composer) composerArg;
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // In variant 3, all six callback slots are Function0; items and content are
                // callbacks here, not a list or content, and they are passed in the order
                // secondary, items, content, tertiary, handler.
                GuideRowFactory.GuideToolbarRow((String) this.label, (Function0) this.secondary, (Function0) this.items, (Function0) this.content, (Function0) this.tertiary, (Function0) this.handler, (Modifier) this.modifier, composer, flags, this.defaultBits);
                yield Unit.INSTANCE;
            }
            case 4 -> {
                Composer composer = (Composer) composerArg;
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // In variant 4, the String in secondary is passed sixth, after four Function1
                // callbacks drawn from content, tertiary, items and modifier.
                SearchScreenKt.SearchScreen((String) this.label, (Function1) this.content, (Function1) this.tertiary, (Function1) this.items, (Function1) this.modifier, (String) this.secondary, (SearchViewModel) this.handler, composer, flags, this.defaultBits);
                yield Unit.INSTANCE;
            }
            default -> {
                Composer composer = (Composer) composerArg;
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // label carries a androidx.compose.ui.focus.FocusRequester here rather than a String; only this constructor stores
                // that type in it.
                SportsComponentsKt.ScoreGrid((List) this.items, (Function1) this.content, (Function1) this.tertiary, (Modifier) this.modifier, (androidx.compose.ui.focus.FocusRequester) this.label, (Function1) this.secondary, (GameVisibilityFilter) this.handler, composer, flags, this.defaultBits);
                yield Unit.INSTANCE;
            }
        };
    }

    /**
     * Sets variant 5, the only one that reaches the default branch; no constructor sets a value
     * above 5.
     */
    public ComposableScreenLambda(List items, Function1 content, Function1 tertiary, Modifier modifier, androidx.compose.ui.focus.FocusRequester label, Function1 secondary, GameVisibilityFilter handler, int changedBits, int defaultBits) {
        this.variant = 5;
        this.items = items;
        this.content = content;
        this.tertiary = tertiary;
        this.modifier = modifier;
        this.label = label;
        this.secondary = secondary;
        this.handler = handler;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Sets variant 3; all six callback parameters are Function0.
     */
    public ComposableScreenLambda(String label, Function0 secondary, Function0 items, Function0 content, Function0 tertiary, Function0 handler, Modifier modifier, int changedBits, int defaultBits) {
        this.variant = 3;
        this.label = label;
        this.secondary = secondary;
        this.items = items;
        this.content = content;
        this.tertiary = tertiary;
        this.handler = handler;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Sets variant 2; secondary and tertiary hold Strings, and handler holds a Function2.
     */
    public ComposableScreenLambda(String label, String secondary, Function1 content, String tertiary, List items, Modifier modifier, Function2 handler, int changedBits, int defaultBits) {
        this.variant = 2;
        this.label = label;
        this.secondary = secondary;
        this.content = content;
        this.tertiary = tertiary;
        this.items = items;
        this.modifier = modifier;
        this.handler = handler;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Sets variant 0; this is the only constructor that stores a Function3.
     */
    public ComposableScreenLambda(String label, List items, Modifier modifier, Function0 secondary, Function1 content, Function1 tertiary, Function3 handler, int changedBits, int defaultBits) {
        this.variant = 0;
        this.label = label;
        this.items = items;
        this.modifier = modifier;
        this.secondary = secondary;
        this.content = content;
        this.tertiary = tertiary;
        this.handler = handler;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Sets variant 1; handler holds a WindowInsets rather than a function.
     */
    public ComposableScreenLambda(String label, List items, String secondary, Function1 content, Modifier modifier, String tertiary, androidx.compose.foundation.layout.WindowInsets handler, int changedBits, int defaultBits) {
        this.variant = 1;
        this.label = label;
        this.items = items;
        this.secondary = secondary;
        this.content = content;
        this.modifier = modifier;
        this.tertiary = tertiary;
        this.handler = handler;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Sets variant 4; modifier and items hold Function1 callbacks rather than a Modifier and a
     * List.
     */
    public ComposableScreenLambda(String label, Function1 content, Function1 tertiary, Function1 items, Function1 modifier, String secondary, SearchViewModel handler, int changedBits, int defaultBits) {
        this.variant = 4;
        this.label = label;
        this.content = content;
        this.tertiary = tertiary;
        this.items = items;
        this.modifier = modifier;
        this.secondary = secondary;
        this.handler = handler;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }
}
