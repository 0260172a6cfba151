/*
 * Guide action that carries a single category to select.
 */
package app.guide

import com.bririro.domain.model.Category

data class SelectCategory(val category: Category) : GuideAction
