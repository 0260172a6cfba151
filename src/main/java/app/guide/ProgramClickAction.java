/*
 * Zero-argument click handler that passes its captured program to $onProgramClick and returns
 * Unit. $r8$classId chooses between two branches that make the same call, so the branch id does
 * not change the outcome.
 */
package app.guide;

import com.bririro.domain.model.Program;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProgramClickAction implements Function0 {
    public final int $r8$classId;
    public final Function1 $onProgramClick;
    public final Program $program;

    public ProgramClickAction(Function1 function1, Program program, int i) {
        this.$r8$classId = i;
        this.$onProgramClick = function1;
        this.$program = program;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                this.$onProgramClick.invoke(this.$program);
                return Unit.INSTANCE;
            default:
                this.$onProgramClick.invoke(this.$program);
                return Unit.INSTANCE;
        }
    }
}
