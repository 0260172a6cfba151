package app.ui.settings;

/**
 * Action that calls a one-argument callback with a fixed value chosen by caseIndex.
 */
public final class BooleanCallbackAction implements k8.a_2 {
    public final int caseIndex;
    public final k8.c_2 callback;

    public BooleanCallbackAction(int n, k8.c_2 function1) {
        this.caseIndex = n;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        // Every caseIndex except 26 passes false; unknown values take the default branch and also
        // pass false.
        int n = this.caseIndex;
        k8.c_2 function1 = this.callback;
        switch (n) {
            default: {
                function1.invoke(false);
                return V7.F_2.a;
            }
            case 28: {
                function1.invoke(false);
                return V7.F_2.a;
            }
            case 27: {
                function1.invoke(false);
                return V7.F_2.a;
            }
            case 26: {
                // Case 26 alone passes null, so a callback used here must accept a null argument.
                function1.invoke(null);
                return V7.F_2.a;
            }
            case 25: {
                function1.invoke(false);
                return V7.F_2.a;
            }
            case 24: {
                function1.invoke(false);
                return V7.F_2.a;
            }
            case 23: {
                function1.invoke(false);
                return V7.F_2.a;
            }
            case 22: {
                function1.invoke(false);
                return V7.F_2.a;
            }
            case 21: {
                function1.invoke(false);
                return V7.F_2.a;
            }
            case 20: {
                function1.invoke(false);
                return V7.F_2.a;
            }
            case 19: {
                function1.invoke(false);
                return V7.F_2.a;
            }
            case 18: {
                function1.invoke(false);
                return V7.F_2.a;
            }
            case 17: {
                function1.invoke(false);
                return V7.F_2.a;
            }
            case 16: {
                function1.invoke(false);
                return V7.F_2.a;
            }
            case 15: {
                function1.invoke(false);
                return V7.F_2.a;
            }
            case 14: {
                function1.invoke(false);
                return V7.F_2.a;
            }
            case 13: {
                function1.invoke(false);
                return V7.F_2.a;
            }
            case 12: {
                function1.invoke(false);
                return V7.F_2.a;
            }
            case 11: {
                function1.invoke(false);
                return V7.F_2.a;
            }
            case 10: {
                function1.invoke(false);
                return V7.F_2.a;
            }
            case 9: {
                function1.invoke(false);
                return V7.F_2.a;
            }
            case 8: {
                function1.invoke(false);
                return V7.F_2.a;
            }
            case 7: {
                function1.invoke(false);
                return V7.F_2.a;
            }
            case 6: {
                function1.invoke(false);
                return V7.F_2.a;
            }
            case 5: {
                function1.invoke(false);
                return V7.F_2.a;
            }
            case 4: {
                function1.invoke(false);
                return V7.F_2.a;
            }
            case 3: {
                function1.invoke(false);
                return V7.F_2.a;
            }
            case 2: {
                function1.invoke(false);
                return V7.F_2.a;
            }
            case 1: {
                function1.invoke(false);
                return V7.F_2.a;
            }
            case 0: 
        }
        function1.invoke(false);
        return V7.F_2.a;
    }
}
