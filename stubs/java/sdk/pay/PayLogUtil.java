// Stand-in for the payment SDK's missing helper sdk.pay.PayLogUtil (its class is not in the
// recovered tree): the SDK's debug log.
package sdk.pay;

import android.util.Log;

public class PayLogUtil {
    private static final String TAG = "PayLogUtil";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
