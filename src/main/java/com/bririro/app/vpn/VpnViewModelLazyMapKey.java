package com.bririro.app.vpn;

/**
 * Class-name key of VpnViewModel in the Hilt view model maps.
 */
public abstract class VpnViewModelLazyMapKey {
    public static String lazyClassKeyName = "com.bririro.app.vpn.VpnViewModel";
}
