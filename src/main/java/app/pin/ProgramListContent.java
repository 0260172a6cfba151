/*
 * Adapts a three-argument slot lambda to one of EpgSyncRepository's program list renderers. It
 * forwards a captured list of programs, a click callback, a time zone, two formatters, an action
 * callback, a focus requester and an expanded state, followed by the slot's own value, the
 * composer and the change mask.
 */
package app.pin;

import androidx.compose.foundation.layout.BoxScope;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import java.util.List;

/**
 * Kind 0 renders the program list inside a modifier-scoped slot; any other kind renders it inside
 * an BoxScope scope with the same arguments.
 */
public final class ProgramListContent implements kotlin.jvm.functions.Function3 {
    public final int kind;
    public final List programs;
    public final kotlin.jvm.functions.Function1 onProgramClick;
    /**
     * zone and the two formatters are forwarded side by side. The time and date formatters sit in
     * separate slots, so swapping them in the constructor swaps them in the renderer call.
     */
    public final ZoneId zone;
    public final DateTimeFormatter timeFormatter;
    public final DateTimeFormatter dateFormatter;
    public final kotlin.jvm.functions.Function0 onAction;
    /**
     * modifier holds a FocusRequester, not a Modifier. For kind 0, the slot's Modifier arrives as
     * value1 instead.
     */
    public final androidx.compose.ui.focus.FocusRequester modifier;
    public final androidx.compose.runtime.MutableState expandedState;

    public ProgramListContent(List programs, kotlin.jvm.functions.Function1 onProgramClick, ZoneId zone, DateTimeFormatter timeFormatter, DateTimeFormatter dateFormatter, kotlin.jvm.functions.Function0 onAction, androidx.compose.ui.focus.FocusRequester modifier, androidx.compose.runtime.MutableState expandedState, int kind) {
        this.kind = kind;
        this.programs = programs;
        this.onProgramClick = onProgramClick;
        this.zone = zone;
        this.timeFormatter = timeFormatter;
        this.dateFormatter = dateFormatter;
        this.onAction = onAction;
        this.modifier = modifier;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke(Object value1, Object value2, Object value3) {
        // kind must match the calling slot. Kind 0 calls renderProgramList, and any other kind
        // calls renderProgramListItems. A value1 of the other type throws ClassCastException.
        switch (kind) {
            case 0:
                {
                    androidx.compose.ui.Modifier scopeModifier = (androidx.compose.ui.Modifier) value1;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value2;
                    // Unboxing value3 throws NullPointerException on null before the renderer
                    // runs; the renderer's return value is returned as it is.
                    int intValue = (Integer) value3;
                    androidx.compose.ui.focus.FocusRequester modifier = this.modifier;
                    androidx.compose.runtime.MutableState expandedState = this.expandedState;
                    return EpgSyncRepository.renderProgramList(this.programs, onProgramClick, zone, timeFormatter, dateFormatter, onAction, modifier, expandedState, scopeModifier, composer, intValue);
                }
            default:
                {
                    BoxScope scope = (BoxScope) value1;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value2;
                    int intValue = (Integer) value3;
                    androidx.compose.ui.focus.FocusRequester modifier = this.modifier;
                    androidx.compose.runtime.MutableState expandedState = this.expandedState;
                    return EpgSyncRepository.renderProgramListItems(this.programs, onProgramClick, zone, timeFormatter, dateFormatter, onAction, modifier, expandedState, scope, composer, intValue);
                }
        }
    }
}
