/*
 * Empty marker type implementing Hilt's ViewComponent, ViewWithFragmentComponent and
 * GeneratedComponent interfaces, with no members of its own.
 */
package com.bririro.app;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class HiltViewComponentStub implements
        ViewComponent,
        GeneratedComponent,
        ViewWithFragmentComponent {
}
