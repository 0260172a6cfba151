// Stand-in for androidx.mediarouter's MediaRouteChooserDialog (androidx.mediarouter, not served here): a
// dialog listing the routes that match its selector. The stand-in media router finds no routes, so the
// dialog shows that no devices were found; dismissing it is the only action.
package androidx.mediarouter.app;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;
import android.app.Dialog;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;
import java.util.List;

public class MediaRouteChooserDialog extends Dialog {
    private MediaRouteSelector routeSelector = new MediaRouteSelector.Builder().build();
    private TextView emptyView;

    public MediaRouteChooserDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(true);
    }

    public MediaRouteSelector getRouteSelector() {
        return routeSelector;
    }

    public void setRouteSelector(MediaRouteSelector selector) {
        if (selector == null) {
            throw new IllegalArgumentException("selector must not be null");
        }
        routeSelector = selector;
        refreshRoutes();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Cast to");
        int padding = Math.round(24 * getContext().getResources().getDisplayMetrics().density);
        emptyView = new TextView(getContext());
        emptyView.setPadding(padding, padding, padding, padding);
        setContentView(emptyView);
        refreshRoutes();
    }

    private void refreshRoutes() {
        if (emptyView == null) {
            return;
        }
        List<String> routes = MediaRouter.getInstance(getContext()).getRoutes(routeSelector);
        emptyView.setText(routes.isEmpty() ? "No devices found" : String.join("\n", routes));
    }
}
