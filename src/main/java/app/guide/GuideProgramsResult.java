/*
 * Holds a map from channel id to its program list together with a failure count. Equality compares
 * both fields, and the hash is the map's hash times 31 plus the count.
 */
package app.guide;

import java.util.Map;

public final class GuideProgramsResult {
    public final int failedCount;
    public final Map<Long, java.util.List<com.bririro.domain.model.Program>> programsByChannel;

    public GuideProgramsResult(Map programsByChannel, int i) {
        this.programsByChannel = programsByChannel;
        this.failedCount = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GuideProgramsResult)) {
            return false;
        }
        GuideProgramsResult guideProgramsResult = (GuideProgramsResult) obj;
        return this.programsByChannel.equals(guideProgramsResult.programsByChannel) && this.failedCount == guideProgramsResult.failedCount;
    }

    public final int hashCode() {
        // Worked example: a map hash of 10 with failedCount 2 gives 10 * 31 + 2 = 312.
        return (this.programsByChannel.hashCode() * 31) + this.failedCount;
    }

    public final String toString() {
        return "GuideProgramsResult(programsByChannel=" + this.programsByChannel + ", failedCount=" + this.failedCount + ")";
    }
}
