/*
 * Renders one lazy-list item per map entry. The index picks a key and movie-list pair from
 * entries, and the key is looked up in categoriesByKey and checked with filter. The result feeds a
 * CategoryRow together with a remembered click handler, a remembered movie-id mapper and a card
 * lambda built from the other callbacks. The four-argument invoke unboxes the lazy item arguments
 * and forwards them to the typed invoke, which runs the Compose skip check before any work.
 */
package app.ui.movies;

import com.bririro.domain.model.Category;

import app.fantasy.ui.CategoryRowKt;

import java.util.List;
import java.util.Map;

public final class CategoryMapRow implements kotlin.jvm.functions.Function4 {
    public final List entries;
    public final Map categoriesByKey;
    public final kotlin.jvm.functions.Function1 filter;
    public final kotlin.jvm.functions.Function1 onSelectCategory;
    public final kotlin.jvm.functions.Function1 onSelectMovie;
    public final kotlin.jvm.functions.Function1 onLongPress;
    public final kotlin.jvm.functions.Function1 onFocus;
    public final Long scrollKey;
    public final androidx.compose.ui.focus.FocusRequester theme;
    public final kotlin.jvm.functions.Function1 onRetry;
    public final kotlin.jvm.functions.Function1 onOpen;

    public CategoryMapRow(
        List entries,
        Map categoriesByKey,
        kotlin.jvm.functions.Function1 filter,
        kotlin.jvm.functions.Function1 onSelectCategory,
        kotlin.jvm.functions.Function1 onSelectMovie,
        kotlin.jvm.functions.Function1 onLongPress,
        Long scrollKey,
        androidx.compose.ui.focus.FocusRequester theme,
        kotlin.jvm.functions.Function1 onFocus,
        kotlin.jvm.functions.Function1 onRetry,
        kotlin.jvm.functions.Function1 onOpen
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
            // When bits 0b110 of $changed are clear, the caller has not said whether items
            // changed, so the composer is asked. 4 marks changed and 2 marks the same.
            $dirty = $changed | (((androidx.compose.runtime.ComposerImpl)$composer).changed(items) ? 4 : 2);

        } else {
            $dirty = $changed;
        }

        if (($changed & 48) == 0) {
            // The index works the same way in bits 48, with 32 for changed and 16 for the same.
            $dirty |= ((androidx.compose.runtime.ComposerImpl)$composer).changed(index) ? 32 : 16;
        }

        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl)$composer;

        // The mask 0x93 keeps bits 1, 2, 16 and 128. The body is skipped only when the result is
        // exactly 146 (items same, index same, bit 128 set, bit 1 clear) and the composer is
        // skipping. For example, $dirty 146 while skipping goes to skipToGroupEnd, but $dirty 148
        // (items changed) masks to 144 and recomposes.
        if ((($dirty & 0x93) != 146 || !composerImpl.getSkipping())) {
            // The index must be within entries. Each element must be a Map.Entry with a String key
            // and a List value, or the casts throw.
            Map.Entry entry = (Map.Entry)(this.entries.get(index));

            composerImpl.startReplaceGroup(-629312370);
            {
                String sectionKey = (String)entry.getKey();
                List sectionMovies = (List)entry.getValue();
                // A key missing from the map gives a null category, so hasCategory is false and a
                // tap calls onSelectMovie with the section key.
                Category category = (Category)this.categoriesByKey.get(sectionKey);
                // filter runs only for a non-null category and must return a Boolean.
                boolean hasCategory = (category != null && ((Boolean)this.filter.invoke(category)));
                // The non-short-circuit | makes every changed call run, so each input's stored
                // slot is updated on every pass. With || the later checks would be skipped and
                // their slots would fall out of step.
                boolean inputsChanged = composerImpl.changed(hasCategory) | composerImpl.changedInstance(category) | composerImpl.changed(onSelectCategory) | composerImpl.changed(this.onSelectMovie) | composerImpl.changed(sectionKey);
                Object value$iv = composerImpl.rememberedValue();
                java.lang.Object value$iv$iv = androidx.compose.runtime.Composer.Companion.getEmpty();

                // The handler is rebuilt and stored when any input changed or nothing is stored
                // yet. Otherwise the stored instance is reused, so CategoryRow gets the same
                // handler object.
                if (inputsChanged || (value$iv == value$iv$iv)) {
                    value$iv = new CategoryClickAction2(hasCategory, category, this.onSelectCategory, this.onSelectMovie, sectionKey, 0);

                    composerImpl.updateRememberedValue(value$iv);
                }

                kotlin.jvm.functions.Function0 onClickCategory = (kotlin.jvm.functions.Function0)value$iv;

                // This is a second remembered slot, read in fixed order after the first. The
                // mapper is stored on first composition and read back on later passes.
                value$iv = composerImpl.rememberedValue();

                if (value$iv == value$iv$iv) {
                    value$iv = MovieIdMapper.movieIdMapper;
                    composerImpl.updateRememberedValue(value$iv);

                } else {
                    value$iv = (kotlin.jvm.functions.Function1)value$iv;
                }

                androidx.compose.runtime.internal.ComposableLambda item = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-79645857, true, new FavoriteMovieCard(onLongPress, scrollKey, theme, onFocus, onRetry, onOpen), composerImpl, 54);

                // The section key doubles as the row title, and the remembered handler becomes the
                // category click.
                CategoryRowKt.CategoryRow(sectionKey, sectionMovies, null, onClickCategory, (kotlin.jvm.functions.Function1)value$iv, null, (kotlin.jvm.functions.Function3) item, composerImpl, 1597440, 36);
            }

            // The recompose path pairs startReplaceGroup with endReplaceGroup. The skip path uses
            // skipToGroupEnd instead.
            composerImpl.endReplaceGroup();

        } else {
            composerImpl.skipToGroupEnd();
        }
    }
}
