package app.ui.settings

import com.bririro.domain.model.Category

/** A hidden category as CategoryManagementSnapshot lists it (buildCategoryManagementSnapshot passes the Category). */
typealias ProviderCategoryVisibility = Category
