/*
 * Shows the server's clock as HH:MM:SS in Configuration.TIME_ZONE by storing the
 * server-minus-device offset and redrawing every second. setServerTime sets the offset and starts
 * ticking; attaching to a window restarts the tick and detaching stops it.
 */
package gameplay.casinomobile.controls.textfields;

import android.content.Context;
import android.text.format.Time;
import android.util.AttributeSet;
import android.widget.TextView;

import gameplay.casinomobile.utils.Configuration;

/**
 * The server's clock, in the configured time zone, ticking every second once the server time is
 * known.
 */
public class TimeField extends TextView {

    /**
     * Server time minus this device's time.
     */
    private long mOffset;
    /**
     * Stays false until setServerTime runs, so attaching the view before then starts no ticking.
     */
    private boolean mKnown;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            refresh();
            postDelayed(this, 1000);
        }
    };

    public TimeField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setServerTime(long mills) {
        mOffset = mills - System.currentTimeMillis();
        mKnown = true;
        // Removing first keeps a single tick chain; a second call would otherwise post a second
        // runnable.
        removeCallbacks(mTick);
        mTick.run();
    }

    private void refresh() {
        Time time = new Time(Configuration.TIME_ZONE);
        // For example, server at 10:00:05 while the device reads 10:00:00 gives an offset of 5000,
        // so each refresh shows device time plus 5 s.
        time.set(System.currentTimeMillis() + mOffset);
        setText(time.format("%H:%M:%S"));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mKnown) {
            removeCallbacks(mTick);
            mTick.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }
}
