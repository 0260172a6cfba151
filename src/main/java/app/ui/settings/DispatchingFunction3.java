package app.ui.settings;

/**
 * One class stands in for many three-argument lambdas; the index picked at construction decides
 * which content function runs, so renumbering a case changes what every existing caller renders.
 */
public final class DispatchingFunction3 implements k8.f_2 {
    public final int index;

    public DispatchingFunction3(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each case casts its arguments to the receiver type the target expects; passing a scope
        // of the wrong type fails here with a ClassCastException rather than at the call site.
        switch (this.index) {
            case 0:
                return EpgSourcesComposables.removeButton((H.x_2) obj, (k0.n_2) obj2, (Integer) obj3);
            case 1:
                return EpgSourcesComposables.browseButton((H.x_2) obj, (k0.n_2) obj2, (Integer) obj3);
            case 2:
                return EpgSourcesComposables.addSourceButton((H.x_2) obj, (k0.n_2) obj2, (Integer) obj3);
            case 3:
                return EpgSourcesComposables.noSourcesText((J.f_2) obj, (k0.n_2) obj2, (Integer) obj3);
            case 4:
                return EpgSourcesComposables.cancelButton((H.x_2) obj, (k0.n_2) obj2, (Integer) obj3);
            case 5:
                return EpgSourcesComposables.confirmDeleteButton((H.x_2) obj, (k0.n_2) obj2, (Integer) obj3);
            case 6:
                return EpgSourcesComposables.deleteButton((H.x_2) obj, (k0.n_2) obj2, (Integer) obj3);
            case 7:
                return EpgSourcesComposables.providerEpgHeader((J.f_2) obj, (k0.n_2) obj2, (Integer) obj3);
            case 8:
                return EpgSourcesComposables.providerAssignmentsHeader((J.f_2) obj, (k0.n_2) obj2, (Integer) obj3);
            case 9:
                return EpgSourcesComposables.upButton((H.x_2) obj, (k0.n_2) obj2, (Integer) obj3);
            case 10:
                return SettingsButtonContent.outlinedButtonText((H.K0_2) obj, (k0.n_2) obj2, (Integer) obj3);
            case 11:
                return SettingsButtonContent.primarySurfaceText((H.x_2) obj, (k0.n_2) obj2, (Integer) obj3);
            case 12:
                return SettingsButtonContent.secondarySurfaceText((H.x_2) obj, (k0.n_2) obj2, (Integer) obj3);
            case 13:
                return SettingsButtonContent.bodySurfaceText((H.x_2) obj, (k0.n_2) obj2, (Integer) obj3);
            case 14:
                return SettingsButtonContent.mutedSurfaceText((H.x_2) obj, (k0.n_2) obj2, (Integer) obj3);
            case 15:
                return SettingsButtonContent.clickableSurfaceText((H.x_2) obj, (k0.n_2) obj2, (Integer) obj3);
            case 16:
                return SettingsButtonContent.highlightSurfaceText((H.x_2) obj, (k0.n_2) obj2, (Integer) obj3);
            case 17:
                return SettingsButtonContent.tertiarySurfaceText((H.x_2) obj, (k0.n_2) obj2, (Integer) obj3);
            case 18:
                return SettingsButtonContent.accentSurfaceText((H.x_2) obj, (k0.n_2) obj2, (Integer) obj3);
            case 19:
                return FooterContent.footerText((H.x_2) obj, (k0.n_2) obj2, (Integer) obj3);
            case 20:
                return ComposableLambdas.renderLabelOne((H.x_2) obj, (k0.n_2) obj2, (Integer) obj3);
            case 21:
                return ComposableLambdas.renderLabelTwo((H.x_2) obj, (k0.n_2) obj2, (Integer) obj3);
            case 22:
                return DialogButtonContents.contentForConfirmButton((H.K0_2) obj, (k0.n_2) obj2, (Integer) obj3);
            case 23:
                return DialogButtonContents.contentForCancelButton((H.K0_2) obj, (k0.n_2) obj2, (Integer) obj3);
            case 24:
                return SettingsComposablesKt.infoContent((H.x_2) obj, (k0.n_2) obj2, (Integer) obj3);
            case 25:
                return SettingsComposablesKt.upContent((H.x_2) obj, (k0.n_2) obj2, (Integer) obj3);
            case 26:
                return SettingsComposablesKt.downContent((H.x_2) obj, (k0.n_2) obj2, (Integer) obj3);
            case 27:
                return SettingsComposablesKt.vpnPaneContent((J.f_2) obj, (k0.n_2) obj2, (Integer) obj3);
            case 28:
                return SettingsComposablesKt.sportsPaneContent((J.f_2) obj, (k0.n_2) obj2, (Integer) obj3);
            // Any index outside 0 to 28 falls through to the TV cancel button, so an unknown index
            // never throws.
            default:
                return ServerCredentialsComposablesKt.cancelTvButton((H.x_2) obj, (k0.n_2) obj2, (Integer) obj3);
        }
    }
}
