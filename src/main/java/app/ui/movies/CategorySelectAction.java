/*
 * Zero-argument click action that reports either a Category or a plain name to one of two
 * handlers. Every kind runs the same test: the category handler is called only when hasCategory is
 * true and category is non-null. Otherwise the name handler gets name, and Unit is returned.
 */
package app.ui.movies;

import com.bririro.domain.model.Category;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class CategorySelectAction implements Function0 {
    public final int kind;
    public final boolean hasCategory;
    public final Category category;
    public final Function1 onCategorySelected;
    public final Function1 onNameSelected;
    public final String name;

    /**
     * onCategorySelected is the first function argument and onNameSelected the second; swapping
     * them swaps which handler gets which value.
     */
    public CategorySelectAction(boolean z, Category category, Function1 function1, Function1 function12, String str, int i) {
        this.kind = i;
        this.hasCategory = z;
        this.category = category;
        this.onCategorySelected = function1;
        this.onNameSelected = function12;
        this.name = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // For example, hasCategory true with a null category still falls to
                // onNameSelected, and a non-null category with hasCategory false is never
                // reported.
                if (!this.hasCategory || this.category == null) {
                    this.onNameSelected.invoke(this.name);
                } else {
                    this.onCategorySelected.invoke(this.category);
                }
                return Unit.INSTANCE;
            case 1:
                if (!this.hasCategory || this.category == null) {
                    this.onNameSelected.invoke(this.name);
                } else {
                    this.onCategorySelected.invoke(this.category);
                }
                return Unit.INSTANCE;
            case 2:
                if (!this.hasCategory || this.category == null) {
                    this.onNameSelected.invoke(this.name);
                } else {
                    this.onCategorySelected.invoke(this.category);
                }
                return Unit.INSTANCE;
            default:
                if (!this.hasCategory || this.category == null) {
                    this.onNameSelected.invoke(this.name);
                } else {
                    this.onCategorySelected.invoke(this.category);
                }
                return Unit.INSTANCE;
        }
    }
}
