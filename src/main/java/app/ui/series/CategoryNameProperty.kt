/*
 * A property reference to Series.categoryName; INSTANCE is the shared object, bound to the Series
 * class and its getter signature.
 */
package app.ui.series

import com.bririro.domain.model.Series
import kotlin.jvm.internal.PropertyReference1Impl

class CategoryNameProperty(
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : PropertyReference1Impl(ownerClass, name, signature, flags) {
    /**
     * A receiver that is not a Series throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as Series).categoryName

    companion object {
        @JvmField
        val INSTANCE = CategoryNameProperty(Series::class.java, "categoryName", "getCategoryName()Ljava/lang/String;", 0)
    }
}
