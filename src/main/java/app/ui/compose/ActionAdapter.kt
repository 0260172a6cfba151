package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Text
import com.bririro.domain.model.ExternalRatingValue

/** The VOD detail's rating pieces, as their compiled lambdas (RatingUpdateAction) call them. */
object ActionAdapter {

    /**
     * One outside rating: [title] (the service) with the [rating]'s value, and its votes, in [accentColor]; stars
     * before the value when [showStars]; [subtitle] under it in [textColor] (both packed colour values).
     */
    @JvmStatic
    @Composable
    fun renderRatingRow(
        title: String,
        subtitle: String?,
        rating: ExternalRatingValue?,
        showStars: Boolean,
        accentColor: Long,
        textColor: Long,
    ) {
        val accent = Color(accentColor.toULong())
        val text = Color(textColor.toULong())
        Column {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                Text(title, color = text, fontSize = 14.sp)
                if (rating != null) {
                    Text((if (showStars) "★ " else "") + rating.value, color = accent, fontSize = 16.sp)
                    rating.votes?.let { Text("($it)", color = text, fontSize = 12.sp) }
                }
            }
            if (!subtitle.isNullOrBlank()) Text(subtitle, color = text, fontSize = 12.sp)
        }
    }

    /** Each outside rating of [ratings] in the detail's flow row (ComposeLambdaRouter, kind 0): stars before the values when [showStars]. */
    @JvmStatic
    @Composable
    fun renderRatings(ratings: com.bririro.domain.model.ExternalRatings, showStars: Boolean, scope: androidx.compose.foundation.layout.FlowRowScope): Any {
        ratings.values.forEach { renderRatingRow(it.source, null, it, showStars, Color(0xFFFFB300).value.toLong(), Color.White.value.toLong()) }
        return Unit
    }
}

