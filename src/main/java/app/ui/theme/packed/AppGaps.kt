package app.ui.theme.packed

/** The theme's gaps ([app.ui.theme.AppGaps]) as plain dp values, as compiled Java reads them (a Dp can't be a Java field). */
object AppGaps {
    @JvmField val TinyGap: Float = app.ui.theme.AppGaps.TinyGap.value
}
