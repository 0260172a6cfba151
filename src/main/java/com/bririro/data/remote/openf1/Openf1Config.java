package com.bririro.data.remote.openf1;

public final class Openf1Config {
    /**
     * Root of the OpenF1 REST endpoints. Paths such as sessions are appended to it.
     */
    public static final String BASE_URL = "https://api.openf1.org/v1";
    /**
     * Single shared holder with no state.
     */
    public static final Openf1Config INSTANCE = new Openf1Config();
}
