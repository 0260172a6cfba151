/*
 * Returns, as a boxed Float, the fraction of the program's start-to-end span that nowMs has
 * reached, clamped to 0..1; both switch branches compute the same value whatever variant holds.
 */
package app.guide;

import com.bririro.domain.model.Program;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class ProgramProgressFraction implements Function0 {
    public final int variant;
    public final Program program;
    public final long nowMs;

    public ProgramProgressFraction(long nowMs, Program activeProgram, int i) {
        super();
        this.variant = i;
        this.nowMs = nowMs;
        this.program = activeProgram;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                Program current = this.program;
                long startTime = current.getStartTime();
                // Float division: start 1000, end 5000, now 2000 gives 1000/4000 = 0.25, and a
                // time before start goes negative and clamps to 0. If start equals end, now equal
                // to start yields NaN, which coerceIn returns unchanged.
                return Float.valueOf(RangesKt.coerceIn((float) (this.nowMs - startTime) / (current.getEndTime() - current.getStartTime()), 0.0F, 1.0F));
            }
            default: {
                Program current = this.program;
                long startTime = current.getStartTime();
                return Float.valueOf(RangesKt.coerceIn((float) (this.nowMs - startTime) / (current.getEndTime() - current.getStartTime()), 0.0F, 1.0F));
            }
        }
    }
}
