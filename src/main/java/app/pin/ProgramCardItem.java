package app.pin;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * The item content of ProgramListBuilder's list: the card of the program at the item's index (ProgramCardItemKt),
 * its colours as their packed values.
 */
public final class ProgramCardItem implements Function4<Object, Object, Object, Object, Object> {
    private final List programs;
    private final List selectedPrograms;
    private final FocusRequester focusRequester;
    private final long unselectedColor;
    private final long containerColor;
    private final Function1 onProgramClick;
    private final MutableState focusState;
    private final ZoneId zoneId;
    private final DateTimeFormatter dateFormatter;
    private final DateTimeFormatter timeFormatter;

    public ProgramCardItem(List programs, List selectedPrograms, FocusRequester focusRequester, long unselectedColor,
            long containerColor, Function1 onProgramClick, MutableState focusState, ZoneId zoneId,
            DateTimeFormatter dateFormatter, DateTimeFormatter timeFormatter) {
        this.programs = programs;
        this.selectedPrograms = selectedPrograms;
        this.focusRequester = focusRequester;
        this.unselectedColor = unselectedColor;
        this.containerColor = containerColor;
        this.onProgramClick = onProgramClick;
        this.focusState = focusState;
        this.zoneId = zoneId;
        this.dateFormatter = dateFormatter;
        this.timeFormatter = timeFormatter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        ProgramCardItemKt.ProgramCardItem((LazyItemScope) scope, programs, selectedPrograms, focusRequester, unselectedColor,
                containerColor, onProgramClick, focusState, zoneId, dateFormatter, timeFormatter, (Integer) index,
                (Composer) composer, 0, 0);
        return Unit.INSTANCE;
    }
}
