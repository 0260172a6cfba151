package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import coil3.compose.AsyncImage

/** The VOD screens' pieces that their compiled lambdas restart (app/ui/compose), written from those callers. */
object VodComponents {
    /**
     * A VOD screen's hero strip (HeroStripLambda, kind 0): the poster at [posterUrl] (none when null) beside [title]
     * and [subtitle]; the whole strip runs [onClick].
     */
    @JvmStatic
    @Composable
    fun VodHeroStrip(
        title: String,
        subtitle: String? = null,
        posterUrl: String? = null,
        onClick: () -> Unit = {},
        modifier: Modifier = Modifier,
    ) {
        Row(
            modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (posterUrl != null) AsyncImage(model = posterUrl, contentDescription = title, modifier = Modifier.size(120.dp, 180.dp))
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(title, style = MaterialTheme.typography.headlineSmall)
                if (!subtitle.isNullOrBlank()) Text(subtitle, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }

    /**
     * A VOD browse screen's options (VodBrowseOptionsDialogLambda, kind 0): under [title], the first option group
     * ([firstLabel], [options], the current [firstSelection], picked through [onFirstSelected]) and the second
     * ([secondLabel], [secondOptions], [secondSelection], [onSecondSelected]); the selected option of each is marked.
     * Back or outside closes it ([onDismiss]).
     */
    /** [VodBrowseOptionsDialog]Body in the compiled form its Java restart lambda calls: the caller's composer and changed flags last. */
    @JvmStatic
    fun VodBrowseOptionsDialog(title: String, firstLabel: String, options: List<*>, firstSelection: String, onFirstSelected: (String) -> Unit, secondLabel: String, secondOptions: List<*>, secondSelection: String, onSecondSelected: (String) -> Unit, onDismiss: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) {
        val body: @Composable () -> Unit = { VodBrowseOptionsDialogBody(title, firstLabel, options, firstSelection, onFirstSelected, secondLabel, secondOptions, secondSelection, onSecondSelected, onDismiss) }
        @Suppress("UNCHECKED_CAST")
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed or 1)
    }

    @Composable
    private fun VodBrowseOptionsDialogBody(
        title: String,
        firstLabel: String,
        options: List<*>,
        firstSelection: String,
        onFirstSelected: (String) -> Unit,
        secondLabel: String,
        secondOptions: List<*>,
        secondSelection: String,
        onSecondSelected: (String) -> Unit,
        onDismiss: () -> Unit,
    ) {
        androidx.compose.ui.window.Dialog(onDismissRequest = onDismiss) {
            androidx.tv.material3.Surface(shape = androidx.compose.foundation.shape.RoundedCornerShape(24.dp)) {
                androidx.compose.foundation.lazy.LazyColumn(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    item { Text(title, style = MaterialTheme.typography.headlineSmall) }
                    optionGroup(firstLabel, options, firstSelection, onFirstSelected)
                    optionGroup(secondLabel, secondOptions, secondSelection, onSecondSelected)
                }
            }
        }
    }

    /** One option group in a column (HomeStateMapper.renderHomeStatus): [label], then each option as a button; a click picks it. */
    @Composable
    internal fun OptionGroup(label: String, options: List<*>, selection: String, onSelected: (String) -> Unit) {
        Text(label, style = MaterialTheme.typography.titleMedium)
        options.forEach { option ->
            val name = option.toString()
            androidx.tv.material3.Button(onClick = { onSelected(name) }, modifier = Modifier.fillMaxWidth()) {
                Text(if (name == selection) "\u2713 $name" else name)
            }
        }
    }

    /** One option group of [VodBrowseOptionsDialog]: its label, then each option as a row; a click picks it. */
    private fun androidx.compose.foundation.lazy.LazyListScope.optionGroup(label: String, options: List<*>, selection: String, onSelected: (String) -> Unit) {
        item { Text(label, style = MaterialTheme.typography.titleMedium) }
        options.forEach { option ->
            val name = option.toString()
            item {
                androidx.tv.material3.Button(onClick = { onSelected(name) }, modifier = Modifier.fillMaxWidth()) {
                    Text(if (name == selection) "\u2713 $name" else name)
                }
            }
        }
    }

    /** app/pin/ItemActionDispatcher: a button "Play" that runs [onClick] (compiled form). */
    @JvmStatic
    fun actionRow(onClick: () -> Any?, scope: androidx.compose.foundation.layout.RowScope, composer: androidx.compose.runtime.Composer, changed: Int): Any =
        app.pin.callbackButton("Play", onClick, composer, changed)

    /** app/pin/ItemActionDispatcher: a button "Options" that runs [onClick] (compiled form). */
    @JvmStatic
    fun optionRow(onClick: () -> Any?, scope: androidx.compose.foundation.layout.RowScope, composer: androidx.compose.runtime.Composer, changed: Int): Any =
        app.pin.callbackButton("Options", onClick, composer, changed)

    // settingsC
    /** A title's details in its box (app/autotune/ScreenContentFactory, kind 1): [title] over [subtitle] and [description]. */
    @JvmStatic
    @Composable
    fun titleDetailsContent(title: String, subtitle: String, description: String, scope: androidx.compose.foundation.layout.BoxScope): Any {
        androidx.compose.foundation.layout.Column(verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(4.dp)) {
            androidx.tv.material3.Text(title, color = app.ui.theme.AppColors.textPrimary, maxLines = 1, style = androidx.tv.material3.MaterialTheme.typography.titleMedium)
            if (subtitle.isNotBlank()) androidx.tv.material3.Text(subtitle, color = app.ui.theme.AppColors.textSecondary, maxLines = 1, style = androidx.tv.material3.MaterialTheme.typography.labelMedium)
            if (description.isNotBlank()) androidx.tv.material3.Text(description, color = app.ui.theme.AppColors.textSecondary, maxLines = 3, style = androidx.tv.material3.MaterialTheme.typography.bodySmall)
        }
        return Unit
    }
}
