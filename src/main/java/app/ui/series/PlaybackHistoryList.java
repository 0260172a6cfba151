/*
 * Wraps one list of playback history entries so it serves both as a Kotlin Grouping, keyed per
 * series, and as a media3 Subtitle with a single event at time 0 whose cues are the whole list.
 */
package app.ui.series;

import com.bririro.domain.model.PlaybackHistory;

import androidx.media3.common.util.Assertions;
import androidx.media3.extractor.text.Subtitle;
import kotlin.collections.Grouping;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class PlaybackHistoryList implements Grouping, Subtitle {
    public final List histories;

    public PlaybackHistoryList(List list) {
        this.histories = list;
    }

    @Override
    public long getEventTime(int i) {
        Assertions.checkArgument(i == 0);
        return 0L;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public List getCues(long j) {
        // Any non-negative time returns the list itself, not a copy; negative times return an
        // empty list.
        return j >= 0 ? this.histories : Collections.emptyList();
    }

    @Override
    public int getNextEventTimeIndex(long j) {
        // Before time 0 the single event at index 0 is still ahead; from time 0 on there is no
        // next event, so -1.
        return j < 0 ? 0 : -1;
    }

    @Override
    public Iterator sourceIterator() {
        return this.histories.iterator();
    }

    @Override
    public Object keyOf(Object obj) {
        PlaybackHistory playbackHistory = (PlaybackHistory) obj;
        Long seriesId = playbackHistory.getSeriesId();
        // Entries with a series id group under it; entries without one fall back to their content
        // id.
        return seriesId != null ? seriesId.longValue() : playbackHistory.getContentId();
    }
}
