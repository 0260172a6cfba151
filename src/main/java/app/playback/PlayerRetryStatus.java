/*
 * Immutable value holding a retry attempt number, the attempt limit and the delay in milliseconds.
 * Equality, hashing and the text form are all built from these three fields.
 */
package app.playback;

public final class PlayerRetryStatus {
    public final int attempt;
    public final long delayMs;
    public final int maxAttempts;

    public PlayerRetryStatus(int attempt, int maxAttempts, long delayMs) {
        this.attempt = attempt;
        this.maxAttempts = maxAttempts;
        this.delayMs = delayMs;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerRetryStatus)) {
            return false;
        }
        PlayerRetryStatus playerRetryStatus = (PlayerRetryStatus) obj;
        if (this.attempt != playerRetryStatus.attempt) {
            return false;
        }
        if (this.maxAttempts != playerRetryStatus.maxAttempts) {
            return false;
        }
        return this.delayMs == playerRetryStatus.delayMs;
    }

    public final int hashCode() {
        int hash = (this.attempt * 31) + this.maxAttempts;
        long delay = this.delayMs;
        // Folds the 64-bit delay into 32 bits by XORing its high and low halves, as Long.hashCode
        // does. For example, attempt 2 and maxAttempts 5 give 2*31+5=67, and a delay of 1000 then
        // gives 67*31+1000=3077.
        return (hash * 31) + ((int) (delay ^ (delay >>> 32)));
    }

    public final String toString() {
        return "PlayerRetryStatus(attempt=" + this.attempt + ", maxAttempts=" + this.maxAttempts + ", delayMs=" + this.delayMs + ")";
    }
}
