/*
 * Value object bundling a code, a payload and a priority; two events are equal only when all three
 * fields are equal, and the hash mixes the three in that same order.
 */
package app.event;

import com.google.android.datatransport.Priority;
import com.google.android.gms.internal.cast.Q0_2;

public final class Event {
    public final Integer code;
    public final Q0_2 payload;
    public final Priority priority;

    public Event(Integer num, Q0_2 payload, Priority episodeSelection) {
        this.code = num;
        this.payload = payload;
        this.priority = episodeSelection;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Event) {
            Event event = (Event) obj;
            // A null field makes this line throw NullPointerException, since the constructor
            // stores nulls without a check.
            if (this.code.equals(event.code) && this.payload.equals(event.payload) && this.priority.equals(event.priority)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Each step multiplies by 1000003 and XORs in the next field's hash, so swapping the code
        // and payload values changes the result.
        return ((((this.code.hashCode() ^ 1000003) * 1000003) ^ this.payload.hashCode()) * 1000003) ^ this.priority.hashCode();
    }

    public final String toString() {
        return "Event{code=" + this.code + ", payload=" + this.payload + ", priority=" + this.priority + "}";
    }
}
