/*
 * On each callback, maps an Android PowerManager thermal status code onto the app's ThermalStatus
 * and stores it in the view model's thermalStatus field.
 */
package multiview;

import android.os.PowerManager;

import com.bririro.app.ui.screens.multiview.MultiViewViewModel;

public final class ThermalStatusListener implements PowerManager.OnThermalStatusChangedListener {
    public final MultiViewViewModel viewModel;

    public ThermalStatusListener(MultiViewViewModel multiViewViewModel) {
        this.viewModel = multiViewViewModel;
    }

    @Override
    public final void onThermalStatusChanged(int status) {
        MultiViewViewModel multiViewViewModel = this.viewModel;
        // The getClass call only null-checks the view model before the switch.
        multiViewViewModel.getClass();
        ThermalStatus thermalStatus;
        switch (status) {
            // Codes 0 to 3 map one to one onto NORMAL, LIGHT, MODERATE and SEVERE.
            case 0:
                thermalStatus = ThermalStatus.NORMAL;
                break;
            case 1:
                thermalStatus = ThermalStatus.LIGHT;
                break;
            case 2:
                thermalStatus = ThermalStatus.MODERATE;
                break;
            case 3:
                thermalStatus = ThermalStatus.SEVERE;
                break;
            // Codes 4, 5 and 6, PowerManager's critical, emergency and shutdown levels, all
            // collapse to CRITICAL.
            case 4:
                thermalStatus = ThermalStatus.CRITICAL;
                break;
            case 5:
                thermalStatus = ThermalStatus.CRITICAL;
                break;
            case 6:
                thermalStatus = ThermalStatus.CRITICAL;
                break;
            // Any other code becomes UNKNOWN rather than throwing.
            default:
                thermalStatus = ThermalStatus.UNKNOWN;
                break;
        }
        multiViewViewModel.thermalStatus = thermalStatus;
    }
}
