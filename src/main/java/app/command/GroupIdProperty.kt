/*
 * Property reference to Favorite.groupId, a nullable Long; get throws if obj is not a Favorite.
 */
package app.command

import com.bririro.domain.model.Favorite

object GroupIdProperty : kotlin.jvm.internal.PropertyReference1Impl(Favorite::class.java, "groupId", "getGroupId()Ljava/lang/Long;", 0) {
    override fun get(obj: Any?): Any? {
        return (obj as com.bririro.domain.model.Favorite).groupId
    }
}
