/*
 * Zero-argument action that calls one stored callback with a fixed argument and returns Unit,
 * choosing the argument by an integer case index set at construction. Every index calls the
 * callback with false except 26, which calls it with null, so the callback must accept a nullable
 * argument.
 */
package app.ui.settings;

public final class BooleanCallbackAction implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the argument given to callback: indexes 0 to 28 have their own branches, and any
     * other value takes the default branch, which also passes false.
     */
    public final int caseIndex;
    /**
     * Called exactly once per invoke, and its return value is ignored.
     */
    public final kotlin.jvm.functions.Function1 callback;

    public BooleanCallbackAction(int n, kotlin.jvm.functions.Function1 function1) {
        this.caseIndex = n;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        int n = this.caseIndex;
        kotlin.jvm.functions.Function1 function1 = this.callback;
        // Example: caseIndex 26 reaches the null branch, while caseIndex 5, 0 or 99 all end in a
        // call with false.
        switch (n) {
            // Indexes with no branch, including negative ones, land here.
            default: {
                function1.invoke(false);
                return kotlin.Unit.INSTANCE;
            }
            case 28: {
                function1.invoke(false);
                return kotlin.Unit.INSTANCE;
            }
            case 27: {
                function1.invoke(false);
                return kotlin.Unit.INSTANCE;
            }
            case 26: {
                // The only branch that passes null rather than false, so the callback sees a null
                // argument for index 26 and for no other index.
                function1.invoke(null);
                return kotlin.Unit.INSTANCE;
            }
            case 25: {
                function1.invoke(false);
                return kotlin.Unit.INSTANCE;
            }
            case 24: {
                function1.invoke(false);
                return kotlin.Unit.INSTANCE;
            }
            case 23: {
                function1.invoke(false);
                return kotlin.Unit.INSTANCE;
            }
            case 22: {
                function1.invoke(false);
                return kotlin.Unit.INSTANCE;
            }
            case 21: {
                function1.invoke(false);
                return kotlin.Unit.INSTANCE;
            }
            case 20: {
                function1.invoke(false);
                return kotlin.Unit.INSTANCE;
            }
            case 19: {
                function1.invoke(false);
                return kotlin.Unit.INSTANCE;
            }
            case 18: {
                function1.invoke(false);
                return kotlin.Unit.INSTANCE;
            }
            case 17: {
                function1.invoke(false);
                return kotlin.Unit.INSTANCE;
            }
            case 16: {
                function1.invoke(false);
                return kotlin.Unit.INSTANCE;
            }
            case 15: {
                function1.invoke(false);
                return kotlin.Unit.INSTANCE;
            }
            case 14: {
                function1.invoke(false);
                return kotlin.Unit.INSTANCE;
            }
            case 13: {
                function1.invoke(false);
                return kotlin.Unit.INSTANCE;
            }
            case 12: {
                function1.invoke(false);
                return kotlin.Unit.INSTANCE;
            }
            case 11: {
                function1.invoke(false);
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
                function1.invoke(false);
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                function1.invoke(false);
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                function1.invoke(false);
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                function1.invoke(false);
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                function1.invoke(false);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                function1.invoke(false);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                function1.invoke(false);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                function1.invoke(false);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                function1.invoke(false);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                function1.invoke(false);
                return kotlin.Unit.INSTANCE;
            }
            case 0: 
        }
        // Case 0 has no body and falls out of the switch to this call, which passes false like the
        // other numbered branches.
        function1.invoke(false);
        return kotlin.Unit.INSTANCE;
    }
}
