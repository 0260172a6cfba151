/*
 * Turns an index into a mapped item: invoke reads the list entry at that index and returns
 * whatever mapper yields for it. Both switch branches do the same, so variant has no effect; an
 * index outside the list makes List.get throw.
 */
package app.fantasy.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexedItemMapper implements Function1 {
    public final int variant;
    public final List items;
    public final Function1 mapper;

    public IndexedItemMapper(int variant, List items, Function1 mapper) {
        this.variant = variant;
        this.mapper = mapper;
        this.items = items;
    }

    @Override
    public final Object invoke(Object indexArg) {
        return switch (this.variant) {
            case 0 -> {
                // The index arrives boxed as any Number and is narrowed to int; for example, 2
                // selects the third item.
                int index = ((Number) indexArg).intValue();
                Object item = this.items.get(index);
                Object result = this.mapper.invoke(item);
                yield result;
            }
            default -> {
                int index = ((Number) indexArg).intValue();
                Object item = this.items.get(index);
                Object result = this.mapper.invoke(item);
                yield result;
            }
        };
    }
}
