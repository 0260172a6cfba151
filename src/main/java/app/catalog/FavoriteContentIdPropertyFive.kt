/*
 * Exposes Favorite.contentId as a property reference through one shared INSTANCE.
 */
package app.catalog

import com.bririro.domain.model.Favorite
import kotlin.jvm.internal.PropertyReference1Impl

class FavoriteContentIdPropertyFive(
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int
) : PropertyReference1Impl(owner, name, signature, flags) {
  /**
   * Casts the receiver to Favorite, so null or any other type throws; contentId returns boxed.
   */
  override fun get(`this`: Any?): Any {
      return (`this`  as com.bririro.domain.model.Favorite).contentId
  }

  companion object {
    @JvmField
    val INSTANCE = FavoriteContentIdPropertyFive(Favorite::class.java, "contentId", "getContentId()J", 0)
  }
}
