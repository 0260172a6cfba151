/*
 * Supplies an empty typed array sized to the number of flows, with the kind picking its element
 * type; only the length of the flows array is read, never its elements.
 */
package app.browse.filter;

import com.bririro.domain.model.CombinedM3uProfile;

import java.util.List;

public final class ArrayFactory implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlinx.coroutines.flow.Flow[] flows;

    public ArrayFactory(kotlinx.coroutines.flow.Flow[] flows, int kind) {
        this.kind = kind;
        this.flows = flows;
    }

    /** The array for [size] flows of kind 4 (app.util.OrdinalIndex sizes its table by it). */
    public static Object[] create(int size) {
        // new Flow[size] throws NegativeArraySizeException for a negative size; kind 4 yields
        // Object[], so create(3) returns an Object[] of three nulls.
        return (Object[]) new ArrayFactory(new kotlinx.coroutines.flow.Flow[size], 4).invoke();
    }

    @Override
    public final Object invoke() {
        // The JVM enforces the element type: storing a String into the Integer[] of kind 0 throws
        // ArrayStoreException. Kinds outside 0..19 fall to Pair[], the same as 13, 15 and 19.
        switch (this.kind) {
            case 0:
                return new Integer[this.flows.length];
            case 1:
            case 5:
            case 6:
            case 9:
            case 10:
            case 18:
                return new List[this.flows.length];
            case 2:
                return new List[this.flows.length];
            case 3:
                return new app.favorites.GroupInfo[this.flows.length];
            case 4:
            case 7:
            case 8:
            case 11:
            case 12:
                return new Object[this.flows.length];
            case 13:
            case 15:
            case 19:
                return new kotlin.Pair[this.flows.length];
            case 14:
                return new app.browse.filter.CategoryEntry[this.flows.length];
            case 16:
                return new kotlin.Triple[this.flows.length];
            case 17:
                return new CombinedM3uProfile[this.flows.length];
            default:
                return new kotlin.Pair[this.flows.length];
        }
    }
}
