/*
 * Packs many small selectors into one function class chosen by an integer kind. Each kind casts
 * its argument to PlaybackHistory, RecordingItem or ProgramReminder and returns either a Boolean
 * test or a key. The companion holds one shared instance per kind and typed aliases whose
 * predicates unwrap the Any result as Boolean. An object of the wrong type for its kind throws
 * ClassCastException.
 */
package app.player.coroutines

import app.guide.recordingKey
import app.guide.reminderKey
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.PlaybackHistory
import com.bririro.domain.model.ProgramReminder
import com.bririro.domain.model.RecordingItem
import com.bririro.domain.model.RecordingStatus

class HistoryFilter(val kind: Int) : (Any?) -> Any {
    /**
     * Kinds 0 to 11 read PlaybackHistory, 12 and 13 RecordingItem, 14 and any other value
     * ProgramReminder; kinds 1, 2, 4, 5, 7, 8 and 11 all return contentId, and 0, 3, 6 and 9 all
     * test LIVE.
     */
    override fun invoke(h: Any?): Any = when (kind) {
        0 -> (h as PlaybackHistory).contentType == ContentType.LIVE
        1 -> (h as PlaybackHistory).contentId
        2 -> (h as PlaybackHistory).contentId
        3 -> (h as PlaybackHistory).contentType == ContentType.LIVE
        4 -> (h as PlaybackHistory).contentId
        5 -> (h as PlaybackHistory).contentId
        6 -> (h as PlaybackHistory).contentType == ContentType.LIVE
        7 -> (h as PlaybackHistory).contentId
        8 -> (h as PlaybackHistory).contentId
        9 -> (h as PlaybackHistory).contentType == ContentType.LIVE
        // Pair compares by value, so two entries with the same provider and content id give equal
        // keys.
        10 -> Pair((h as PlaybackHistory).providerId, h.contentId)
        11 -> (h as PlaybackHistory).contentId
        // True only for recordings still scheduled or in progress.
        12 -> (h as RecordingItem).let { it.status == RecordingStatus.SCHEDULED || it.status == RecordingStatus.RECORDING }
        13 -> (h as RecordingItem).let { recordingKey(it.programTitle, it.providerId) }
        14 -> (h as ProgramReminder).isDismissed
        else -> { val r = h as ProgramReminder; reminderKey(r.providerId, r.channelId, r.programTitle, r.programStartTime) }
    }

    companion object {
        val CONTENT_ID_ARCHIVE = HistoryFilter(11)
        val IS_LIVE_PAUSED = HistoryFilter(9)
        val PROVIDER_CONTENT_PAIR = HistoryFilter(10)
        val CONTENT_ID_PAUSED = HistoryFilter(8)
        val CONTENT_ID_WATCHED = HistoryFilter(7)
        val IS_LIVE_CONTINUE = HistoryFilter(6)
        val CONTENT_ID_CONTINUE = HistoryFilter(5)
        val CONTENT_ID_FAVORITE = HistoryFilter(4)
        val IS_LIVE_RECENT = HistoryFilter(3)
        val CONTENT_ID_RECENT = HistoryFilter(2)
        val CONTENT_ID_HISTORY = HistoryFilter(1)
        val IS_LIVE_HISTORY = HistoryFilter(0)
        /**
         * Any kind above 14 reaches the else branch, which builds the reminder key.
         */
        val REMINDER_KEY = HistoryFilter(15)
        val DISMISSED_REMINDER = HistoryFilter(14)
        val PROGRAM_TITLE_KEY = HistoryFilter(13)
        val ACTIVE_RECORDING = HistoryFilter(12)

        // The history stages of StageCollector: live entries, one per provider and content (most recent first),
        // and the sets of content ids watched live and on demand.
        val IS_HISTORY_ENTRY: (Any?) -> Boolean = { IS_LIVE_HISTORY(it) as Boolean }
        /**
         * Both distinct keys use the same provider and content pair instance, so the two stages
         * dedupe alike.
         */
        val HISTORY_DISTINCT_KEY: (Any?) -> Any = PROVIDER_CONTENT_PAIR
        val IS_RECENT_ENTRY: (Any?) -> Boolean = { IS_LIVE_RECENT(it) as Boolean }
        val RECENT_DISTINCT_KEY: (Any?) -> Any = PROVIDER_CONTENT_PAIR
        /**
         * IS_EXCLUDED_MEMBER and IS_SET_MEMBER apply the same LIVE test through kinds 9 and 6, and
         * their keys, kinds 7 and 5, both return contentId.
         */
        val IS_EXCLUDED_MEMBER: (Any?) -> Boolean = { IS_LIVE_PAUSED(it) as Boolean }
        val EXCLUDED_MEMBER_KEY: (Any?) -> Any = CONTENT_ID_WATCHED
        val IS_SET_MEMBER: (Any?) -> Boolean = { IS_LIVE_CONTINUE(it) as Boolean }
        val SET_MEMBER_KEY: (Any?) -> Any = CONTENT_ID_CONTINUE
    }
}
