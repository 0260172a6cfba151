/*
 * A three-parameter composable-content lambda that forwards to one of two functions, chosen by the
 * kind its constructor fixes. The first constructor stores advanced provider option arguments, and
 * invoke hands them with an AnimatedVisibilityScope to advancedProviderOptionsLayout. The second
 * stores recording list arguments and hands them with a BoxScope to showProviderDialogs. invoke
 * returns whatever the chosen function returns.
 */
package app.ui.provider;

import androidx.compose.animation.AnimatedVisibilityScope;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.List;

import kotlin.Function;
import androidx.compose.foundation.layout.BoxScope;
import app.ui.settings.ProviderSetupDialogs;

public final class ProviderSetupFormRunner implements Function3 {

    public final int kind;
    public final Function0 callback;
    public final Object subject;
    public final Object state;

    public final Function1 onFirst;

    /**
     * Kind 0: text, extra and extraContent hold the three Strings, other holds the second
     * Function0 and state holds the ProviderSetupState.
     */
    public ProviderSetupFormRunner(SourceType entries, Function0 callback, ProviderSetupState providerState, Function0 onSecond, String onFirst, Function1 packageName, String onThird, Function1 onFourth, String onFifth, Function1 onSixth, Function1 onSeventh) {
        this.kind = 0;
        this.subject = entries;
        this.callback = callback;
        this.state = providerState;
        this.other = onSecond;
        this.text = onFirst;
        this.onFirst = packageName;
        this.extra = onThird;
        this.onSecond = onFourth;
        this.extraContent = onFifth;
        this.onThird = onSixth;
        this.onFourth = onSeventh;
    }

    /**
     * Kind 1: state holds a Function1 rather than a setup state, and other and extra hold
     * Function1 values. extraContent holds the Function2, and the Function0 passed last goes to
     * callback.
     */
    public ProviderSetupFormRunner(List recordings, String searchQuery,
                                   final Function1 onStartRecording, Function1 onStopRecording, final Function1 onTapRecording, final Function1 onRemoveRecording, Function1 onCancel,
                                   final Function1 bouquetNames, final Function1 bouquetSelectedValues,
                                   final Function2 normalizeBouquetValues, Function0 onBouquetSelected) {
        this.kind = 1;
        this.subject = recordings;
        this.text = searchQuery;
        this.onFirst = onStartRecording;
        this.onSecond = onStopRecording;
        this.onThird = onTapRecording;
        this.onFourth = onRemoveRecording;
        this.other = onCancel;
        this.state = bouquetNames;
        this.extra = bouquetSelectedValues;
        this.extraContent = normalizeBouquetValues;
        this.callback = onBouquetSelected;
    }

    /**
     * Slots shared by both kinds; their real type depends on kind and is restored by the casts in
     * invoke.
     */
    public final Function other;
    public final String text;
    public final Object extra;
    public final Object extraContent;

    public final Function1 onSecond;
    public final Function1 onThird;
    public final Function1 onFourth;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each branch passes the stored values in the order its constructor received them, then
        // the scope, the Composer and the Integer.
        switch (this.kind) {

            case 0: {
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
                Composer composer = (Composer) obj2;
                // The third argument must be an Integer; its value is passed on unchanged as the
                // callee's last argument.
                int p1 = ((Integer) obj3).intValue();
                SourceType callback = (SourceType) this.subject;
                final ProviderSetupState providerState = (ProviderSetupState) this.state;
                return ProviderSetupComponents.advancedProviderOptionsLayout(callback, this.callback, providerState, (Function0) this.other, this.text, this.onFirst, (String) this.extra, this.onSecond, (String) this.extraContent, this.onThird, this.onFourth, animatedVisibilityScope, composer, p1);
            }

            // Reached only for kind 1, since the constructors set kind to 0 or 1; a slot holding
            // the wrong type here throws ClassCastException.
            default: {
                BoxScope composeBoundScope = (BoxScope) obj;
                Composer composer = (Composer) obj2;
                int p1 = ((Integer) obj3).intValue();
                return ProviderSetupDialogs.showProviderDialogs(
                        (List) this.subject, this.text, this.onFirst, this.onSecond,
                        this.onThird, this.onFourth, (Function1) this.other, (Function1) this.state,
                        (Function1) this.extra, (Function2) this.extraContent, this.callback, composeBoundScope, composer, p1);
            }
        }
    }
}
