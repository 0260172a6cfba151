/*
 * Routes each call of a single Function3 to one of several composable bodies, chosen by the index
 * fixed at construction. The bodies come from the settings, red zone loading, sports table, sports
 * loading and parental control objects. A caller builds one instance per body and invokes it with
 * a scope, the Composer and an Int; the dispatcher casts these to the types that body expects and
 * returns its result.
 */
package app.ui.settings

import androidx.compose.runtime.Composer
import app.sports.redzone.RedZoneLoadingSingletons
import app.sports.ui.SportsLoadingComposables
import app.sports.ui.SportsTableComposables
import parentalcontrol.ParentalControlComposables

// Shared three-argument function; the index selects which composable body runs
internal class FunctionDispatcher(private val index: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Every rendering branch takes its arguments in the order scope, Composer, Int; if any
     * argument has another type, the cast throws ClassCastException instead of rendering.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (index) {
            // Indices 0, 1 and 14 to 16 need a RowScope and index 2 a BoxScope; all other
            // rendering indices need a LazyItemScope, so index 2 given a LazyItemScope throws.
            0 -> SettingsComposables.primaryButtonContent(p1 as androidx.compose.foundation.layout.RowScope, p2 as Composer, p3 as Int)
            1 -> SettingsComposables.secondaryButtonContent(p1 as androidx.compose.foundation.layout.RowScope, p2 as Composer, p3 as Int)
            2 -> RedZoneLoadingSingletons.loadingBoxContent(p1 as androidx.compose.foundation.layout.BoxScope, p2 as Composer, p3 as Int)
            3 -> RedZoneLoadingSingletons.loadingItemContent(p1 as androidx.compose.foundation.lazy.LazyItemScope, p2 as Composer, p3 as Int)
            4 -> SportsTableComposables.headerItem(p1 as androidx.compose.foundation.lazy.LazyItemScope, p2 as Composer, p3 as Int)
            5 -> SportsTableComposables.titleItem(p1 as androidx.compose.foundation.lazy.LazyItemScope, p2 as Composer, p3 as Int)
            6 -> SportsTableComposables.subtitleItem(p1 as androidx.compose.foundation.lazy.LazyItemScope, p2 as Composer, p3 as Int)
            7 -> SportsTableComposables.dividerItem(p1 as androidx.compose.foundation.lazy.LazyItemScope, p2 as Composer, p3 as Int)
            8 -> SportsTableComposables.spacerItem(p1 as androidx.compose.foundation.lazy.LazyItemScope, p2 as Composer, p3 as Int)
            9 -> SportsTableComposables.emptyItem(p1 as androidx.compose.foundation.lazy.LazyItemScope, p2 as Composer, p3 as Int)
            10 -> SportsTableComposables.errorItem(p1 as androidx.compose.foundation.lazy.LazyItemScope, p2 as Composer, p3 as Int)
            11 -> SportsTableComposables.loadingItem(p1 as androidx.compose.foundation.lazy.LazyItemScope, p2 as Composer, p3 as Int)
            12 -> SportsTableComposables.footerItem(p1 as androidx.compose.foundation.lazy.LazyItemScope, p2 as Composer, p3 as Int)
            13 -> SportsTableComposables.legendItem(p1 as androidx.compose.foundation.lazy.LazyItemScope, p2 as Composer, p3 as Int)
            14 -> SportsTableComposables.retryButtonContent(p1 as androidx.compose.foundation.layout.RowScope, p2 as Composer, p3 as Int)
            15 -> SportsTableComposables.refreshButtonContent(p1 as androidx.compose.foundation.layout.RowScope, p2 as Composer, p3 as Int)
            16 -> SportsTableComposables.closeButtonContent(p1 as androidx.compose.foundation.layout.RowScope, p2 as Composer, p3 as Int)
            17 -> SportsTableComposables.noteItem(p1 as androidx.compose.foundation.lazy.LazyItemScope, p2 as Composer, p3 as Int)
            18 -> SportsTableComposables.columnHeaderItem(p1 as androidx.compose.foundation.lazy.LazyItemScope, p2 as Composer, p3 as Int)
            19 -> SportsTableComposables.summaryItem(p1 as androidx.compose.foundation.lazy.LazyItemScope, p2 as Composer, p3 as Int)
            20 -> SportsLoadingComposables.loadingItem(p1 as androidx.compose.foundation.lazy.LazyItemScope, p2 as Composer, p3 as Int)
            // No-op callbacks taking three strings
            21 -> Unit
            22 -> Unit
            // Index 23 and the else branch both draw parental control items, so any index outside
            // 0 to 23, such as 24 or -1, draws the description rather than failing.
            23 -> ParentalControlComposables.headerItem(p1 as androidx.compose.foundation.lazy.LazyItemScope, p2 as Composer, p3 as Int)
            else -> ParentalControlComposables.descriptionItem(p1 as androidx.compose.foundation.lazy.LazyItemScope, p2 as Composer, p3 as Int)
        }
    }
}
