package app.fantasy.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Surface
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.ui.theme.AppColors
import coil3.compose.AsyncImage
import com.bririro.domain.model.Movie
import com.bririro.domain.model.Series

/** A movie's poster card with its title; marked when a favourite or selected; a long click gives its options. */
@Composable
@JvmName("MovieCard_bnqHvKU")
fun MovieCard(
    movie: Movie,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onLongClick: (() -> Unit)? = null,
    isSelected: Boolean = false,
    focusedScale: Float = 1.05f,
    isFavorite: Boolean = false,
    enabled: Boolean = true,
    width: Dp = 140.dp,
    height: Dp = 210.dp,
) {
    PosterCard(movie.name, movie.posterUrl, null, onClick, modifier, onLongClick, isSelected, focusedScale, isFavorite, enabled, width, height)
}

/** The movie card in the size [cardStyle] gives (the movies grid's item builders). */
@Composable
fun MovieCard(
    movie: Movie,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onLongClick: (() -> Unit)? = null,
    isFavorite: Boolean = false,
    cardStyle: app.ui.movies.MovieCardStyle,
    isSelected: Boolean = false,
) {
    MovieCard(movie, onClick, modifier, onLongClick, isSelected, isFavorite = isFavorite, width = cardStyle.width, height = cardStyle.height)
}

/** A series' poster card with its title and [releaseDate]; marked when a favourite or selected. */
@Composable
@JvmName("SeriesCard_yndP2WQ")
fun SeriesCard(
    series: Series,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onDetails: (() -> Unit)? = null,
    isSelected: Boolean = false,
    focusedScale: Float = 1.05f,
    releaseDate: String? = null,
    isFavorite: Boolean = false,
    enabled: Boolean = true,
    width: Dp = 140.dp,
    height: Dp = 210.dp,
) {
    PosterCard(series.name, series.posterUrl, releaseDate, onClick, modifier, onDetails, isSelected, focusedScale, isFavorite, enabled, width, height)
}

/** The series card that reports its focus to [onFocus]. */
@Composable
fun SeriesCard(series: Series, onClick: () -> Unit, onFocus: () -> Unit, selected: Boolean, modifier: Modifier = Modifier) {
    SeriesCard(series, onClick, modifier.onFocusChanged { if (it.isFocused) onFocus() }, isSelected = selected)
}

/**
 * The library grid's series card: [selected] marks it a favourite, [focused] marks the card the grid remembers,
 * [compact] draws it smaller (the poster, title and padding fit the grid's 2:3 cell); it reports its focus to [onFocus].
 */
@Composable
@JvmName("SeriesGridCard")
fun SeriesCard(
    series: Series,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onFocus: () -> Unit,
    selected: Boolean,
    compact: Boolean,
    focused: Boolean,
) {
    SeriesCard(
        series, onClick, modifier.onFocusChanged { if (it.isFocused) onFocus() }, isSelected = focused, isFavorite = selected,
        width = if (compact) 90.dp else 110.dp, height = if (compact) 135.dp else 165.dp,
    )
}

/** The series card while the series are reordered: [isPending] marks the one picked to move. */
@Composable
fun SeriesCard(
    series: Series,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onDetails: (() -> Unit)? = null,
    isSelected: Boolean = false,
    isReorderMode: Boolean,
    isPending: Boolean,
) {
    val state = if (isPending) "Moving" else if (isReorderMode) "Reorder" else series.releaseDate
    SeriesCard(series, onClick, modifier, onDetails, isSelected, releaseDate = state)
}

