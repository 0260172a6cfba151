package app.pin;

import H.x_2;

import j$.time.ZoneId;
import j$.time.format.DateTimeFormatter;

import java.util.List;

/**
 * Kind 0 renders the program list inside a modifier-scoped slot; any other kind renders it inside
 * an H.x_2 scope with the same arguments.
 */
public final class ProgramListContent implements k8.f_2 {
    public final int kind;
    public final List programs;
    public final k8.c_2 onProgramClick;
    public final ZoneId zone;
    public final DateTimeFormatter timeFormatter;
    public final DateTimeFormatter dateFormatter;
    public final k8.a_2 onAction;
    public final D0.B_2 modifier;
    public final k0.g0_2 expandedState;

    public ProgramListContent(List programs, k8.c_2 onProgramClick, ZoneId zone, DateTimeFormatter timeFormatter, DateTimeFormatter dateFormatter, k8.a_2 onAction, D0.B_2 modifier, k0.g0_2 expandedState, int kind) {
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
        switch (kind) {
            case 0:
                {
                    y0.r_2 scopeModifier = (y0.r_2) value1;
                    k0.n_2 composer = (k0.n_2) value2;
                    // Unboxing throws if the composer passes a null change mask.
                    int intValue = (Integer) value3;
                    D0.B_2 modifier = this.modifier;
                    k0.g0_2 expandedState = this.expandedState;
                    return EpgSyncRepository.renderProgramList(this.programs, onProgramClick, zone, timeFormatter, dateFormatter, onAction, modifier, expandedState, scopeModifier, composer, intValue);
                }
            default:
                {
                    x_2 scope = (x_2) value1;
                    k0.n_2 composer = (k0.n_2) value2;
                    int intValue = (Integer) value3;
                    D0.B_2 modifier = this.modifier;
                    k0.g0_2 expandedState = this.expandedState;
                    return EpgSyncRepository.renderProgramListItems(this.programs, onProgramClick, zone, timeFormatter, dateFormatter, onAction, modifier, expandedState, scope, composer, intValue);
                }
        }
    }
}
