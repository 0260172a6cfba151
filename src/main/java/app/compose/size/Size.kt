/*
 * Pairs coil width and height Dimensions; ZERO sets both Undefined.
 */
package app.compose.size

import coil3.size.Dimension

data class Size(
    val width: Dimension,
    val height: Dimension
) {
    companion object {
        @JvmField
        val ZERO = Size(Dimension.Undefined, Dimension.Undefined)
    }
}
