/*
 * Index-keyed function over a list: invoke takes a Number index, looks it up in the captured list
 * and, depending on branch, returns null, the Long found there or a fixed row tag. The lookup runs
 * in every branch. An index outside the list therefore throws IndexOutOfBoundsException whichever
 * branch is set, and a non-Number index throws ClassCastException. Only branches 11 and 13 return
 * something other than null.
 */
package app.pin;

import app.dvr.DvrLambdaDispatcher;

import com.bririro.domain.model.Channel;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Per-index lookup on a list: most branches only read the item and yield null. */
public final class ListItemLambda implements Function1 {
    /**
     * Branch 11 returns the list value itself and branch 13 returns a constant tag. Every other
     * value returns null after the lookup.
     */
    public final int branch;
    /**
     * Stored as passed, without a copy, so invoke reads whatever the list holds at call time.
     */
    public final List items;

    public ListItemLambda(int branch, List items) {
        this.branch = branch;
        this.items = items;
    }

    /**
     * The dispatcher argument is ignored. This overload only sets the branch to 11, so invoke
     * returns the Long at the given index.
     */
    public ListItemLambda(DvrLambdaDispatcher dvrLambdaDispatcher, List items) {
        this.branch = 11;
        this.items = items;
    }

    @Override
    public final Object invoke(Object item) {
        switch (branch) {
            case 0:
                // The index is narrowed with intValue. For example, a Long of 4294967297 becomes 1
                // and reads the second element.
                this.items.get(((Number) item).intValue());
                // The element is read only for the lookup's bounds and type effects; the null
                // result says nothing about the element itself.
                return null;
            case 1:
                this.items.get(((Number) item).intValue());
                return null;
            case 2:
                this.items.get(((Number) item).intValue());
                return null;
            case 3:
                this.items.get(((Number) item).intValue());
                return null;
            case 4:
                this.items.get(((Number) item).intValue());
                return null;
            case 5:
                this.items.get(((Number) item).intValue());
                return null;
            case 6:
                this.items.get(((Number) item).intValue());
                return null;
            case 7:
                this.items.get(((Number) item).intValue());
                return null;
            case 8:
                this.items.get(((Number) item).intValue());
                return null;
            case 9:
                this.items.get(((Number) item).intValue());
                return null;
            case 10:
                this.items.get(((Number) item).intValue());
                return null;
            case 11: {
                // The cast requires the entry to be a Long, so an Integer stored in the list
                // throws ClassCastException here.
                Long value = (Long) this.items.get(((Number) item).intValue());
                // unboxing makes a null entry throw
                value.longValue();
                // The boxed value is returned as it is. For example, index 2 of the list 5, 7, 9
                // yields 9.
                return value;
            }
            case 12:
                this.items.get(((Number) item).intValue());
                return null;
            case 13: {
                // the cast checks that the entry is a Channel
                Channel channel = (Channel) this.items.get(((Number) item).intValue());
                // Every Channel entry yields the same string, whatever channel it holds.
                return "epg_row";
            }
            case 14:
                this.items.get(((Number) item).intValue());
                return null;
            case 15:
                this.items.get(((Number) item).intValue());
                return null;
            case 16:
                this.items.get(((Number) item).intValue());
                return null;
            case 17:
                this.items.get(((Number) item).intValue());
                return null;
            case 18:
                this.items.get(((Number) item).intValue());
                return null;
            case 19:
                this.items.get(((Number) item).intValue());
                return null;
            case 20:
                this.items.get(((Number) item).intValue());
                return null;
            case 21:
                this.items.get(((Number) item).intValue());
                return null;
            case 22:
                this.items.get(((Number) item).intValue());
                return null;
            case 23:
                this.items.get(((Number) item).intValue());
                return null;
            case 24:
                this.items.get(((Number) item).intValue());
                return null;
            case 25:
                this.items.get(((Number) item).intValue());
                return null;
            case 26:
                this.items.get(((Number) item).intValue());
                return null;
            case 27:
                this.items.get(((Number) item).intValue());
                return null;
            case 28:
                this.items.get(((Number) item).intValue());
                return null;
            default:
                // Covers 29 and every other unlisted value, including negatives, with the same
                // lookup followed by null.
                this.items.get(((Number) item).intValue());
                return null;
        }
    }
}
