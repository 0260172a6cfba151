/*
 * Combines two contexts: assets, resources and the layout inflater come from the delegate, while
 * every other call and every other system service go to the base context.
 */
package com.bririro.app

import android.content.Context
import android.content.ContextWrapper
import android.content.res.AssetManager
import android.content.res.Resources

/**
 * Wraps [base] but serves assets, resources and the layout inflater from [delegate].
 */
internal class LayoutInflaterContextWrapper(
    base: Context,
    private val delegate: Context
) : ContextWrapper(base) {

    override fun getAssets(): AssetManager = delegate.assets

    override fun getResources(): Resources = delegate.resources

    override fun getSystemService(name: String): Any? {
        if (name == Context.LAYOUT_INFLATER_SERVICE) {
            // Returning the delegate's inflater keeps inflated layouts tied to the delegate's
            // resources.
            return delegate.getSystemService(name)
        }
        return super.getSystemService(name)
    }
}
