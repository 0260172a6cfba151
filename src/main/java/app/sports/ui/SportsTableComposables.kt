/*
 * Supplies composable lambdas that callers pass into lazy-list item slots and Row slots, each
 * delegating to RankingsUi defaults. The item lambdas show either a placeholder line built from a
 * string resource or a RankingsUi header, card or legend. The three RowScope headers set
 * fixed-width cells around one weighted name column. Several public values share one private
 * helper or one string, so editing it changes all of them.
 */
package app.sports.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bririro.app.R

object SportsTableComposables {

    val emptyStateItem: @Composable LazyItemScope.() -> Unit = {
        RankingsUi.emptyLineDefault(stringResource(R.string.sports_no_data))
    }

    /**
     * Shared by refreshItem and teamListItem, so both draw the standing column header.
     */
    @Composable
    private fun LazyItemScope.teamListContent() {
        RankingsUi.standingColumnHeaderDefault()
    }

    /**
     * Internal rather than private, and used here by emptyListItem, which draws the result column
     * header.
     */
    @Composable
    internal fun LazyItemScope.loadingContent() {
        RankingsUi.resultColumnHeaderDefault()
    }

    /**
     * The fixed cells take 22+30+64+70+58 = 244 dp. weight(1f, true) gives the team cell the rest,
     * so a 360 dp row leaves it 116 dp. The points, difference and form columns are end-aligned.
     */
    @Composable
    private fun RowScope.headerRowContent() {
        RankingsUi.headerCellDefault("#", Modifier.width(22.dp))
        RankingsUi.headerCellDefault("", Modifier.width(30.dp))
        RankingsUi.headerCellDefault(stringResource(R.string.sports_table_team), Modifier.weight(1f, true))
        RankingsUi.headerCellDefault(stringResource(R.string.sports_table_points), Modifier.width(64.dp), TextAlign.End)
        RankingsUi.headerCellDefault(stringResource(R.string.sports_table_difference), Modifier.width(70.dp), TextAlign.End)
        RankingsUi.headerCellDefault(stringResource(R.string.sports_table_form), Modifier.width(58.dp), TextAlign.End)
    }

    @Composable
    private fun LazyItemScope.loadingItemContent() {
        RankingsUi.columnHeaderDefault()
    }

    val headerRowItem: @Composable RowScope.() -> Unit = {
        headerRowContent()
    }

    /**
     * Draws the plain column header; SportsLoadingComposables.loadingItem is the value that shows
     * SportsLoadingUi's indicator.
     */
    val loadingItem: @Composable LazyItemScope.() -> Unit = {
        loadingItemContent()
    }

    val refreshItem: @Composable LazyItemScope.() -> Unit = {
        teamListContent()
    }

    val retryItem: @Composable LazyItemScope.() -> Unit = {
        RankingsUi.seasonCompleteCardDefault()
    }

    val errorItem: @Composable LazyItemScope.() -> Unit = {
        RankingsUi.emptyLineDefault(stringResource(R.string.sports_could_not_load))
    }

    val progressItem: @Composable LazyItemScope.() -> Unit = {
        RankingsUi.liveLegendDefault()
    }

    /**
     * Shows the same message as playersItem, and fixturesItem and statsItem likewise share the
     * no-fixtures string.
     */
    val standingsItem: @Composable LazyItemScope.() -> Unit = {
        RankingsUi.emptyLineDefault(stringResource(R.string.sports_game_no_timings))
    }

    val scheduleItem: @Composable LazyItemScope.() -> Unit = {
        RankingsUi.fastestLapLegendDefault()
    }

    val fixturesItem: @Composable LazyItemScope.() -> Unit = {
        RankingsUi.emptyLineDefault(stringResource(R.string.sports_game_no_fixtures))
    }

    val tableHeaderItem: @Composable RowScope.() -> Unit = {
        tableHeaderContent()
    }

    /**
     * The fixed widths sum to 22+30+84+34 = 170 dp, so in a 360 dp row the team cell gets 190 dp.
     * The manager column keeps the default alignment while the number column is end-aligned.
     */
    @Composable
    private fun RowScope.tableHeaderContent() {
        RankingsUi.headerCellDefault("#", Modifier.width(22.dp))
        RankingsUi.headerCellDefault("", Modifier.width(30.dp))
        RankingsUi.headerCellDefault(stringResource(R.string.sports_table_team), Modifier.weight(1f, true))
        RankingsUi.headerCellDefault(stringResource(R.string.sports_manager), Modifier.width(84.dp))
        RankingsUi.headerCellDefault(stringResource(R.string.sports_table_number), Modifier.width(34.dp), TextAlign.End)
    }

    val teamListItem: @Composable LazyItemScope.() -> Unit = {
        teamListContent()
    }

    val playersItem: @Composable LazyItemScope.() -> Unit = {
        RankingsUi.emptyLineDefault(stringResource(R.string.sports_game_no_timings))
    }

    val statsItem: @Composable LazyItemScope.() -> Unit = {
        RankingsUi.emptyLineDefault(stringResource(R.string.sports_game_no_fixtures))
    }

    val rosterHeaderItem: @Composable RowScope.() -> Unit = {
        rosterHeaderContent()
    }

    /**
     * The fixed widths total 22+30+40+56 = 148 dp and the driver column takes the rest. The flag
     * and number columns are end-aligned.
     */
    @Composable
    private fun RowScope.rosterHeaderContent() {
        RankingsUi.headerCellDefault("#", Modifier.width(22.dp))
        RankingsUi.headerCellDefault("", Modifier.width(30.dp))
        RankingsUi.headerCellDefault(stringResource(R.string.sports_table_driver), Modifier.weight(1f, true))
        RankingsUi.headerCellDefault(stringResource(R.string.category_flag), Modifier.width(40.dp), TextAlign.End)
        RankingsUi.headerCellDefault(stringResource(R.string.sports_table_number), Modifier.width(56.dp), TextAlign.End)
    }

    val emptyListItem: @Composable LazyItemScope.() -> Unit = {
        loadingContent()
    }
}
