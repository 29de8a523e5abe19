// Stand-in for the payment SDK's missing helper that tells the user, from the crashing process,
// that the app stops (its class is not in the recovered tree).
package sdk.pay;

import android.os.Looper;
import android.widget.Toast;

/** Run on its own thread by PayException; a Toast needs a Looper on that thread. */
final class CrashToast implements Runnable {
    private final PayException handler;

    CrashToast(PayException handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        Toast.makeText(handler.mContext, "Sorry, the app stopped because of an error.", Toast.LENGTH_LONG).show();
        Looper.loop();
    }
}
