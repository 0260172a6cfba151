/*
 * Declares no methods, so EspnRemoteSource takes on no obligations by implementing it.
 */
package com.bririro.data.remote.espn;

public interface EspnService {
}
