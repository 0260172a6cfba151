// Stand-in for the Cast framework's ExpandedControllerActivity (play-services-cast-framework, not served
// here): the full-screen controller of a running cast session. The stand-in framework never starts a
// session (it finds no cast devices), so there is nothing to control and the activity closes at once.
package com.google.android.gms.cast.framework.media.widget;

import android.os.Bundle;
import android.app.Activity;

public class ExpandedControllerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
