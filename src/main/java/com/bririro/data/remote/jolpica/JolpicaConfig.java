package com.bririro.data.remote.jolpica;

public final class JolpicaConfig {
    /**
     * Every F1 request URL starts with this root, for example "/2024.json" for the 2024 schedule.
     */
    public static final String BASE_URL = "https://api.jolpi.ca/ergast/f1";
    /**
     * Single shared holder with no state of its own.
     */
    public static final JolpicaConfig INSTANCE = new JolpicaConfig();

    /** Setting (JVM system property) that points the root at another server, for example a local stand-in. */
    public static final String BASE_URL_PROPERTY = "bririro.jolpica.baseUrl";

    /** The root in force: the setting when present, else BASE_URL. Read on every request. */
    public static String baseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, BASE_URL);
    }
}
