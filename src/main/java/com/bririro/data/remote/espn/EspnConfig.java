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

    /** Setting (JVM system property) that points the site root at another server, for example a local stand-in. */
    public static final String BASE_URL_PROPERTY = "bririro.espn.baseUrl";
    /** Setting (JVM system property) that points the web root at another server. */
    public static final String WEB_BASE_URL_PROPERTY = "bririro.espn.webBaseUrl";

    /** The site root in force: the setting when present, else BASE_URL. Read on every request. */
    public static String baseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, BASE_URL);
    }

    /** The web root in force: the setting when present, else WEB_BASE_URL. */
    public static String webBaseUrl() {
        return System.getProperty(WEB_BASE_URL_PROPERTY, WEB_BASE_URL);
    }
}
