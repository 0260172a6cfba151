package com.bririro.data.remote.openf1;

/**
 * Marker type for the OpenF1 source, with no members.
 */
public interface Openf1Service {
}
