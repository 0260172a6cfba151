/*
 * Immutable snapshot of one provider's health: a stress level, four streak counters and a backoff
 * deadline in milliseconds, with value equality over all six fields.
 */
package app.sync;

public final class ProviderHealth {
    public final int successStreak;
    public final int stressLevel;
    public final int timeoutStreak;
    public final int resetStreak;
    public final int connectionFailureStreak;
    public final long backoffUntilMs;

    /**
     * Starts every counter and the deadline at zero.
     */
    public ProviderHealth() {
        this(0, 0, 0, 0, 0, 0L);
    }

    /**
     * Parameter order differs from field order: stressLevel comes first and successStreak second,
     * so swapping the first two arguments compiles silently but mixes up the counts.
     */
    public ProviderHealth(int stressLevel, int successStreak, int timeoutStreak, int resetStreak, int connectionFailureStreak, long backoffUntilMs) {
        this.stressLevel = stressLevel;
        this.backoffUntilMs = backoffUntilMs;
        this.successStreak = successStreak;
        this.timeoutStreak = timeoutStreak;
        this.resetStreak = resetStreak;
        this.connectionFailureStreak = connectionFailureStreak;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProviderHealth)) return false;
        ProviderHealth that = (ProviderHealth)other;
        if (stressLevel != that.stressLevel) return false;
        if (backoffUntilMs != that.backoffUntilMs) return false;
        if (successStreak != that.successStreak) return false;
        if (timeoutStreak != that.timeoutStreak) return false;
        if (resetStreak != that.resetStreak) return false;
        return connectionFailureStreak == that.connectionFailureStreak;
    }

    @Override
    public final int hashCode() {
        // Folds the 64-bit deadline into an int by XORing its high and low halves (the shift binds
        // tighter than the XOR); for backoffUntilMs 0x100000001 the halves cancel to 0, so that
        // deadline adds the same as zero.
        int result = stressLevel * 31 + (int)(backoffUntilMs ^ backoffUntilMs >>> 32);
        result = result * 31 + successStreak;
        result = result * 31 + timeoutStreak;
        result = result * 31 + resetStreak;
        return result * 31 + connectionFailureStreak;
    }

    @Override
    public final String toString() {
        // Lists fields in constructor order, not declaration order.
        StringBuilder builder = new StringBuilder("ProviderHealth(stressLevel=");
        builder.append(stressLevel).append(", backoffUntilMs=").append(backoffUntilMs).append(", successStreak=");
        builder.append(successStreak).append(", timeoutStreak=").append(timeoutStreak).append(", resetStreak=");
        builder.append(resetStreak).append(", connectionFailureStreak=");
        builder.append(connectionFailureStreak).append(")");
        return builder.toString();
    }
}
