/*
 * Compose restart function that re-invokes one of two composables with the arguments captured at
 * construction. The channel constructor sets state 0, and invoke then calls
 * CategoryResolver.resolve. The text-field constructor sets state 1, and invoke then calls
 * CredentialField. The fields are shared by both uses, so what each one holds depends on state,
 * and invoke casts them back to match.
 */
package multiview;

import androidx.compose.ui.text.input.TextFieldValue;

import androidx.compose.ui.focus.FocusRequester;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bririro.domain.model.Channel;

import app.ui.settings.AlternateServerCredentialsDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda shared by two composables; {@code state} selects which one is re-invoked.
 */
public final class MultiViewLambda implements Function2 {
    /**
     * The value 0 comes from the channel constructor and 1 from the text-field constructor. invoke
     * treats any value other than 0 as the CredentialField case.
     */
    public final int state;
    public final int index;
    public final Object item;
    public final boolean flag;
    /**
     * Holds the Modifier in state 0 and the onValueChange Function1 in state 1.
     */
    public final Object modifier;
    /**
     * Holds a Function0 in state 0 and the label String in state 1.
     */
    public final Object onPrimary;
    /**
     * Holds a Function0 in state 0 and the FocusRequester in state 1.
     */
    public final Object onSecondary;
    public final int changed;
    public final int defaults;

    public MultiViewLambda(int index, Channel channel, boolean flag, Modifier modifier, Function0 function0, Function0 function02, int changed, int defaults) {
        this.state = 0;
        this.index = index;
        this.item = channel;
        this.flag = flag;
        this.modifier = modifier;
        this.onPrimary = function0;
        this.onSecondary = function02;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.state) {
            case 0:
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                // The captured changed flags, with the low bit set, pass through
                // updateChangedFlags. The changedValue argument is only null-checked by getClass.
                CategoryResolver.resolve(this.index, (Channel) this.item, this.flag, (Modifier) this.modifier, (Function0) this.onPrimary, (Function0) this.onSecondary, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                // The arguments come back in CredentialField's parameter order, with index and
                // flag reused from the shared fields.
                AlternateServerCredentialsDialogKt.CredentialField((TextFieldValue) this.item, (Function1) this.modifier, (String) this.onPrimary, this.index, this.flag, (FocusRequester) this.onSecondary, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }

    public MultiViewLambda(TextFieldValue value, Function1 onValueChange, String label, int index, boolean flag, FocusRequester analytics, int changed, int defaults) {
        this.state = 1;
        this.item = value;
        this.modifier = onValueChange;
        this.onPrimary = label;
        this.index = index;
        this.flag = flag;
        this.onSecondary = analytics;
        this.changed = changed;
        this.defaults = defaults;
    }
}
