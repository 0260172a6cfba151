@file:JvmName("VodLayoutKt")

package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.ui.theme.AppColors

/**
 * A VOD library in its classic split form (ComposableScreenLambda, kind 2): [title] over [subtitle], the [categories]
 * down the left (the [selectedCategory] marked; choosing one hands it to [onCategorySelected]) and the chosen
 * category's [content] on the right.
 */
@Composable
fun VodClassicSplitLayout(
    title: String,
    subtitle: String,
    onCategorySelected: (String) -> Unit,
    selectedCategory: String?,
    categories: List<String>,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Column(modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(title, color = AppColors.textPrimary, style = MaterialTheme.typography.headlineSmall)
        if (subtitle.isNotBlank()) Text(subtitle, color = AppColors.textSecondary, style = MaterialTheme.typography.bodyMedium)
        Row(Modifier.fillMaxSize(), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            LazyColumn(Modifier.width(240.dp).fillMaxHeight(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                items(categories) { category ->
                    Button(onClick = { onCategorySelected(category) }) {
                        Text((if (category == selectedCategory) "\u2713 " else "") + category, maxLines = 1)
                    }
                }
            }
            Box(Modifier.weight(1f).fillMaxHeight()) { content() }
        }
    }
}
