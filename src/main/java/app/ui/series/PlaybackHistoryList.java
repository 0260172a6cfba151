package app.ui.series;

import com.bririro.domain.model.PlaybackHistory;

import i5.e_2;
import p3.d_2;
import W7.y_2;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class PlaybackHistoryList implements y_2, d_2 {
    public final List histories;

    public PlaybackHistoryList(List list) {
        this.histories = list;
    }

    @Override
    public long d(int i) {
        // Only time index 0 exists, which matches the single event count returned by g.
        e_2.p(i == 0);
        return 0L;
    }

    @Override
    public int g() {
        return 1;
    }

    @Override
    public List e(long j) {
        // Any non-negative time gives the whole list; negative times give an empty one.
        return j >= 0 ? this.histories : Collections.emptyList();
    }

    @Override
    public int a(long j) {
        // Times before 0 map to index 0; any other time maps to -1, meaning no later event.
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
        // Keys by series id when present, or else by content id, so episodes of one series share a
        // key.
        return seriesId != null ? seriesId.longValue() : playbackHistory.getContentId();
    }
}
