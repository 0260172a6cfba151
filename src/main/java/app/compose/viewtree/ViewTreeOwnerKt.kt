/*
 * Returns the first NavigationEventDispatcherOwner tagged on the composition's host view or its
 * ancestors, or null if none carries one.
 */
package app.compose.viewtree

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.core.viewtree.getParentOrViewTreeDisjointParent

@Composable
fun findViewTreeNavigationEventDispatcherOwner(): androidx.navigationevent.NavigationEventDispatcherOwner? {
    val view = LocalView.current
    var current: android.view.View? = view

    // Walk up the view hierarchy until a view carries an owner tag
    while (current != null) {
        val owner = current.getTag(androidx.activity.R.id.view_tree_navigation_event_dispatcher_owner)
        if (owner is androidx.navigationevent.NavigationEventDispatcherOwner) {
            return owner
        }
        // Also follows disjoint parents set through the viewtree helpers.
        val parent = current.getParentOrViewTreeDisjointParent()
        // A non-View parent, such as the root's ViewParent, ends the walk.
        current = if (parent is android.view.View) parent else null
    }

    return null
}
