/*
 * Draws the header shown while a category is reordered. It is a rounded dark card that slides down
 * from above when visible turns true and back up when it turns false. The card shows a title built
 * from the category name, an optional subtitle and two buttons labelled from common_cancel and
 * common_save, which only invoke the callbacks given. It keeps no state of its own, and
 * visibility, text and actions all come from the caller.
 */
@file:JvmName("ReorderTopBarKt")

package app.fantasy.ui

import com.bririro.app.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.SurfaceDefaults
import androidx.tv.material3.Text
import app.compose.focus.TvButton
import app.ui.theme.SettingsColors
import app.ui.theme.AppMotion
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeDimens

/**
 * The caller's modifier wraps the animated container before fillMaxWidth and the 20dp bottom
 * padding, so what it sets applies to the whole bar, including while it slides.
 */
@Composable
fun ReorderTopBar(
    categoryName: String,
    onSave: () -> Unit,
    onCancel: () -> Unit,
    visible: Boolean = true,
    subtitle: String? = null,
    modifier: Modifier = Modifier,
) {
    // An offset of -it uses the bar's full measured height, so it enters from and leaves to a
    // position entirely above its slot, and both directions use the same spring. Once the exit
    // finishes, the content leaves composition, so the buttons cannot take focus while hidden.
    AnimatedVisibility(
        visible = visible,
        enter =
            slideInVertically(
                animationSpec = AppMotion.defaultSpring(),
                initialOffsetY = { -it },
            ),
        exit =
            slideOutVertically(
                animationSpec = AppMotion.defaultSpring(),
                targetOffsetY = { -it },
            ),
        modifier =
            modifier
                .fillMaxWidth()
                .padding(bottom = 20.dp),
    ) {
        // RoundedCornerShape with an Int takes a percent, so the corner radius scales with the
        // bar's size rather than being a fixed dp value.
        Surface(
            shape = RoundedCornerShape(24),
            colors = SurfaceDefaults.colors(containerColor = SettingsColors.Ink),
        ) {
            // The gradient is drawn before the padding, so the accent tint at 8% alpha spans the
            // full card behind the padded content and fades to transparent toward the right.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(
                            Brush.horizontalGradient(
                                listOf(SettingsColors.Accent.copy(alpha = 0.08f), Color.Transparent),
                            ),
                        )
                        .padding(horizontal = 24.dp, vertical = 18.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weighted children are measured after the button row, so a long category name
                // gets only the width the buttons leave.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    Text(
                        text = stringResource(R.string.reorder_title, categoryName),
                        color = SettingsColors.Mist,
                        style = MaterialTheme.typography.titleLarge,
                    )
                    // Both null and whitespace-only subtitles are skipped, so no empty line and no
                    // 4dp gap appear.
                    if (!subtitle.isNullOrBlank()) {
                        Text(
                            text = subtitle,
                            color = SettingsColors.Slate,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // Both buttons share the focused scale and border and differ only in colors:
                    // cancel uses surface tones, and save uses the accent.
                    TvButton(
                        onClick = onCancel,
                        scale = ButtonDefaults.scale(focusedScale = 1.06f),
                        colors =
                            ButtonDefaults.colors(
                                containerColor = MaterialTheme.colorScheme.surface,
                                contentColor = SettingsColors.ButtonText,
                                focusedContainerColor = MaterialTheme.colorScheme.onSurface,
                                focusedContentColor = SettingsColors.ButtonText,
                            ),
                        border =
                            ButtonDefaults.border(
                                focusedBorder = Border(BorderStroke(ThemeDimens.BorderWidth, ThemeColors.Border)),
                            ),
                    ) {
                        Text(stringResource(R.string.common_cancel))
                    }
                    // When focused, save only lowers the accent's alpha to 0.88, and its text
                    // stays white in both states.
                    TvButton(
                        onClick = onSave,
                        scale = ButtonDefaults.scale(focusedScale = 1.06f),
                        colors =
                            ButtonDefaults.colors(
                                containerColor = SettingsColors.Accent,
                                contentColor = Color.White,
                                focusedContainerColor = SettingsColors.Accent.copy(alpha = 0.88f),
                                focusedContentColor = Color.White,
                            ),
                        border =
                            ButtonDefaults.border(
                                focusedBorder = Border(BorderStroke(ThemeDimens.BorderWidth, ThemeColors.Border)),
                            ),
                    ) {
                        Text(stringResource(R.string.common_save))
                    }
                }
            }
        }
    }
}
