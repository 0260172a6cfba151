/*
 * Binds one no-argument callback to one of twenty-nine three-argument behaviours, picked by a
 * selector fixed at construction. Most branches cast p1 to a LazyItemScope or RowScope, p2 to a
 * Composer and p3 to an Int. They pass these with the callback to an item or row function on
 * PinStateUtils, VodComponents, DvrScreenKt, ChannelPlayerComposable, MovieDetailComponents,
 * EpisodeComponents, GuideComposables or ProviderControls, and return that function's result.
 * Selectors 16 and 17 render nothing and just run the callback. ChannelListBuilder uses selectors
 * 0 and 1 for its header and footer items.
 */
package app.pin

import app.dvr.DvrScreenItems as DvrScreenKt
import app.ui.series.EpisodeItems as EpisodeComponents
import app.guide.ChannelPlayerComposable
import app.ui.movies.MovieDetailItems as MovieDetailComponents
import app.ui.settings.GuideComposables
import app.ui.settings.ProviderControls
import app.ui.compose.VodComponents

/**
 * callback is the only captured data. It is forwarded unchanged, so the called content function
 * decides when it runs, except in selectors 16 and 17, where it runs on every invocation.
 */
class ItemActionDispatcher(val selector: Int, val callback: Function0<Any?>) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Expected scope per selector: LazyItemScope for 0, 1, 4 to 15, 18 and the fallback;
        // RowScope for 2, 3 and 19 to 27; none for 16 and 17. Passing the other scope type, a
        // non-Composer p2, or a null or non-Int p3 throws at the cast.
        when (selector) {
            0 -> {
                 // In ChannelListBuilder, selector 0 is bound to onPlay and shown only when
                 // onFocus is non-null, and selector 1 is bound to onDismiss and always shown
                 // last.
                 return PinStateUtils.headerActionItem(
                    callback,
                    p1 as androidx.compose.foundation.lazy.LazyItemScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int
                )
            }
            1 -> {
                 return PinStateUtils.footerActionItem(
                    callback,
                    p1 as androidx.compose.foundation.lazy.LazyItemScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int
                )
            }
            2 -> {
                 // Selectors 2 and 3 produce row content, so the caller must be inside a RowScope
                 // rather than a lazy list item.
                 return VodComponents.actionRow(
                    callback,
                    p1 as androidx.compose.foundation.layout.RowScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int
                )
            }
            3 -> {
                 return VodComponents.optionRow(
                    callback,
                    p1 as androidx.compose.foundation.layout.RowScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int
                )
            }
            4 -> {
                 // DvrScreenKt is an import alias of app.dvr.DvrScreenItems. Likewise,
                 // MovieDetailComponents and EpisodeComponents below alias MovieDetailItems and
                 // EpisodeItems.
                 return DvrScreenKt.actionItem(
                    callback,
                    p1 as androidx.compose.foundation.lazy.LazyItemScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int
                )
            }
            5 -> {
                 // Selectors 5 through 14 all call into ChannelPlayerComposable, one item function
                 // per selector, each receiving the same callback and lazy-item scope.
                 return ChannelPlayerComposable.actionItem(
                    callback,
                    p1 as androidx.compose.foundation.lazy.LazyItemScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int
                )
            }
            6 -> {
                 return ChannelPlayerComposable.optionItem(
                    callback,
                    p1 as androidx.compose.foundation.lazy.LazyItemScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int
                )
            }
            7 -> {
                 return ChannelPlayerComposable.toggleItem(
                    callback,
                    p1 as androidx.compose.foundation.lazy.LazyItemScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int
                )
            }
            8 -> {
                 return ChannelPlayerComposable.entryItem(
                    callback,
                    p1 as androidx.compose.foundation.lazy.LazyItemScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int
                )
            }
            9 -> {
                 return ChannelPlayerComposable.menuItem(
                    callback,
                    p1 as androidx.compose.foundation.lazy.LazyItemScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int
                )
            }
            10 -> {
                 return ChannelPlayerComposable.buttonItem(
                    callback,
                    p1 as androidx.compose.foundation.lazy.LazyItemScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int
                )
            }
            11 -> {
                 return ChannelPlayerComposable.linkItem(
                    callback,
                    p1 as androidx.compose.foundation.lazy.LazyItemScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int
                )
            }
            12 -> {
                 return ChannelPlayerComposable.choiceItem(
                    callback,
                    p1 as androidx.compose.foundation.lazy.LazyItemScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int
                )
            }
            13 -> {
                 return ChannelPlayerComposable.commandItem(
                    callback,
                    p1 as androidx.compose.foundation.lazy.LazyItemScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int
                )
            }
            14 -> {
                 return ChannelPlayerComposable.controlItem(
                    callback,
                    p1 as androidx.compose.foundation.lazy.LazyItemScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int
                )
            }
            15 -> {
                 return MovieDetailComponents.actionItem(
                    callback,
                    p1 as androidx.compose.foundation.lazy.LazyItemScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int
                )
            }
            16 -> {
                 // Selectors 16 and 17 never cast their arguments, so any values, nulls included,
                 // are accepted. The callback's own result is discarded and Unit is returned.
                 callback.invoke()
                 return Unit
            }
            17 -> {
                 callback.invoke()
                 return Unit
            }
            18 -> {
                 return EpisodeComponents.actionItem(
                    callback,
                    p1 as androidx.compose.foundation.lazy.LazyItemScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int
                )
            }
            19 -> {
                 // Selectors 19 through 27 map to nine GuideComposables row functions, one per
                 // selector, all expecting a RowScope.
                 return GuideComposables.actionRow(
                    callback,
                    p1 as androidx.compose.foundation.layout.RowScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int
                )
            }
            20 -> {
                 return GuideComposables.optionRow(
                    callback,
                    p1 as androidx.compose.foundation.layout.RowScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int
                )
            }
            21 -> {
                 return GuideComposables.toggleRow(
                    callback,
                    p1 as androidx.compose.foundation.layout.RowScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int
                )
            }
            22 -> {
                 return GuideComposables.entryRow(
                    callback,
                    p1 as androidx.compose.foundation.layout.RowScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int
                )
            }
            23 -> {
                 return GuideComposables.menuRow(
                    callback,
                    p1 as androidx.compose.foundation.layout.RowScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int
                )
            }
            24 -> {
                 return GuideComposables.buttonRow(
                    callback,
                    p1 as androidx.compose.foundation.layout.RowScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int
                )
            }
            25 -> {
                 return GuideComposables.linkRow(
                    callback,
                    p1 as androidx.compose.foundation.layout.RowScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int
                )
            }
            26 -> {
                 return GuideComposables.choiceRow(
                    callback,
                    p1 as androidx.compose.foundation.layout.RowScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int
                )
            }
            27 -> {
                 return GuideComposables.commandRow(
                    callback,
                    p1 as androidx.compose.foundation.layout.RowScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int
                )
            }
            else -> {
                 // Every selector outside 0 to 27, negative numbers included, falls through to
                 // ProviderControls.actionItem, so an out-of-range selector renders this item
                 // rather than failing.
                 return ProviderControls.actionItem(
                    callback,
                    p1 as androidx.compose.foundation.lazy.LazyItemScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int
                )
            }
        }
    }
}
