package dimens

import app.ui.theme.AppCorners

/**
 * Corner radii the compiled rows read as plain floats in dp (the given app/ui/settings/SourceListItem: its item's
 * rounded box). No package of the tree ends in `dimens`, so the class sits in the package its import names.
 */
object CornerSizes {
    /** A list item's corner: the theme's small radius. */
    @JvmField val item: Float = AppCorners.RadiusSmallDp.value
}
