/*
 * Defines the app-opened analytics event and one shared instance named "app_opened" with null
 * properties and flags 6.
 */
package app.analytics;

import java.util.Map;

public final class AppOpenedEvent extends AnalyticsEvent {
    
    public static final AppOpenedEvent INSTANCE = new AppOpenedEvent("app_opened", null, 6);
    
    public AppOpenedEvent(String name, Map properties, int flags) {
        super(name, properties, flags);
    }
}
