package com.bririro.data.remote.openf1;

import com.bririro.data.remote.openf1.dto.OpenF1SessionDto;
import kotlin.coroutines.Continuation;

/**
 * Marker type for the OpenF1 source, with no members.
 */
public interface Openf1Service {
    // The latest session, or null when the feed lists none; F1LiveRepository starts from it.
    Object fetchLatestSessions(Continuation<? super OpenF1SessionDto> continuation);
}