@Composable
private fun PosterCard(
    title: String,
    posterUrl: String?,
    subtitle: String?,
    onClick: () -> Unit,
    modifier: Modifier,
    onLongClick: (() -> Unit)?,
    isSelected: Boolean,
    focusedScale: Float,
    isFavorite: Boolean,
    enabled: Boolean,
    width: Dp,
    height: Dp,
) {
    Surface(
        onClick = onClick,
        modifier = modifier.padding(6.dp),
        onLongClick = onLongClick,
        enabled = enabled,
        colors = ClickableSurfaceDefaults.colors(),
        scale = ClickableSurfaceDefaults.scale(focusedScale = focusedScale),
    ) {
        Column(modifier = Modifier.padding(10.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            AsyncImage(
                model = posterUrl,
                contentDescription = title,
                placeholder = ColorPainter(AppColors.Graphite),
                error = ColorPainter(AppColors.Graphite),
                fallback = ColorPainter(AppColors.Graphite),
                contentScale = ContentScale.Crop,
                modifier = Modifier.width(width).height(height),
            )
            val marks = (if (isFavorite) "♥ " else "") + (if (isSelected) "✓ " else "")
            Text(marks + title, style = MaterialTheme.typography.bodySmall)
            subtitle?.let { Text(it, color = AppColors.TextSecondary, style = MaterialTheme.typography.labelSmall) }
        }
    }
}

/** A channel's card: its logo, number (when shown) and name, marked when a favourite or selected. */
@Composable
fun ChannelCard(
    channel: com.bririro.domain.model.Channel,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onLongClick: (() -> Unit)? = null,
    selected: Boolean = false,
    favorite: Boolean = false,
    enabled: Boolean = true,
    focusable: Boolean = true,
    showNumber: Boolean = true,
) {
    PosterCard(
        title = if (showNumber && channel.number > 0) "${channel.number}  ${channel.name}" else channel.name,
        posterUrl = channel.logoUrl,
        subtitle = channel.currentProgram?.title,
        onClick = onClick,
        modifier = if (focusable) modifier else modifier.focusProperties { canFocus = false },
        onLongClick = onLongClick,
        isSelected = selected,
        focusedScale = 1.05f,
        isFavorite = favorite,
        enabled = enabled,
        width = 120.dp,
        height = 68.dp,
    )
}

/** A focusable card of a title, an optional subtitle and icon; it grows on focus only where the profile's animations are kept. */
@Composable
@JvmName("FocusableCard_TxD2sAc")
fun FocusableCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onLongClick: (() -> Unit)? = null,
    width: Dp = 200.dp,
    height: Dp = 120.dp,
    selected: Boolean = false,
    respectProfileAnimation: Boolean = true,
    title: String = "",
    subtitle: String? = null,
    icon: (@Composable (Boolean, Modifier) -> Unit)? = null,
) {
    Surface(
        onClick = onClick,
        modifier = modifier.width(width).height(height).padding(6.dp),
        onLongClick = onLongClick,
        colors = ClickableSurfaceDefaults.colors(),
        scale = ClickableSurfaceDefaults.scale(focusedScale = if (respectProfileAnimation) 1.05f else 1f),
    ) {
        Column(modifier = Modifier.padding(10.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            icon?.invoke(selected, Modifier.height(24.dp))
            Text((if (selected) "✓ " else "") + title, style = MaterialTheme.typography.bodySmall)
            subtitle?.let { Text(it, color = AppColors.TextSecondary, style = MaterialTheme.typography.labelSmall) }
        }
    }
}

/**
 * A series card's content in its box (the card slot's content in compiled form, ContentCardLambda): the poster, its
 * size scaled by [aspectScale], and the name with the release date; the name brightens while the card ([isFocused]) or
 * its slot ([focused]) has focus. Returns Unit as a value, as the compiled lambda hands it on.
 */
@Composable
fun seriesCardContent(isFocused: Boolean, series: Series, aspectScale: Float, scope: BoxScope, focused: Boolean): Unit? {
    PosterContent(series.name, series.posterUrl, series.releaseDate, aspectScale, isFocused || focused)
    return Unit
}

/** A movie card's content in its box, as [seriesCardContent] shows a series (the movie's year under its name). */
@Composable
fun movieCardContent(isFocused: Boolean, movie: Movie, aspectScale: Float, scope: BoxScope, focused: Boolean): Unit? {
    PosterContent(movie.name, movie.posterUrl, movie.year, aspectScale, isFocused || focused)
    return Unit
}

@Composable
private fun PosterContent(title: String, posterUrl: String?, subtitle: String?, aspectScale: Float, focused: Boolean) {
    Column(modifier = Modifier.padding(10.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        AsyncImage(
            model = posterUrl,
            contentDescription = title,
            placeholder = ColorPainter(AppColors.Graphite),
            error = ColorPainter(AppColors.Graphite),
            fallback = ColorPainter(AppColors.Graphite),
            contentScale = ContentScale.Crop,
            modifier = Modifier.width(140.dp * aspectScale).height(210.dp * aspectScale),
        )
        Text(title, color = if (focused) Color.White else AppColors.TextSecondary, style = MaterialTheme.typography.bodySmall)
        subtitle?.let { Text(it, color = AppColors.TextSecondary, style = MaterialTheme.typography.labelSmall) }
    }
}

/** A dashboard channel's card as ChannelCardContent draws it: [onAction] on OK, marked a favourite, dimmed when hidden. */
@Composable
fun ChannelCard(channel: com.bririro.domain.model.Channel, onAction: () -> Any?, isFavorite: Boolean, isHidden: Boolean) {
    ChannelCard(channel = channel, onClick = { onAction() }, favorite = isFavorite, enabled = !isHidden)
}
