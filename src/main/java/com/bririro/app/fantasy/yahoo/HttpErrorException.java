package com.bririro.app.fantasy.yahoo;

import kotlin.text.StringsKt;

/**
 * HTTP failure that keeps the status code next to the user message.
 */
public final class HttpErrorException extends FantasyException {
    public static final int $stable = 8;
    private final int httpCode;

    public HttpErrorException(int i, String provider) {
        super(describe(i, provider), null);
        this.httpCode = i;
    }

    /** Uses the provider's message unless it is missing or blank, else a generic one with the HTTP code. */
    private static String describe(int httpCode, String providerMessage) {
        if (providerMessage != null) {
            if (StringsKt.isBlank(providerMessage)) {
                providerMessage = null;
            }
            if (providerMessage != null) {
                return providerMessage;
            }
        }
        // Fallback text embeds the status code, for example 503 gives "Yahoo Fantasy had a problem
        // (HTTP 503). Try again in a moment."
        return "Yahoo Fantasy had a problem (HTTP " + httpCode + "). Try again in a moment.";
    }
}
