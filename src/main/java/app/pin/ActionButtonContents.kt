/*
 * Supplies three composable content lambdas: a search icon for a box-scoped slot, a divider with a
 * heading for a lazy list item, and a clear icon beside a label for a row-scoped slot. Each lambda
 * has a same-named @JvmStatic function that reads the property and runs it on the scope passed in,
 * so callers can use the content either as a value or as a plain call.
 */
package app.pin

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxWidth
import app.ui.theme.AppColors
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Color
import androidx.tv.material3.Text
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.Modifier
import androidx.compose.foundation.background

/**
 * The lambdas are created once, when the object is first used, so every caller receives the same
 * instances.
 */
object ActionButtonContents
{
    //Must be composable
    val iconButtonContent: @Composable BoxScope.() -> Unit =
    {
        androidx.tv.material3.Icon(androidx.compose.material.icons.Icons.Filled.Search, androidx.compose.ui.res.stringResource(id = 2131755055))
    }
    
    // Draws a bar and then a heading. Padding is applied before height, so the bar's Box is 8 + 1
    // + 8 = 17dp tall while the background fills only the inner 1dp line. The value 8f also sets
    // the 8dp gap under the heading, so changing it moves both.
    val itemContent: @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit =
    {
        val modifierLevel1 = androidx.compose.ui.Modifier.fillMaxWidth(1.0F)
        val foregroundColor = 8f
        Box(
            modifier = (
                (
                    modifierLevel1.padding(vertical = foregroundColor.dp)
                ).height(1.dp
                )).background(
                AppColors.Cobalt.copy(alpha = 0.7F),
                androidx.compose.ui.graphics.RectangleShape
            )
        )
        
        androidx.tv.material3.Text(
            text = androidx.compose.ui.res.stringResource(id = 2131755058),
            modifier = androidx.compose.ui.Modifier.padding(
                0.0F.dp,
                0.0F.dp,
                0.0F.dp,
                foregroundColor.dp
            ),
            color = AppColors.Amber,
            style = androidx.tv.material3.MaterialTheme.typography.titleMedium
        )
    }
    
    //Must be composable
    val outlinedButtonContent: @Composable RowScope.() -> Unit =
    {
        androidx.tv.material3.Icon(androidx.compose.material.icons.Icons.Filled.Clear, androidx.compose.ui.res.stringResource(id = 2131755057))

        androidx.compose.foundation.layout.Spacer(androidx.compose.ui.Modifier.width(8.dp))

        androidx.tv.material3.Text(
            text = androidx.compose.ui.res.stringResource(
                id = 2131755057
            )
        )
    }

    /** [iconButtonContent] in the form the compiled content dispatcher (ContextMenuComposableDispatcher) calls: the scope first, Unit back. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun iconButtonContent(scope: androidx.compose.foundation.layout.BoxScope): Any {
        val content = iconButtonContent
        // The call must run during composition, since the lambda emits its UI into the caller's
        // composition.
        content(scope)
        return Unit
    }

    /** [itemContent] in the form the compiled content dispatcher (ContextMenuComposableDispatcher) calls: the scope first, Unit back. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun itemContent(scope: androidx.compose.foundation.lazy.LazyItemScope): Any {
        val content = itemContent
        content(scope)
        return Unit
    }

    /** [outlinedButtonContent] in the form the compiled content dispatcher (ContextMenuComposableDispatcher) calls: the scope first, Unit back. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun outlinedButtonContent(scope: androidx.compose.foundation.layout.RowScope): Any {
        val content = outlinedButtonContent
        // Emits the icon, the 8dp spacer and the text in that order, so the row places them in
        // that sequence along its main axis.
        content(scope)
        // Unit is returned as Any, matching the declared return type.
        return Unit
    }
}
