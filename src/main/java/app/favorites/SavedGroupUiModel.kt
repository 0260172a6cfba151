/*
 * Row state for one saved group in group management.
 */
package app.favorites

import com.bririro.domain.model.VirtualGroup

internal data class SavedGroupManagementUiModel(
    val group: VirtualGroup,
    val itemCount: Int,
    val isPromotedOnHome: Boolean
)
