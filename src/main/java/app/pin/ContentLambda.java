/*
 * Adapts a three-argument slot lambda to one of two RenameGroupDialogKt renderers. It passes along
 * seven captured values: a focus requester, two mutable states, a keyboard controller, a click
 * callback, a label and a dismiss callback.
 */
package app.pin;

import androidx.compose.foundation.layout.BoxScope;

import androidx.compose.ui.platform.SoftwareKeyboardController;

/**
 * Kind 0 renders column content in an BoxScope scope; every other kind renders the surface with a
 * modifier argument.
 */
public final class ContentLambda implements kotlin.jvm.functions.Function3 {
    public final int kind;
    /**
     * Despite its name, modifier holds a FocusRequester, and contentState holds a
     * SoftwareKeyboardController; both are passed on unchanged.
     */
    public final androidx.compose.ui.focus.FocusRequester modifier;
    public final androidx.compose.runtime.MutableState expandedState;
    public final SoftwareKeyboardController contentState;
    public final kotlin.jvm.functions.Function1 onClick;
    public final String label;
    public final androidx.compose.runtime.MutableState selectedState;
    public final kotlin.jvm.functions.Function0 onDismiss;

    public ContentLambda(androidx.compose.ui.focus.FocusRequester modifier, androidx.compose.runtime.MutableState expandedState, SoftwareKeyboardController contentState, kotlin.jvm.functions.Function1 onClick, String label, androidx.compose.runtime.MutableState selectedState, kotlin.jvm.functions.Function0 onDismiss, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.expandedState = expandedState;
        this.contentState = contentState;
        this.onClick = onClick;
        this.label = label;
        this.selectedState = selectedState;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object value1, Object value2, Object value3) {
        // kind must match the slot that calls invoke. value1 is cast to BoxScope for kind 0 and to
        // Modifier otherwise, so a mismatch throws ClassCastException.
        switch (kind) {
            case 0:
                {
                    BoxScope scope = (BoxScope) value1;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value2;
                    // Unboxing value3 throws NullPointerException on null; the resulting int
                    // becomes the renderer's last argument.
                    int intValue = (Integer) value3;
                    androidx.compose.runtime.MutableState selectedState = this.selectedState;
                    kotlin.jvm.functions.Function0 onDismiss = this.onDismiss;
                    // Both branches pass the seven captured values in the same order and return
                    // whatever the renderer returns.
                    return app.pin.RenameGroupDialogKt.renderColumnContent(this.modifier, expandedState, contentState, onClick, label, selectedState, onDismiss, scope, composer, intValue);
                }
            default:
                {
                    androidx.compose.ui.Modifier contentModifier = (androidx.compose.ui.Modifier) value1;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value2;
                    int intValue = (Integer) value3;
                    androidx.compose.runtime.MutableState selectedState = this.selectedState;
                    kotlin.jvm.functions.Function0 onDismiss = this.onDismiss;
                    return app.pin.RenameGroupDialogKt.renderSurface(this.modifier, expandedState, contentState, onClick, label, selectedState, onDismiss, contentModifier, composer, intValue);
                }
        }
    }
}
