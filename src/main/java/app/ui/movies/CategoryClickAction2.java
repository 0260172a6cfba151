/*
 * Routes a section tap to one of two callbacks. When a category is present and allowed, onCategory
 * gets the category; otherwise onFallback gets the section title. The kind value does not change
 * the result, since both branches run the same steps.
 */
package app.ui.movies;

import com.bririro.domain.model.Category;

public final class CategoryClickAction2 implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final boolean hasCategory;
    public final Category category;
    public final kotlin.jvm.functions.Function1 onCategory;
    public final kotlin.jvm.functions.Function1 onFallback;
    public final String title;

    public CategoryClickAction2(
        boolean hasCategory,
        Category category,
        kotlin.jvm.functions.Function1 onCategory,
        kotlin.jvm.functions.Function1 onFallback,
        String title,
        int kind
    ) {
        this.kind = kind;
        this.hasCategory = hasCategory;
        this.category = category;
        this.onCategory = onCategory;
        this.onFallback = onFallback;
        this.title = title;
    }

    @Override
    public Object invoke() {
        return switch (kind) {
            case 0 -> {
                // A true hasCategory is not enough on its own: a null category also falls through.
                // For example, (true, null) calls onFallback(title).
                if (hasCategory && (category != null)) {
                    onCategory.invoke(category);
                } else {
                    onFallback.invoke(title);
                }

                // Yields Unit so the object meets the Function0 contract, whatever the callbacks
                // return.
                yield kotlin.Unit.INSTANCE;
            }

            default -> {
                if (hasCategory && (category != null)) {
                    onCategory.invoke(category);
                } else {
                    onFallback.invoke(title);
                }

                yield kotlin.Unit.INSTANCE;
            }
        };
    }
}
