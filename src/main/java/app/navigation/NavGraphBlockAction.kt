/*
 * A single function object carries out one of many Navigation builder configurations, chosen by an
 * integer kind, so this one class can serve as every builder lambda of the graph. Pop-up option
 * blocks create more instances and hand them to popUpTo as PopUpToBuilder receiver lambdas, and
 * those kinds set inclusive.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder

/**
 * Builder blocks of the navigation graph, picked by [kind]:
 * navigation options, argument definitions and pop-up rules.
 */
class NavGraphBlockAction(val kind: Int) : (Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any {
        // Each kind casts arg to the builder type it expects, so a mismatched kind and argument
        // throws ClassCastException.
        when (kind) {
            // Kind 0 is the only case that returns a value instead of Unit, wrapping an Int in
            // IntValueHolder.
            0 -> return IntValueHolder(arg as Int)
            // empty options block
            1 -> arg as NavOptionsBuilder
            // The cast works because this class is itself a one-argument function, and popUpTo
            // calls it with the PopUpToBuilder as arg, so kind 26 sets inclusive.
            2 -> (arg as NavOptionsBuilder).popUpTo("welcome", NavGraphBlockAction(26) as PopUpToBuilder.() -> Unit)
            3 -> (arg as NavOptionsBuilder).popUpTo("welcome", NavGraphBlockAction(23) as PopUpToBuilder.() -> Unit)
            4 -> (arg as NavOptionsBuilder).launchSingleTop = true
            // The route includes its argument placeholders, so it must match the registered
            // destination pattern exactly or nothing is popped.
            5 -> (arg as NavOptionsBuilder).popUpTo(
                "provider_setup?providerId={providerId}&importUri={importUri}",
                NavGraphBlockAction(25) as PopUpToBuilder.() -> Unit,
            )
            6 -> (arg as NavOptionsBuilder).popUpTo("ducktv_login", NavGraphBlockAction(24) as PopUpToBuilder.() -> Unit)
            7 -> (arg as NavOptionsBuilder).launchSingleTop = true
            // Kind 8 pops back to "player" inclusively, keeps a single top copy and restores saved
            // state in one block.
            8 -> with(arg as NavOptionsBuilder) {
                popUpTo("player", NavGraphBlockAction(28) as PopUpToBuilder.() -> Unit)
                launchSingleTop = true
                restoreState = true
            }
            // Long arguments of this form fall back to -1L when the caller omits them.
            9 -> with(arg as NavArgumentBuilder) {
                type = NavType.LongType
                defaultValue = -1L
            }
            10 -> with(arg as NavArgumentBuilder) {
                type = NavType.LongType
                defaultValue = -1L
            }
            11 -> with(arg as NavArgumentBuilder) {
                type = NavType.BoolType
                defaultValue = false
            }
            // No default is set here, unlike the neighbouring Long blocks with -1L.
            12 -> (arg as NavArgumentBuilder).type = NavType.LongType
            13 -> with(arg as NavArgumentBuilder) {
                type = NavType.StringType
                defaultValue = ""
            }
            14 -> (arg as NavArgumentBuilder).type = NavType.LongType
            15 -> with(arg as NavArgumentBuilder) {
                type = NavType.StringType
                defaultValue = ""
            }
            16 -> (arg as NavArgumentBuilder).type = NavType.LongType
            17 -> with(arg as NavArgumentBuilder) {
                type = NavType.StringType
                defaultValue = ""
            }
            18 -> with(arg as NavArgumentBuilder) {
                type = NavType.LongType
                defaultValue = -1L
            }
            19 -> with(arg as NavArgumentBuilder) {
                type = NavType.StringType
                defaultValue = ""
            }
            20 -> with(arg as NavArgumentBuilder) {
                type = NavType.LongType
                defaultValue = -1L
            }
            // Kinds 21 to 28 and every unknown kind mark the pop-up target itself as removed too.
            21 -> (arg as PopUpToBuilder).inclusive = true
            22 -> (arg as NavOptionsBuilder).launchSingleTop = true
            23 -> (arg as PopUpToBuilder).inclusive = true
            24 -> (arg as PopUpToBuilder).inclusive = true
            25 -> (arg as PopUpToBuilder).inclusive = true
            26 -> (arg as PopUpToBuilder).inclusive = true
            27 -> (arg as PopUpToBuilder).inclusive = true
            28 -> (arg as PopUpToBuilder).inclusive = true
            else -> (arg as PopUpToBuilder).inclusive = true
        }
        // Every kind except 0 ends here, so callers expecting a builder lambda get Unit.
        return Unit
    }
}
