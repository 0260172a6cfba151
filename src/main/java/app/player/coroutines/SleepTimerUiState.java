/*
 * Immutable value holding two independent countdowns, a stop timer and an idle timer, each stored
 * as a configured minute count plus remaining milliseconds. A timer counts as active only while
 * both of its numbers are positive. copy$default builds a new instance that keeps or zeroes each
 * field according to a bit mask.
 */
package app.player.coroutines;

public final class SleepTimerUiState {
    public final long idleRemainingMs;
    public final int idleTimerMinutes;
    public final long stopRemainingMs;
    public final int stopTimerMinutes;

    public SleepTimerUiState() {
        this(0, 0, 0L, 0L);
    }

    // A set bit in the mask keeps the current value, a cleared bit resets it to zero
    public static SleepTimerUiState copy$default(SleepTimerUiState sleepTimerUiState, int mask) {
        // The bits are 1 for stop minutes, 2 for stop remaining, 4 for idle minutes and 8 for idle
        // remaining. Mask 5 keeps both minute counts and zeroes both remaining values, which
        // leaves both timers inactive.
        int i = (mask & 1) != 0 ? sleepTimerUiState.stopTimerMinutes : 0;
        long j = (mask & 2) != 0 ? sleepTimerUiState.stopRemainingMs : 0L;
        int i2 = (mask & 4) != 0 ? sleepTimerUiState.idleTimerMinutes : 0;
        long j2 = (mask & 8) != 0 ? sleepTimerUiState.idleRemainingMs : 0L;
        sleepTimerUiState.getClass();
        return new SleepTimerUiState(i, i2, j, j2);
    }

    public final long getIdleRemainingMs() {
        return this.idleRemainingMs;
    }

    public final int getIdleTimerMinutes() {
        return this.idleTimerMinutes;
    }

    public final long getStopRemainingMs() {
        return this.stopRemainingMs;
    }

    public final int getStopTimerMinutes() {
        return this.stopTimerMinutes;
    }

    public final boolean isIdleTimerActive() {
        // A timer with minutes set but 0 ms left, or the reverse, reports inactive. The
        // no-argument constructor gives all zeros, so both timers report false.
        return this.idleTimerMinutes > 0 && this.idleRemainingMs > 0;
    }

    public final boolean isStopTimerActive() {
        return this.stopTimerMinutes > 0 && this.stopRemainingMs > 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SleepTimerUiState)) {
            return false;
        }
        SleepTimerUiState sleepTimerUiState = (SleepTimerUiState) obj;
        if (this.stopTimerMinutes != sleepTimerUiState.stopTimerMinutes || this.stopRemainingMs != sleepTimerUiState.stopRemainingMs || this.idleTimerMinutes != sleepTimerUiState.idleTimerMinutes || this.idleRemainingMs != sleepTimerUiState.idleRemainingMs) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds each long to an int by xoring its high and low halves, then combines the fields
        // with multiplier 31. With stopTimerMinutes 1 and the rest 0, the result is ((0 + 31) * 31
        // + 0) * 31 + 0 = 29791.
        int i = this.stopTimerMinutes * 31;
        long j = this.stopRemainingMs;
        int i2 = (int) (j ^ (j >>> 32));
        int i3 = this.idleTimerMinutes;
        int i4 = ((i2 + i) * 31) + i3;
        long j2 = this.idleRemainingMs;
        return (i4 * 31) + ((int) (j2 ^ (j2 >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SleepTimerUiState(stopTimerMinutes=");
        sb.append(this.stopTimerMinutes);
        sb.append(", stopRemainingMs=");
        sb.append(this.stopRemainingMs);
        sb.append(", idleTimerMinutes=");
        sb.append(this.idleTimerMinutes);
        sb.append(", idleRemainingMs=");
        return sb.append(this.idleRemainingMs).append(")").toString();
    }

    /**
     * The argument order is stop minutes, idle minutes, stop remaining, idle remaining, which
     * differs from the field order used by equals and toString.
     */
    public SleepTimerUiState(int i, int i2, long j, long j2) {
        this.stopTimerMinutes = i;
        this.stopRemainingMs = j;
        this.idleTimerMinutes = i2;
        this.idleRemainingMs = j2;
    }
}
