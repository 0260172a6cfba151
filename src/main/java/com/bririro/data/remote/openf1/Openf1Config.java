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

    /** Setting (JVM system property) that points the root at another server, for example a local stand-in. */
    public static final String BASE_URL_PROPERTY = "bririro.openf1.baseUrl";

    /** The root in force: the setting when present, else BASE_URL. Read on every request. */
    public static String baseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, BASE_URL);
    }

    /** Moves a URL written against BASE_URL onto the root in force; other URLs pass unchanged. */
    public static String resolve(String url) {
        return url.startsWith(BASE_URL) ? baseUrl() + url.substring(BASE_URL.length()) : url;
    }
}
