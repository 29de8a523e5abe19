// Stand-in for the payment SDK's missing helper that gives the date format of the crash log's file
// name (its class is not in the recovered tree).
package sdk.pay;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** Gives each thread its own formatter, e.g. crash_2024-01-31-13-05-09.log. */
final class CrashLogDateFormat extends ThreadLocal<SimpleDateFormat> {
    @Override
    protected SimpleDateFormat initialValue() {
        return new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US);
    }
}
