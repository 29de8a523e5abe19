/*
 * Event carrying an exception type code and a text content, both fixed in the constructor.
 */
package gameplay.casinomobile.events;

import android.support.annotation.Nullable;

public class PayExceptionEvent {

    @Nullable
    public final int exceptionType;
    @Nullable
    public final String exceptionContent;

    public PayExceptionEvent(@Nullable int type, @Nullable String content) {
        exceptionType = type;
        exceptionContent = content;
    }
}
