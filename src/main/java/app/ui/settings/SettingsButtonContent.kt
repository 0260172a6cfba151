/*
 * Supplies the text labels drawn inside settings buttons and surfaces. Most composables render one
 * string resource with a fixed padding, colour and typography in one of two layouts: labelMedium
 * with SettingsDividerSpacing.horizontal at the sides and 10.dp above and below, or labelSmall
 * with 10.dp at the sides and SettingsDividerSpacing.vertical above and below. The @JvmStatic
 * wrappers at the end each call exactly one label, ignore their scope argument and return Unit as
 * Any.
 */
package app.ui.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.ui.theme.SettingsDividerSpacing
import app.ui.theme.SettingsColors

/**
 * The private constructor means no instance is ever made; every label is reached through the
 * companion.
 */
internal abstract class SettingsButtonContent private constructor() {
    companion object {
        @Composable
        fun KvResourceButton() {
            // KvResourceButton and KbAccentButton share SettingsColors.accent and the labelMedium
            // layout, so they differ only in the string shown.
            Text(stringResource(2131756371), Modifier.padding(horizontal = SettingsDividerSpacing.horizontal, vertical = 10.dp), SettingsColors.accent, style = MaterialTheme.typography.labelMedium)
        }

        @Composable
        fun PluralButton() {
            // PluralButton, ErrorButton and PluralBottomButton are the three labelSmall labels in
            // SettingsColors.secondary; changing SettingsDividerSpacing.vertical moves all three
            // and no other label.
            Text(stringResource(2131756490), Modifier.padding(horizontal = 10.dp, vertical = SettingsDividerSpacing.vertical), SettingsColors.secondary, style = MaterialTheme.typography.labelSmall)
        }

        @Composable
        fun KbAccentButton() {
            Text(stringResource(2131756404), Modifier.padding(horizontal = SettingsDividerSpacing.horizontal, vertical = 10.dp), SettingsColors.accent, style = MaterialTheme.typography.labelMedium)
        }

        @Composable
        fun ErrorButton() {
            Text(stringResource(2131756491), Modifier.padding(horizontal = 10.dp, vertical = SettingsDividerSpacing.vertical), SettingsColors.secondary, style = MaterialTheme.typography.labelSmall)
        }

        @Composable
        fun BooleanButton() {
            // BooleanButton keeps the labelMedium padding but uses SettingsColors.secondary,
            // making it the only medium label in that colour.
            Text(stringResource(2131756257), Modifier.padding(horizontal = SettingsDividerSpacing.horizontal, vertical = 10.dp), SettingsColors.secondary, style = MaterialTheme.typography.labelMedium)
        }

        @Composable
        fun AlertButton() {
            // AlertButton is the only label coloured with SettingsColors.alert.
            Text(stringResource(2131756244), Modifier.padding(horizontal = SettingsDividerSpacing.horizontal, vertical = 10.dp), SettingsColors.alert, style = MaterialTheme.typography.labelMedium)
        }

        @Composable
        fun NormalResourceButton() {
            // Unlike its siblings, this colour comes from androidx.compose.ui.graphics.Color.White rather than SettingsColors.
            Text(stringResource(2131756235), Modifier.padding(horizontal = SettingsDividerSpacing.horizontal, vertical = 10.dp), androidx.compose.ui.graphics.Color.White, style = MaterialTheme.typography.labelMedium)
        }

        @Composable
        fun PluralBottomButton() {
            Text(stringResource(2131756492), Modifier.padding(horizontal = 10.dp, vertical = SettingsDividerSpacing.vertical), SettingsColors.secondary, style = MaterialTheme.typography.labelSmall)
        }

        @Composable
        fun KvButton() {
            // No modifier, colour or style is passed, so this text adds no padding and takes
            // Text's defaults from the surrounding theme; outlinedButtonText, the only wrapper
            // given a RowScope, calls it.
            Text(stringResource(2131756569))
        }

        // settingsB: the button texts under the names the given DispatchingFunction3 calls (see the settingsB account
        // for which is which: a guess but for the Button's one and the accent one).
        @JvmStatic @Composable fun outlinedButtonText(scope: androidx.compose.foundation.layout.RowScope): Any { KvButton(); return Unit }
        /**
         * Each wrapper from here down takes a BoxScope it never reads, draws one label and returns
         * Unit; changing the label it calls changes the text wherever that wrapper is passed.
         */
        @JvmStatic @Composable fun accentSurfaceText(scope: androidx.compose.foundation.layout.BoxScope): Any { KbAccentButton(); return Unit }
        @JvmStatic @Composable fun clickableSurfaceText(scope: androidx.compose.foundation.layout.BoxScope): Any { KvResourceButton(); return Unit }
        @JvmStatic @Composable fun highlightSurfaceText(scope: androidx.compose.foundation.layout.BoxScope): Any { AlertButton(); return Unit }
        @JvmStatic @Composable fun primarySurfaceText(scope: androidx.compose.foundation.layout.BoxScope): Any { NormalResourceButton(); return Unit }
        @JvmStatic @Composable fun secondarySurfaceText(scope: androidx.compose.foundation.layout.BoxScope): Any { BooleanButton(); return Unit }
        @JvmStatic @Composable fun bodySurfaceText(scope: androidx.compose.foundation.layout.BoxScope): Any { ErrorButton(); return Unit }
        @JvmStatic @Composable fun mutedSurfaceText(scope: androidx.compose.foundation.layout.BoxScope): Any { PluralButton(); return Unit }
        @JvmStatic @Composable fun tertiarySurfaceText(scope: androidx.compose.foundation.layout.BoxScope): Any { PluralBottomButton(); return Unit }
    }
}
