package gameplay.casinomobile.controls.textfields;

import android.content.Context;
import android.text.format.Time;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.utils.Configuration;

/**
 * A tappable date: a calendar icon and the day as dd/mm/yyyy. The owner posts a SelectDateEvent on
 * a tap, and whoever shows the date picker writes the chosen day back with setDate.
 */
public class DateField extends LinearLayout {
    @InjectView(R.id.icon) public ImageView icon;
    @InjectView(R.id.label) public TextView label;

    /**
     * The chosen calendar day at 00:00:00, in the device's zone like the Time that
     * HistoriesListPage.isValidRange compares it with, so the two compare field by field. The
     * millisecond bounds of the day are taken in Configuration.TIME_ZONE, the zone the server's
     * times are shown in.
     */
    public Time time = new Time();

    public DateField(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_date_field, this);
        ButterKnife.inject(this);
    }

    /**
     * Sets the day to today in Configuration.TIME_ZONE plus dayOffset days: -1 is yesterday.
     */
    public void prepare(int dayOffset) {
        Time today = new Time(Configuration.TIME_ZONE);
        today.set(System.currentTimeMillis());
        setDate(today.year, today.month, today.monthDay + dayOffset);
    }

    /**
     * Sets the day, month 0-11 as in Time and DatePickerDialog. An out-of-range day rolls over,
     * e.g. day 0 of March is the last day of February.
     */
    public void setDate(int year, int month, int monthDay) {
        time.set(0, 0, 0, monthDay, month, year);
        time.normalize(true);
        label.setText(time.format("%d/%m/%Y"));
    }

    /** 00:00:00.000 of the day in Configuration.TIME_ZONE, in ms since the epoch. */
    public long toStartOfDayMillis() {
        return dayStart(0);
    }

    /** The last millisecond of the day in Configuration.TIME_ZONE. */
    public long toEndOfDayMillis() {
        return dayStart(1) - 1;
    }

    private long dayStart(int dayOffset) {
        Time day = new Time(Configuration.TIME_ZONE);
        day.set(0, 0, 0, time.monthDay + dayOffset, time.month, time.year);
        return day.normalize(true);
    }
}
