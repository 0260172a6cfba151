package app.ui.movies;

import com.bririro.domain.model.Category;

import app.fantasy.ui.CategoryRowKt;

import java.util.List;
import java.util.Map;

/**
 * Lazy-list item for a row keyed by section. The index selects a Map.Entry whose key names the
 * section and whose value is that section's movie list.
 */
public final class CategoryMapRow implements k8.g_2 {
    public final List entries;
    public final Map categoriesByKey;
    public final k8.c_2 filter;
    public final k8.c_2 onSelectCategory;
    public final k8.c_2 onSelectMovie;
    public final k8.c_2 onLongPress;
    public final k8.c_2 onFocus;
    public final Long scrollKey;
    public final D0.B_2 theme;
    public final k8.c_2 onRetry;
    public final k8.c_2 onOpen;

    public CategoryMapRow(
        List entries,
        Map categoriesByKey,
        k8.c_2 filter,
        k8.c_2 onSelectCategory,
        k8.c_2 onSelectMovie,
        k8.c_2 onLongPress,
        Long scrollKey,
        D0.B_2 theme,
        k8.c_2 onFocus,
        k8.c_2 onRetry,
        k8.c_2 onOpen
    ) {
        this.entries = entries;
        this.categoriesByKey = categoriesByKey;
        this.filter = filter;
        this.onSelectCategory = onSelectCategory;
        this.onSelectMovie = onSelectMovie;
        this.onLongPress = onLongPress;
        this.scrollKey = scrollKey;
        this.theme = theme;
        this.onFocus = onFocus;
        this.onRetry = onRetry;
        this.onOpen = onOpen;
    }

    @Override
    public Object j(Object p0, Object p1, Object p2, Object p3) {
        J.f_2 scope = (J.f_2)p0;
        int index = ((Number)p1).intValue();
        k0.n_2 composer = (k0.n_2)p2;
        int changed = ((Number)p3).intValue();

        this.invoke(scope, index, composer, changed);

        return V7.F_2.a;
    }

    public final void invoke(J.f_2 items, int index, k0.n_2 $composer, int $changed) {
        int $dirty;

        // Compose change-tracking bits for the item scope and the index.
        if (($changed & 0b110) == 0) {
            $dirty = $changed | (((k0.s_2)$composer).h(items) ? 4 : 2);

        } else {
            $dirty = $changed;
        }

        if (($changed & 48) == 0) {
            $dirty |= ((k0.s_2)$composer).f(index) ? 32 : 16;
        }

        k0.s_2 composerImpl = (k0.s_2)$composer;

        if (composerImpl.Y($dirty & 1, ($dirty & 0x93) != 146)) {
            Map.Entry entry = (Map.Entry)(this.entries.get(index));

            composerImpl.j0(-629312370);
            {
                String sectionKey = (String)entry.getKey();
                List sectionMovies = (List)entry.getValue();
                // A key with no category in the map gives null, so hasCategory becomes false and
                // the filter is not invoked.
                Category category = (Category)this.categoriesByKey.get(sectionKey);
                boolean hasCategory = (category != null && ((Boolean)this.filter.invoke(category)));
                // The non-short-circuit | evaluates every change check, so the composer records
                // all five inputs even when the first one has already changed.
                boolean inputsChanged = composerImpl.i(hasCategory) | composerImpl.j(category) | composerImpl.h(onSelectCategory) | composerImpl.h(this.onSelectMovie) | composerImpl.h(sectionKey);
                Object value$iv = composerImpl.V();
                k0.e_2 value$iv$iv = k0.m_2.a;

                // The click action is rebuilt when any input changed or the slot is still empty,
                // so it never captures a stale category or section key.
                if (inputsChanged || (value$iv == value$iv$iv)) {
                    value$iv = new CategoryClickAction2(hasCategory, category, this.onSelectCategory, this.onSelectMovie, sectionKey, 0);

                    composerImpl.u0(value$iv);
                }

                k8.a_2 onClickCategory = (k8.a_2)value$iv;

                value$iv = composerImpl.V();

                // The id mapper depends on no input, so it is stored only once, the first time the
                // slot is empty.
                if (value$iv == value$iv$iv) {
                    value$iv = MovieIdMapper.movieIdMapper;
                    composerImpl.u0(value$iv);

                } else {
                    value$iv = (k8.c_2)value$iv;
                }

                s0.c_2 item = s0.f_2.rememberComposableLambda(-79645857, true, new FavoriteMovieCard(onLongPress, scrollKey, theme, onFocus, onRetry, onOpen), composerImpl, 54);

                CategoryRowKt.CategoryRow(sectionKey, sectionMovies, null, onClickCategory, (k8.c_2)value$iv, null, item, composerImpl, 1597440, 36);
            }

            // This closes the group opened by j0 and must stay paired with it.
            composerImpl.s(false);

        } else {
            composerImpl.b0();
        }
    }
}
