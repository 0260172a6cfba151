// Stand-in for the Cast framework's NotificationOptions (play-services-cast-framework, not served here):
// the media notification of a cast session, with the library's defaults.
package com.google.android.gms.cast.framework.media;

public final class NotificationOptions {
    private NotificationOptions() {
    }

    public static final class Builder {
        public NotificationOptions build() {
            return new NotificationOptions();
        }
    }
}
