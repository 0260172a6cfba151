/*
 * Suspend lambdas of six parameters that combine five values into one result without ever
 * suspending: kind 0 packs five lists into a LiveMode, and any other kind turns version and
 * release text into an update offer or null. invoke builds a fresh instance, stores the five
 * arguments in its fields and runs invokeSuspend on it at once, so the instance that receives
 * invoke acts only as a factory.
 */
package app.browse.filter;

import java.util.List;

public final class CoroutineFactoryLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function6<Object, Object, Object, Object, Object, Object, Object> {
    public final int kind;
    /**
     * invoke fills these on the new instance before invokeSuspend reads them; their types differ
     * by kind: five Lists for kind 0, an Integer then four Strings otherwise.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;

    public CoroutineFactoryLambda(int kind, kotlin.coroutines.Continuation continuation) {
        // Arity 6 counts the trailing continuation, which arrives as p6.
        super(6, continuation);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
        switch (this.kind) {
            case 0: {
                CoroutineFactoryLambda lambda = new CoroutineFactoryLambda(0, (kotlin.coroutines.Continuation) p6);
                lambda.first = (List) p1;
                lambda.second = (List) p2;
                lambda.third = (List) p3;
                lambda.fourth = (List) p4;
                lambda.fifth = (List) p5;
                return lambda.invokeSuspend(kotlin.Unit.INSTANCE);
            }
            default: {
                // Any kind other than 0 lands here and always builds a kind 1 instance; a wrong
                // argument type fails with ClassCastException at these casts.
                CoroutineFactoryLambda lambda = new CoroutineFactoryLambda(1, (kotlin.coroutines.Continuation) p6);
                lambda.first = (Integer) p1;
                lambda.second = (String) p2;
                lambda.third = (String) p3;
                lambda.fourth = (String) p4;
                lambda.fifth = (String) p5;
                return lambda.invokeSuspend(kotlin.Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0: {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows when result carries a failure; invoke always passes Unit, which passes
                // through.
                kotlin.ResultKt.throwOnFailure(result);
                return new LiveMode((List) this.first, (List) this.second, (List) this.third, (List) this.fourth, (List) this.fifth);
            }
            default: {
                Integer versionCode = (Integer) this.first;
                String versionName = (String) this.second;
                String primaryText = (String) this.third;
                String alternateText = (String) this.fourth;
                String extraText = (String) this.fifth;
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // Example: code 10041 with a name and primary text "notes" gives an offer; code
                // 10040, a null name, or blank primary text each gives null.
                if (versionCode == null || versionName == null || primaryText == null || kotlin.text.StringsKt.isBlank(primaryText) || versionCode.intValue() <= 10040) {
                    return null;
                }
                // Missing alternate text falls back to the primary text before both go into the
                // release info.
                if (alternateText == null) {
                    alternateText = primaryText;
                }
                return new app.update.UpdateOffer(versionName, versionCode.intValue(), extraText, new app.update.GitHubReleaseInfo(versionName, versionCode, alternateText, primaryText, extraText, null));
            }
        }
    }
}
