package app.ui.movies;

import com.bririro.domain.model.Category;

/**
 * Click action for a category row header. It opens the category only when hasCategory is true and
 * category is non-null; otherwise it passes the row title to the fallback.
 */
public final class CategoryClickAction2 implements k8.a_2 {
    public final int kind;
    public final boolean hasCategory;
    public final Category category;
    public final k8.c_2 onCategory;
    public final k8.c_2 onFallback;
    public final String title;

    public CategoryClickAction2(
        boolean hasCategory,
        Category category,
        k8.c_2 onCategory,
        k8.c_2 onFallback,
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
                // Both checks are required. hasCategory can be true alongside a null category, and
                // the null check keeps a null from reaching onCategory.
                if (hasCategory && (category != null)) {
                    onCategory.invoke(category);
                } else {
                    onFallback.invoke(title);
                }

                yield V7.F_2.a;
            }

            default -> {
                if (hasCategory && (category != null)) {
                    onCategory.invoke(category);
                } else {
                    onFallback.invoke(title);
                }

                yield V7.F_2.a;
            }
        };
    }
}
