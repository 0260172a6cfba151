package com.bririro.data.remote.jolpica;

/**
 * Marker type for the Jolpica source, with no members; JolpicaRemoteSource implements it.
 */
public interface JolpicaService {
}
