package app.ui.movies;

import app.catalog.CuratedMovieRow;
import app.fantasy.ui.CategoryRowKt;

import java.util.List;

/**
 * Lazy-list item for a curated row. The index selects the CuratedMovieRow, which supplies the row
 * title and movies.
 */
public final class CategoryRowItem implements k8.g_2 {
    public final List categories;
    public final k8.c_2 onSelectCategory;
    public final k8.c_2 onSelectMovie;
    public final k8.c_2 onLongPress;
    public final k8.c_2 onFocus;

    public CategoryRowItem(
        List categories,
        k8.c_2 onSelectCategory,
        k8.c_2 onSelectMovie,
        k8.c_2 onLongPress,
        k8.c_2 onFocus
    ) {
        this.categories = categories;
        this.onSelectCategory = onSelectCategory;
        this.onSelectMovie = onSelectMovie;
        this.onLongPress = onLongPress;
        this.onFocus = onFocus;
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

        // The same pattern applies to the index at bits 48: 32 for changed, 16 for unchanged.
        if (($changed & 48) == 0) {
            $dirty |= ((k0.s_2)$composer).f(index) ? 32 : 16;
        }

        k0.s_2 composerImpl = (k0.s_2)$composer;

        // The content is skipped only when nothing changed. A masked value of 0x93 equal to 146
        // means both inputs are unchanged and the force bit is clear.
        if (composerImpl.Y($dirty & 1, ($dirty & 0x93) != 146)) {
            CuratedMovieRow row = (CuratedMovieRow)(this.categories.get(index));

            composerImpl.j0(903386893);
            {
                String title = row.title;
                List movies = row.movies;
                k8.c_2 mapper = MovieIdMapper.movieIdMapperAlt;
                // The mapper is remembered once per slot and reused on recompositions, so the
                // lambda identity stays stable for CategoryRow.
                Object remembered = composerImpl.V();

                if (remembered == k0.m_2.a) {
                    composerImpl.u0(mapper);

                } else {
                    mapper = (k8.c_2)remembered;
                }

                k8.c_2 onClickMovie = mapper;
                s0.c_2 item = s0.f_2.rememberComposableLambda(-294446164, true, new MovieCardRenderer(this.onSelectCategory, onSelectMovie, onLongPress, onFocus), composerImpl, 54);

                CategoryRowKt.CategoryRow(title, movies, null, null, onClickMovie, null, item, composerImpl, 1600512, 36);
            }

            // This closes the group opened by j0 and must stay paired with it on every path
            // through the branch.
            composerImpl.s(false);

        } else {
            // Skipped recomposition: the composer keeps the previous content.
            composerImpl.b0();
        }
    }
}
