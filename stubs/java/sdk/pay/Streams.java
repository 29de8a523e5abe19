// Stand-in for the payment SDK's missing helper that closes a stream quietly (its class is not in
// the recovered tree).
package sdk.pay;

import java.io.Closeable;
import java.io.IOException;

final class Streams {
    /** Closes closeable if it is not null; a failure to close is ignored, as in a finally block. */
    static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
