/*
 * Supplies seven shared one-argument predicates, each answering with a boxed Boolean whether the
 * given object is an instance of one failure type: certificate, TLS, Xtream authentication,
 * unknown host, socket timeout, interrupted I/O or refused connection. Callers pass a throwable
 * and branch on the result; a null argument gives false, and no predicate throws.
 */
package app.ui.provider;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLException;

import kotlin.jvm.functions.Function1;

public final class NetworkErrorClassifier implements Function1 {

    public static final NetworkErrorClassifier certificateMatcher = new NetworkErrorClassifier(0);
    public static final NetworkErrorClassifier sslErrorMatcher = new NetworkErrorClassifier(1);
    public static final NetworkErrorClassifier xtreamErrorMatcher = new NetworkErrorClassifier(2);
    public static final NetworkErrorClassifier unknownHostMatcher = new NetworkErrorClassifier(3);
    public static final NetworkErrorClassifier timeoutMatcher = new NetworkErrorClassifier(4);
    public static final NetworkErrorClassifier interruptedMatcher = new NetworkErrorClassifier(5);
    public static final NetworkErrorClassifier connectMatcher = new NetworkErrorClassifier(6);

    /**
     * Chosen at construction; 0 to 5 each select one type, and every other value, including 6,
     * tests for ConnectException.
     */
    public final int i;

    public NetworkErrorClassifier(int i) {
        this.i = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Matches follow subclassing, so they can overlap: a SocketTimeoutException is also an
        // InterruptedIOException, so a timeout passes both timeoutMatcher and interruptedMatcher,
        // and a caller must test the narrower one first to tell them apart.
        switch (this.i) {
            case 0:
                return obj instanceof CertificateException;
            case 1:
                return obj instanceof SSLException;
            case 2:
                return obj instanceof com.bririro.data.remote.xtream.XtreamAuthException;
            case 3:
                return obj instanceof UnknownHostException;
            case 4:
                return obj instanceof SocketTimeoutException;
            case 5:
                return obj instanceof InterruptedIOException;
            default:
                return obj instanceof ConnectException;
        }
    }
}
