package app.ui.shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The app's shapes as compiled Java asks for them (TitleListContent's pill chips, the guide's CategoryItem). */
object ShapeDefaults {
    /** Corners rounded by [radius] dp; a radius beyond half the height rounds the ends fully. */
    @JvmStatic
    fun rounded(radius: Int): Shape = RoundedCornerShape(radius.dp)
}
