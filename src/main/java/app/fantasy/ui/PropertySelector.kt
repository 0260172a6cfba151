/*
 * Maps a numeric selector to one small operation on an untyped value: reading a property,
 * configuring a view or navigation option, building a view model, or creating a fade transition.
 * Callers pick the operation by constructing the class with a selector. They must then pass a
 * value of the type that branch casts to. The fade branches and the else branch are the only ones
 * that never cast the input to a type.
 */
package app.fantasy.ui

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavControllerViewModel
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.BackStackEntryIdViewModel
import com.bririro.domain.model.PlaybackHistory

/**
 * Small accessors, view setup and transition factories shared by several call sites;
 * [selector] picks which one runs.
 */
class PropertySelector(
    @JvmField val selector: Int,
) : (Any?) -> Any? {
    /**
     * Each branch casts the argument to its expected type first. A value of the wrong type throws
     * ClassCastException, and a null value fails the cast as well. Branches that only cause side
     * effects return Unit.
     */
    override fun invoke(value: Any?): Any? =
        when (selector) {
            0 -> (value as PlaybackHistory).id
            1 -> (value as PlaybackHistory).contentType
            // Clears both focus flags on the passed view, so it cannot take focus by key or by
            // touch.
            2 -> {
                val view = value as View
                view.isFocusable = false
                view.isFocusableInTouchMode = false
                Unit
            }
            // Selectors 3 and 4 negate an Int, so 5 becomes -5. Int.MIN_VALUE stays Int.MIN_VALUE
            // because the negation overflows.
            3 -> -(value as Int)
            4 -> -(value as Int)
            5 -> (value as SelectionChipItem).key
            // The item is cast only to check its type, and every item gets the same constant
            // string.
            6 -> {
                value as SelectionChipItem
                "selection_chip"
            }
            // Unwraps exactly one ContextWrapper layer. A Context that is not a wrapper yields
            // null.
            7 -> (value as Context).let { if (it is ContextWrapper) it.baseContext else null }
            8 -> (value as Context).let { if (it is ContextWrapper) it.baseContext else null }
            9 -> {
                value as CreationExtras
                NavControllerViewModel()
            }
            10 -> (value as NavDestination).parent
            // A graph returns its start destination, which can be null if no node has that id. Any
            // other destination returns null.
            11 -> (value as NavDestination).let { if (it is NavGraph) it.findNode(it.startDestinationId) else null }
            // Throws NullPointerException for a destination without a route.
            12 -> (value as NavDestination).route!!
            13 -> {
                (value as NavOptionsBuilder).launchSingleTop = true
                Unit
            }
            14 -> (value as androidx.compose.foundation.layout.WindowInsetsHolder).ime
            15 -> BackStackEntryIdViewModel((value as CreationExtras).createSavedStateHandle())
            // Every fade branch builds a new 700 ms tween each time it is invoked.
            16 -> fadeIn(animationSpec = tween(700))
            17 -> fadeIn(animationSpec = tween(700))
            18 -> fadeOut(animationSpec = tween(700))
            19 -> fadeIn(animationSpec = tween(700))
            20 -> fadeOut(animationSpec = tween(700))
            21 -> fadeIn(animationSpec = tween(700))
            22 -> (value as androidx.navigation.NavBackStackEntry).id
            23 -> fadeOut(animationSpec = tween(700))
            24 -> fadeIn(animationSpec = tween(700))
            25 -> fadeOut(animationSpec = tween(700))
            26 -> fadeIn(animationSpec = tween(700))
            27 -> fadeOut(animationSpec = tween(700))
            28 -> fadeOut(animationSpec = tween(700))
            else -> (value as H7.f_2).a
        }
}
