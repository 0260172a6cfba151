package com.bririro.data.remote.stalker;

/**
 * Declares no methods, so implementing it adds no obligations.
 */
public interface StalkerService {
}
