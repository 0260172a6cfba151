/*
 * Acts as one mapping function whose result is fixed by the kind code given at construction. Most
 * kinds read a property of a PlayerEngine, RecordingItem, Season or PlayerTrack. Others trim or
 * test a String, negate an Int, or build a content transition. Several kinds only cast the value
 * and return Unit. Every branch casts first, so a value of the wrong type throws
 * ClassCastException.
 */
package app.player.coroutines

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import app.playback.PlayerEngine
import app.playback.PlayerTrack
import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel
import com.bririro.domain.model.RecordingItem
import com.bririro.domain.model.RecordingStatus
import com.bririro.domain.model.Season

internal class PlayerMappers(private val kind: Int) : (Any) -> Any {
    override fun invoke(value: Any): Any {
        return when (kind) {
            0 -> (value as PlayerEngine).playbackState
            // Yields true only for recordings whose status is FAILED.
            1 -> (value as RecordingItem).status == RecordingStatus.FAILED
            2 -> (value as RecordingItem).id
            3 -> (value as PlayerEngine).videoFormat
            4 -> (value as PlayerEngine).isPlaying
            5 -> (value as PlayerEngine).audioTracks
            6 -> (value as PlayerEngine).subtitleTracks
            7 -> (value as String).trim()
            8 -> (value as String).isNotBlank()
            9 -> (value as PlayerEngine).error
            10 -> (value as PlayerEngine).playbackSpeed
            11 -> (value as PlayerEngine).videoSize
            // Negation applies before the division, and Int division truncates toward zero: a
            // value of 7 gives -7 / 2 = -3.
            12 -> -(value as Int) / 2
            13 -> -(value as Int) / 2
            14 -> {
                // These kinds return Unit whatever the value; the cast only checks its type.
                value as Channel
                Unit
            }
            15 -> {
                value as Channel
                Unit
            }
            16 -> {
                value as Channel
                Unit
            }
            17 -> {
                value as Long
                Unit
            }
            18 -> {
                value as Boolean
                Unit
            }
            19 -> {
                value as Long
                Unit
            }
            20 -> -(value as Int)
            21 -> -(value as Int)
            22 -> {
                value as AnimatedContentTransitionScope<*>
                // The incoming content fades and scales in while the outgoing content fades and
                // scales out, both at the same time.
                fadeIn() + scaleIn() togetherWith fadeOut() + scaleOut()
            }
            23 -> {
                value as Channel
                Unit
            }
            24 -> {
                value as Boolean
                Unit
            }
            25 -> {
                value as Category
                Unit
            }
            26 -> (value as Season).seasonNumber
            // Kinds 27 and 28 return the value unchanged once its type is confirmed.
            27 -> value as Float
            28 -> value as Int
            else -> (value as PlayerTrack).id
        }
    }
}
