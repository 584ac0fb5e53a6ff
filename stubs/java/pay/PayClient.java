package pay;

/*
 * Stand-in for the payment provider's app SDK (Alipay / WeChat Pay): a billing service that can't
 * be had. It takes no money and never reports a payment on its own: every order answers unpaid.
 * Only a test's own call to setPaid(orderId) makes the provider report that order as paid, to the
 * app (through pay's callback) and to the server (through isPaid).
 */

import android.os.Handler;
import android.os.Looper;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class PayClient {

    public static final String ALIPAY = "ALIPAY";
    public static final String WECHAT = "WECHAT";

    /** The provider's answer, delivered on the main thread as the SDKs do. */
    public interface Callback {
        void onResult(boolean paid);
    }

    private static final Set<Integer> PAID = ConcurrentHashMap.newKeySet();

    private PayClient() {
    }

    /** Asks the provider to take amount for the order through channel; answers unpaid unless set. */
    public static void pay(String channel, final int orderId, double amount, final Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(isPaid(orderId)));
    }

    /** What the provider reports to the server for the order. */
    public static boolean isPaid(int orderId) {
        return PAID.contains(orderId);
    }

    /** For tests only: from now on the provider reports the order as paid. */
    public static void setPaid(int orderId) {
        PAID.add(orderId);
    }

    /** For tests only: every order is unpaid again. */
    public static void clear() {
        PAID.clear();
    }
}
