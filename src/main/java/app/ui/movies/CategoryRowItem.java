/*
 * Renders one lazy-list item per curated row. The index picks a CuratedMovieRow, whose title and
 * movies go to CategoryRow along with a remembered movie-id mapper and a card lambda that carries
 * the four callbacks. No category click handler is passed; that argument is null.
 */
package app.ui.movies;

import app.catalog.CuratedMovieRow;
import app.fantasy.ui.CategoryRowKt;

import java.util.List;

public final class CategoryRowItem implements kotlin.jvm.functions.Function4 {
    public final List categories;
    public final kotlin.jvm.functions.Function1 onSelectCategory;
    public final kotlin.jvm.functions.Function1 onSelectMovie;
    public final kotlin.jvm.functions.Function1 onLongPress;
    public final kotlin.jvm.functions.Function1 onFocus;

    public CategoryRowItem(
        List categories,
        kotlin.jvm.functions.Function1 onSelectCategory,
        kotlin.jvm.functions.Function1 onSelectMovie,
        kotlin.jvm.functions.Function1 onLongPress,
        kotlin.jvm.functions.Function1 onFocus
    ) {
        this.categories = categories;
        this.onSelectCategory = onSelectCategory;
        this.onSelectMovie = onSelectMovie;
        this.onLongPress = onLongPress;
        this.onFocus = onFocus;
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2, Object p3) {
        androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope)p0;
        int index = ((Number)p1).intValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)p2;
        int changed = ((Number)p3).intValue();

        this.invoke(scope, index, composer, changed);

        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.foundation.lazy.LazyItemScope items, int index, androidx.compose.runtime.Composer $composer, int $changed) {
        int $dirty;

        // Compose change-tracking bits for the item scope and the index.
        if (($changed & 0b110) == 0) {
            // When bits 0b110 are clear, the composer decides whether items changed, with 4 for
            // changed and 2 for the same. The index uses bits 48 the same way, with 32 and 16.
            $dirty = $changed | (((androidx.compose.runtime.ComposerImpl)$composer).changed(items) ? 4 : 2);

        } else {
            $dirty = $changed;
        }

        if (($changed & 48) == 0) {
            $dirty |= ((androidx.compose.runtime.ComposerImpl)$composer).changed(index) ? 32 : 16;
        }

        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl)$composer;

        // The body is skipped only when masked $dirty equals 146 and the composer is skipping. For
        // example, items and index unchanged (2 and 16) plus caller bit 128 give 146, so
        // skipToGroupEnd runs.
        if ((($dirty & 0x93) != 146 || !composerImpl.getSkipping())) {
            // The index must be within categories, and each element must be a CuratedMovieRow.
            CuratedMovieRow row = (CuratedMovieRow)(this.categories.get(index));

            composerImpl.startReplaceGroup(903386893);
            {
                String title = row.title;
                List movies = row.movies;
                // movieIdMapperAlt is stored into the slot the first time. Later passes use
                // whatever value the slot holds.
                kotlin.jvm.functions.Function1 mapper = MovieIdMapper.movieIdMapperAlt;
                Object remembered = composerImpl.rememberedValue();

                if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    composerImpl.updateRememberedValue(mapper);

                } else {
                    mapper = (kotlin.jvm.functions.Function1)remembered;
                }

                kotlin.jvm.functions.Function1 onClickMovie = mapper;
                // onSelectCategory goes to the card renderer, not to the row header.
                androidx.compose.runtime.internal.ComposableLambda item = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-294446164, true, new MovieCardRenderer(this.onSelectCategory, onSelectMovie, onLongPress, onFocus), composerImpl, 54);

                // The title and movies come straight from the row; the category-click argument is
                // null.
                CategoryRowKt.CategoryRow(title, movies, null, null, onClickMovie, null, (kotlin.jvm.functions.Function3) item, composerImpl, 1600512, 36);
            }

            composerImpl.endReplaceGroup();

        } else {
            composerImpl.skipToGroupEnd();
        }
    }
}
