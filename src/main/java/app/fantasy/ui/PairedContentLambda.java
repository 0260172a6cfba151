package app.fantasy.ui;

/**
 * Two top-bar content shapes share these four captured values; variant 0 takes an H.x_2 scope, any
 * other value a w.A_2 scope.
 */
public final class PairedContentLambda implements k8.f_2 {
    public final int variant;
    public final k8.a_2 firstAction;
    public final k8.a_2 secondAction;
    public final String firstText;
    public final String secondText;

    public PairedContentLambda(String str, String str2, k8.a_2 function0, k8.a_2 function02, int i) {
        this.variant = i;
        this.firstText = str;
        this.secondText = str2;
        this.firstAction = function0;
        this.secondAction = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Both cases pass the same texts and actions in the same order, so swapping first and
        // second would swap them on screen.
        switch (this.variant) {
            case 0:
                return ReorderTopBarKt.topBarSurfaceContent(this.firstText, this.secondText, this.firstAction, this.secondAction, (H.x_2) obj, (k0.n_2) obj2, ((Integer) obj3).intValue());
            default:
                return ReorderTopBarKt.topBarContent(this.firstText, this.secondText, this.firstAction, this.secondAction, (w.A_2) obj, (k0.n_2) obj2, ((Integer) obj3).intValue());
        }
    }
}
