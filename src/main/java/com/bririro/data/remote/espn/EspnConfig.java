package com.bririro.data.remote.espn;

public final class EspnConfig {
    /**
     * Site API root. Sport and league path segments are appended to it when request URLs are
     * built.
     */
    public static final String BASE_URL = "https://site.api.espn.com/apis/site/v2/sports";
    /**
     * Separate web API root on a different host, for endpoints that the site root does not serve.
     */
    public static final String WEB_BASE_URL = "https://site.web.api.espn.com/apis/v2/sports";
    /**
     * Single shared holder. The constants are static, so this instance carries no state.
     */
    public static final EspnConfig INSTANCE = new EspnConfig();
}
