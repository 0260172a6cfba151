/*
 * Holds an index with a flag array; the array is stored as given, not copied.
 */
package app.fantasy.ui2;

public final class SelectionState {
    public final int index;
    public final boolean[] flags;

    public SelectionState(boolean[] flags, int i) {
        this.index = i;
        this.flags = flags;
    }
}
