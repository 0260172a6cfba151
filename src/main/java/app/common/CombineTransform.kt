package app.common

import app.player.coroutines.PlayerChannelInfo
import com.bririro.data.local.entity.ChannelPreferenceEntity
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Program

/**
 * The player's three-flow combine step (LoadChannelInfoJob, kind 4): a channel, its programmes and its saved
 * preference become one [PlayerChannelInfo].
 */
class CombineTransform(
    private val kind: Int,
    private val arity: Int,
    private val continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (Any?, Any?, Any?) -> Any? {
    override suspend fun invoke(channel: Any?, programs: Any?, preference: Any?): Any? =
        PlayerChannelInfo(channel as Channel?, (programs as List<*>?).orEmpty().filterIsInstance<Program>(), preference as ChannelPreferenceEntity?)
}
