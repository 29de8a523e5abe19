/*
 * waitFor polls a condition for up to 15 seconds of real time, running the main looper and
 * sleeping 20 ms between checks. It then runs the looper once more and fails the test, naming what
 * was awaited, if the condition still does not hold.
 */
package gameplay.casinomobile;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Lets real time pass for the app's background threads while the main looper runs. */
public class Waiting {
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }
}
