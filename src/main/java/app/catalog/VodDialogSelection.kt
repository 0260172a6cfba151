/*
 * Holds the dialog's selected item and its VodGroup pairs, each with an optional string.
 */
package app.catalog

data class VodDialogSelection(
  val selectedItem: Any?,
  val groupMemberships: List<Pair<VodGroup, String?>>
)
