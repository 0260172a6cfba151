/*
 * Zero-argument callback that forwards one captured category to a one-argument handler and returns
 * Unit; kind 1 hands over the Category object itself, while kind 0 and every other kind hand over
 * only its name.
 */
package app.ui.movies;

import com.bririro.domain.model.Category;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CategoryCallback implements Function0 {
    public final int kind;
    public final Function1 onSelected;
    public final Category category;

    public CategoryCallback(Function1 function1, Category category, int i) {
        this.kind = i;
        this.onSelected = function1;
        this.category = category;
    }

    @Override
    public final Object invoke() {
        // Kind 0 and the default branch do the same thing, so any kind other than 1 sends the name
        // string.
        switch (this.kind) {
            case 0:
                String name = this.category.getName();
                this.onSelected.invoke(name);
                return Unit.INSTANCE;
            case 1:
                this.onSelected.invoke(this.category);
                return Unit.INSTANCE;
            default:
                String name2 = this.category.getName();
                this.onSelected.invoke(name2);
                return Unit.INSTANCE;
        }
    }
}
