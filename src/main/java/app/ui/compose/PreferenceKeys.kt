package app.ui.compose

/** Where a screen's navigation sits (app.ui.components.AppNavigationStyle), under the name the scaffold's compiled restart lambda (ScaffoldLambda) uses. */
enum class PreferenceKeys { TopBar, Rail, None }
