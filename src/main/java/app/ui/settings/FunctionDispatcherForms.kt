package app.ui.settings

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bririro.app.R
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.sports.redzone.RedZoneLoadingSingletons
import app.sports.ui.SportsLoadingComposables
import app.sports.ui.SportsTableComposables
import app.ui.theme.AppColors
import parentalcontrol.ParentalControlComposables

// The shared item lambdas in the compiled form FunctionDispatcher calls them: the scope, the composer and the changed
// flags. Each runs the lambda that its object holds (the sports table's slots in the order the object declares them).

@Suppress("UNCHECKED_CAST")
private fun <T> compiledForm(content: Any): T = content as T

/** Runs the composable lambda [content] with its [scope] in the composition of [composer]. */
internal fun <S> runItemContent(content: Any, scope: S, composer: Composer, changed: Int): Any? {
    val compiled: (S, Composer, Int) -> Any? = compiledForm(content)
    return compiled(scope, composer, changed)
}

internal fun RedZoneLoadingSingletons.loadingBoxContent(scope: BoxScope, composer: Composer, changed: Int) =
    runItemContent(redZoneLoadingBox, scope, composer, changed)

internal fun RedZoneLoadingSingletons.loadingItemContent(scope: LazyItemScope, composer: Composer, changed: Int) =
    runItemContent(loadingNumbersItem, scope, composer, changed)

/** The RedZone screen's box while its live games load. */
private val redZoneLoadingBox: @Composable BoxScope.() -> Unit = {
    Text("Loading live games…", color = AppColors.Ivory, style = MaterialTheme.typography.bodyMedium)
}

fun SportsTableComposables.headerItem(scope: LazyItemScope, composer: Composer, changed: Int) = runItemContent(emptyStateItem, scope, composer, changed)
fun SportsTableComposables.titleItem(scope: LazyItemScope, composer: Composer, changed: Int) = runItemContent(refreshItem, scope, composer, changed)
fun SportsTableComposables.subtitleItem(scope: LazyItemScope, composer: Composer, changed: Int) = runItemContent(retryItem, scope, composer, changed)
fun SportsTableComposables.dividerItem(scope: LazyItemScope, composer: Composer, changed: Int) = runItemContent(progressItem, scope, composer, changed)
fun SportsTableComposables.spacerItem(scope: LazyItemScope, composer: Composer, changed: Int) = runItemContent(standingsItem, scope, composer, changed)
fun SportsTableComposables.emptyItem(scope: LazyItemScope, composer: Composer, changed: Int) = runItemContent(scheduleItem, scope, composer, changed)
fun SportsTableComposables.errorItem(scope: LazyItemScope, composer: Composer, changed: Int) = runItemContent(errorItem, scope, composer, changed)
fun SportsTableComposables.loadingItem(scope: LazyItemScope, composer: Composer, changed: Int) = runItemContent(loadingItem, scope, composer, changed)
fun SportsTableComposables.footerItem(scope: LazyItemScope, composer: Composer, changed: Int) = runItemContent(fixturesItem, scope, composer, changed)
fun SportsTableComposables.legendItem(scope: LazyItemScope, composer: Composer, changed: Int) = runItemContent(teamListItem, scope, composer, changed)
fun SportsTableComposables.retryButtonContent(scope: RowScope, composer: Composer, changed: Int) = runItemContent(headerRowItem, scope, composer, changed)
fun SportsTableComposables.refreshButtonContent(scope: RowScope, composer: Composer, changed: Int) = runItemContent(tableHeaderItem, scope, composer, changed)
fun SportsTableComposables.closeButtonContent(scope: RowScope, composer: Composer, changed: Int) = runItemContent(rosterHeaderItem, scope, composer, changed)
fun SportsTableComposables.noteItem(scope: LazyItemScope, composer: Composer, changed: Int) = runItemContent(playersItem, scope, composer, changed)
fun SportsTableComposables.columnHeaderItem(scope: LazyItemScope, composer: Composer, changed: Int) = runItemContent(statsItem, scope, composer, changed)
fun SportsTableComposables.summaryItem(scope: LazyItemScope, composer: Composer, changed: Int) = runItemContent(emptyListItem, scope, composer, changed)

fun SportsLoadingComposables.loadingItem(scope: LazyItemScope, composer: Composer, changed: Int) = runItemContent(loadingItem, scope, composer, changed)

fun ParentalControlComposables.headerItem(scope: LazyItemScope, composer: Composer, changed: Int) = runItemContent(parentalHeader, scope, composer, changed)
fun ParentalControlComposables.descriptionItem(scope: LazyItemScope, composer: Composer, changed: Int) = runItemContent(parentalDescription, scope, composer, changed)

/** The parental control list's heading and the line under it (what the screen does). */
private val parentalHeader: @Composable LazyItemScope.() -> Unit = {
    Text("Parental control", color = AppColors.textPrimary, style = MaterialTheme.typography.titleLarge)
}

private val parentalDescription: @Composable LazyItemScope.() -> Unit = {
    Text(
        "Lock or unlock each category with the PIN, or hide all categories of a type.",
        color = AppColors.textSecondary,
        style = MaterialTheme.typography.bodyMedium,
        modifier = Modifier.padding(bottom = 8.dp),
    )
}

fun SettingsComposables.primaryButtonContent(scope: RowScope, composer: Composer, changed: Int) = runItemContent(saveButtonLabel, scope, composer, changed)
fun SettingsComposables.secondaryButtonContent(scope: RowScope, composer: Composer, changed: Int) = runItemContent(cancelButtonLabel, scope, composer, changed)

/** The settings dialogs' two button labels: the primary one saves, the secondary one cancels. */
private val saveButtonLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.common_save)) }
private val cancelButtonLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.common_cancel)) }
