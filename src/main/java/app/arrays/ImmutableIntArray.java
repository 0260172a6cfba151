/*
 * Wraps an int array as a value object with a fixed size, a bounds-checked read,
 * element-by-element equality, a list-style hash and a bracketed text form. The array is kept by
 * reference, not copied, so callers must not change it afterwards if equal objects are to stay
 * equal.
 */
package app.arrays;

import com.google.common.base.Preconditions;

import java.io.Serializable;

public final class ImmutableIntArray implements Serializable {
    /**
     * Shared zero-length instance: toString gives "[]" and hashCode gives 1.
     */
    public static final ImmutableIntArray EMPTY = new ImmutableIntArray(new int[0]);
    public final int[] values;
    public final int size;

    public ImmutableIntArray(int[] values) {
        int length = values.length;
        this.values = values;
        this.size = length;
    }

    public final int get(int index) {
        // Throws IndexOutOfBoundsException unless 0 <= index < size.
        Preconditions.checkElementIndex(index, this.size);
        return this.values[index];
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof ImmutableIntArray) {
            ImmutableIntArray that = (ImmutableIntArray) object;
            if (that.size != this.size) {
                return false;
            }
            int count = this.size;
            for (int i = 0; i < count; i++) {
                if (get(i) != that.get(i)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int count = this.size;
        int result = 1;
        for (int i = 0; i < count; i++) {
            // Same fold as List.hashCode over Integer elements: [1, 2] gives (31 + 1) * 31 + 2 =
            // 994.
            result = (result * 31) + this.values[i];
        }
        return result;
    }

    @Override
    public final String toString() {
        int count = this.size;
        if (count == 0) {
            return "[]";
        }
        // Reserves about five characters per element, so short numbers rarely force the builder to
        // grow.
        StringBuilder sb = new StringBuilder(count * 5);
        sb.append('[');
        sb.append(this.values[0]);
        for (int i = 1; i < count; i++) {
            sb.append(", ");
            sb.append(this.values[i]);
        }
        sb.append(']');
        return sb.toString();
    }
}
