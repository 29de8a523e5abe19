package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.utils.Configuration;

/**
 * A one-line hint in a dark bubble. Game adds it to itself, places it beside the control it
 * explains, and fades it in and out.
 */
public class ToolTip extends TextView {

    public ToolTip(Context context, String text) {
        super(context);
        setText(text);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setBackgroundResource(R.drawable.tooltip_background);
        int padding = Configuration.toPixels(8);
        setPadding(padding, padding, padding, padding);
    }
}
