/*
 * Adapts a Compose State to a one-argument function whose behaviour is picked by the integer kind.
 * Each call reads state.value at that moment, casts it and the argument to the types its branch
 * expects, and returns either Unit or a computed value. Kinds 0, 1 and 7 forward to a stored
 * callback, and 2 to 6 copy a number into a graphics layer's scales. Kinds 8 to 11 do home-screen
 * lookups and filters, and 12 looks up a player. Kind 13 and any kind outside 0 to 13 draw a
 * progress ring. An argument of the wrong type fails with ClassCastException at the cast.
 */
package app.lambdas

import app.home.flow.HomeUiState
import app.playback.PlayerCallbacks
import app.ui.theme.SettingsColors
import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel

// Captures a state object and reads its value; kind selects which read logic applies.
internal class StateReaderFunction(
    private val state: androidx.compose.runtime.State<*>,
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * state.value is read on each call, not captured at construction, so the function always sees
     * the current value.
     */
    override fun invoke(p1: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return when (kind) {
            0 -> {
                (state.value as (Float) -> Unit).invoke(p1 as Float)
                Unit
            }

            // The stored function already returns Float, so toFloat leaves the result unchanged.
            1 -> ((state.value as (Float) -> Float).invoke(p1 as Float)).toFloat()
            2 -> {
                (p1 as androidx.compose.ui.graphics.GraphicsLayerScope).apply {
                    scaleX = (state.value as Number).toFloat()
                    scaleY = (state.value as Number).toFloat()
                }
                Unit
            }

            3 -> {
                (p1 as androidx.compose.ui.graphics.GraphicsLayerScope).apply {
                    scaleX = (state.value as Number).toFloat()
                    scaleY = (state.value as Number).toFloat()
                }
                Unit
            }

            4 -> {
                (p1 as androidx.compose.ui.graphics.GraphicsLayerScope).apply {
                    scaleX = (state.value as Number).toFloat()
                    scaleY = (state.value as Number).toFloat()
                }
                Unit
            }

            5 -> {
                (p1 as androidx.compose.ui.graphics.GraphicsLayerScope).apply {
                    scaleX = (state.value as Number).toFloat()
                    scaleY = (state.value as Number).toFloat()
                }
                Unit
            }

            6 -> {
                (p1 as androidx.compose.ui.graphics.GraphicsLayerScope).apply {
                    scaleX = (state.value as Number).toFloat()
                    scaleY = (state.value as Number).toFloat()
                }
                Unit
            }

            7 -> {
                (state.value as (androidx.compose.ui.geometry.Offset) -> Unit).invoke(p1 as androidx.compose.ui.geometry.Offset)
                Unit
            }

            8 -> {
                val homeState = state.value as HomeUiState
                val channel = p1 as Channel
                val provider =
                    homeState.providers.find { provider -> provider.id == channel.providerId }
                // Yields the first provider whose id equals the channel's providerId, or
                // fallbackProvider when none matches.
                provider ?: homeState.fallbackProvider
            }

            9 -> {
                val homeState = state.value as HomeUiState
                val category = p1 as Category
                // An empty query lets every category through. Otherwise the test is a
                // case-insensitive substring match, so the query "new" keeps a category named
                // "News".
                homeState.searchQuery.isEmpty() || category.name.contains(
                    homeState.searchQuery,
                    ignoreCase = true,
                )
            }

            10 -> {
                val homeState = state.value as HomeUiState
                val category = p1 as Category
                (category.isAdult || category.isUserProtected) &&
                        (homeState.protectionLevel in 1..2) &&
                        Math.abs(category.id) !in homeState.hiddenIds
            }

            11 -> {
                val homeState = state.value as HomeUiState
                val channel = p1 as Channel
                val selectedCategory = homeState.selectedCategory
                val categoryId = channel.categoryId
                val category = if (categoryId != null) {
                    homeState.categories.find { it.id == categoryId }
                } else {
                    null
                }
                // The channel counts as hidden if either its own category id or the selected
                // category's id, taken as an absolute value, is in hiddenIds.
                val categoryHidden =
                    (categoryId != null && Math.abs(categoryId) in homeState.hiddenIds) ||
                        (selectedCategory != null && Math.abs(selectedCategory.id) in homeState.hiddenIds)

                (channel.isAdult || channel.isUserProtected ||
                        (selectedCategory?.isAdult == true || selectedCategory?.isUserProtected == true) ||
                        (category?.isAdult == true || category?.isUserProtected == true)) &&
                        (homeState.protectionLevel in 1..2) &&
                        !categoryHidden
            }

            12 -> {
                val activePlayers = state.value as Map<Long, PlayerCallbacks>
                // Yields null when no player is stored under the given Long key.
                activePlayers[p1 as Long]
            }

            13 -> {
                val drawScope = p1 as androidx.compose.ui.graphics.drawscope.DrawScope
                // Converts the 4 dp stroke to pixels with the draw scope's density, so both arcs
                // share one width.
                val strokePx = with(drawScope) { androidx.compose.ui.unit.Dp(4f).toPx() }
                // Draws the full 360-degree faint white track first, so the progress arc is
                // painted on top of it.
                drawScope.drawArc(
                    color = (androidx.compose.ui.graphics.Color.White.copy(alpha = 0.12f)),
                    startAngle = -90f,
                    sweepAngle = 360f, useCenter = false,
                    style = androidx.compose.ui.graphics.drawscope.Stroke(
                        width = strokePx,
                    ),
                )
                // Starts at -90 degrees, which is twelve o'clock, and sweeps by the state's value
                // in degrees; a value of 180 fills half the ring with round caps.
                drawScope.drawArc(
                    color = (SettingsColors.progressColor),
                    startAngle = -90f,
                    sweepAngle = (state.value as Number).toFloat(), useCenter = false,
                    style = androidx.compose.ui.graphics.drawscope.Stroke(
                        width = strokePx,
                        cap = androidx.compose.ui.graphics.StrokeCap.Round,
                    ),
                )
                Unit
            }

            else -> {
                // Draws the same two-arc ring as kind 13 for every kind value not matched above.
                val drawScope = p1 as androidx.compose.ui.graphics.drawscope.DrawScope
                val strokePx = with(drawScope) { androidx.compose.ui.unit.Dp(4f).toPx() }
                drawScope.drawArc(
                    color = (androidx.compose.ui.graphics.Color.White.copy(alpha = 0.12f)),
                    startAngle = -90f,
                    sweepAngle = 360f, useCenter = false,
                    style = androidx.compose.ui.graphics.drawscope.Stroke(
                        width = strokePx,
                    ),
                )
                drawScope.drawArc(
                    color = (SettingsColors.progressColor),
                    startAngle = -90f,
                    sweepAngle = (state.value as Number).toFloat(), useCenter = false,
                    style = androidx.compose.ui.graphics.drawscope.Stroke(
                        width = strokePx,
                        cap = androidx.compose.ui.graphics.StrokeCap.Round,
                    ),
                )
                Unit
            }
        }
    }
}
