/*
 * Presents the slice from start (inclusive) to end (exclusive) of a shared int array as a
 * fixed-size List of Integer. Reads and set go straight to the backing array, so a write is
 * visible to every other view of it. subList makes a new view over the same array instead of
 * copying. Searches use CategoryFilterHelper or scan the range directly, and equality and hashing
 * follow the List contract, so a view can equal any other list with the same elements.
 */
package app.arrays;

import app.util.CategoryFilterHelper;
import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class IntArrayView extends AbstractList<Integer> implements RandomAccess, Serializable {
    public final int[] values;
    public final int start;
    public final int end;

    public IntArrayView(int start, int end, int[] values) {
        this.values = values;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Integer get(int index) {
        // index is relative to start; an index of size() or more is rejected even when the backing
        // array is longer.
        Preconditions.checkElementIndex(index, size());
        return Integer.valueOf(this.values[this.start + index]);
    }

    @Override
    public final int size() {
        return this.end - this.start;
    }

    // Empty ranges are never wrapped; subList hands out the shared empty list instead
    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final boolean contains(Object o) {
        // The helper gets absolute bounds; contains only needs to tell a hit from -1.
        return (o instanceof Integer) && CategoryFilterHelper.indexOfValue(((Integer) o).intValue(), this.start, this.end, this.values) != -1;
    }

    @Override
    public final int indexOf(Object o) {
        int i = -1;
        if (o instanceof Integer) {
            int u = ((Integer) o).intValue();
            int[] iArr = this.values;
            int i2 = this.start;
            // The helper's result is treated as an absolute array position, negative when absent;
            // subtracting start makes it relative, e.g. start 3 and a hit at 5 gives 2.
            int result = CategoryFilterHelper.indexOfValue(u, i2, this.end, iArr);
            if (result >= 0) {
                i = result - i2;
            }
        }
        return i;
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (!(o instanceof Integer)) {
            return -1;
        }
        int u = ((Integer) o).intValue();
        // Walks backward from end - 1 down to start so the last match wins: with start 3, end 8
        // and matches at 4 and 6 the result is 6 - 3 = 3.
        int result = this.end;
        while (true) {
            result--;
            if (result < this.start) {
                result = -1;
                break;
            } else if (this.values[result] == u) {
                break;
            }
        }
        if (result >= 0) {
            return result - this.start;
        }
        return -1;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof IntArrayView) {
            IntArrayView that = (IntArrayView) o;
            // When both sides are views, backing slots are compared directly without boxing each
            // element.
            int count = size();
            if (that.size() != count) {
                return false;
            }
            for (int i = 0; i < count; i++) {
                if (this.values[this.start + i] != that.values[that.start + i]) {
                    return false;
                }
            }
            return true;
        }
        // Any other object falls back to AbstractList's element-by-element List comparison.
        return super.equals(o);
    }

    @Override
    public final int hashCode() {
        int result = 1;
        for (int i = this.start; i < this.end; i++) {
            // Same fold as List.hashCode over Integer values, so a view and an equal List of
            // Integer hash alike: elements 1, 2 give 994.
            result = (result * 31) + this.values[i];
        }
        return result;
    }

    @Override
    public final String toString() {
        int count = size();
        StringBuilder sb = new StringBuilder(count * 5);
        sb.append('[');
        // Reads values[start] without a size check, relying on views never being empty.
        sb.append(this.values[this.start]);
        for (int i = this.start + 1; i < this.end; i++) {
            sb.append(", ");
            sb.append(this.values[i]);
        }
        sb.append(']');
        return sb.toString();
    }

    @Override
    public final List<Integer> subList(int fromIndex, int toIndex) {
        // Requires 0 <= fromIndex <= toIndex <= size(), both relative to this view.
        Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
        if (fromIndex == toIndex) {
            // Keeps the no-empty-view rule that isEmpty and toString depend on.
            return Collections.emptyList();
        }
        int i = this.start;
        // Offsets are shifted to absolute positions: a view over 3..8 asked for subList(1, 4)
        // covers 4..7.
        return new IntArrayView(fromIndex + i, i + toIndex, this.values);
    }

    @Override
    public final Integer set(int index, Integer value) {
        Preconditions.checkElementIndex(index, size());
        int pos = index + this.start;
        int result = this.values[pos];
        // Forces a NullPointerException for a null value before the array is touched.
        value.getClass();
        // Writes through to the shared array, so every view and holder of it sees the change.
        this.values[pos] = value.intValue();
        return result;
    }
}
