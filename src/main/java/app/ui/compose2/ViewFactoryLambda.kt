/*
 * Produces a default value for each kind as a no-argument factory: theme colors, black, a login
 * state, an IntSpec of 0, the CategoryResolver default, or theme typography.
 * ViewFactoryLambdaFactories keeps one instance per kind.
 */
package app.ui.compose2

import androidx.compose.ui.graphics.Color
import app.ui.tokens.CategoryResolver
import app.ui.tokens.TextStyleTokens
import app.ui.tokens.ThemeColorTokens
import app.ui.unit.IntSpec

/**
 * kind selects which value invoke returns; only kinds 0 to 4 have their own branch.
 */
class ViewFactoryLambda(val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                PlaybackCallbackFactory.local
                // The 29 color tokens are passed by position, so inserting or reordering one
                // shifts every later slot.
                ThemeColors(
                    ThemeColorTokens.primary,
                    ThemeColorTokens.onPrimary,
                    ThemeColorTokens.primaryContainer,
                    ThemeColorTokens.onPrimaryContainer,
                    ThemeColorTokens.inversePrimary,
                    ThemeColorTokens.secondary,
                    ThemeColorTokens.onSecondary,
                    ThemeColorTokens.secondaryContainer,
                    ThemeColorTokens.onSecondaryContainer,
                    ThemeColorTokens.tertiary,
                    ThemeColorTokens.onTertiary,
                    ThemeColorTokens.tertiaryContainer,
                    ThemeColorTokens.onTertiaryContainer,
                    ThemeColorTokens.background,
                    ThemeColorTokens.onBackground,
                    ThemeColorTokens.surface,
                    ThemeColorTokens.onSurface,
                    ThemeColorTokens.surfaceVariant,
                    ThemeColorTokens.onSurfaceVariant,
                    ThemeColorTokens.primary,
                    ThemeColorTokens.inverseSurface,
                    ThemeColorTokens.inverseOnSurface,
                    ThemeColorTokens.error,
                    ThemeColorTokens.onError,
                    ThemeColorTokens.errorContainer,
                    ThemeColorTokens.onErrorContainer,
                    ThemeColorTokens.border,
                    ThemeColorTokens.borderVariant,
                    ThemeColorTokens.scrim
                )
            }
            1 -> Color.Black
            2 -> LoginUiState()
            3 -> IntSpec(0)
            4 -> CategoryResolver.defaultValue
            else -> ThemeTypography(
                TextStyleTokens.displayLarge,
                TextStyleTokens.displayMedium,
                TextStyleTokens.displaySmall,
                TextStyleTokens.headlineLarge,
                TextStyleTokens.headlineMedium,
                TextStyleTokens.headlineSmall,
                TextStyleTokens.titleLarge,
                TextStyleTokens.titleMedium,
                TextStyleTokens.titleSmall,
                TextStyleTokens.bodyLarge,
                TextStyleTokens.bodyMedium,
                TextStyleTokens.bodySmall,
                TextStyleTokens.labelLarge,
                TextStyleTokens.labelMedium,
                TextStyleTokens.labelSmall
            )
        }
    }
}
