// Stand-in for the payment SDK's missing helper sdk.pay.b (its class is not in the recovered tree):
// closes a stream quietly.
package sdk.pay;

import java.io.Closeable;
import java.io.IOException;

final class b {
    /** Closes c if it is not null; a failure to close is ignored, as in a finally block. */
    static void a(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
