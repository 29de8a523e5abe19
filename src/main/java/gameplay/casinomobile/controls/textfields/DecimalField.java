package gameplay.casinomobile.controls.textfields;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;

/**
 * A TextView for money amounts. setDecimal formats with Configuration.currencyFormatter, the
 * player's currency format that login sets, so amounts read the same everywhere.
 */
public class DecimalField extends TextView {

    public DecimalField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the amount, e.g. 1234.5 as "1,234.50" (with the currency prefix once login set it).
     * A null amount clears the text.
     */
    public void setDecimal(BigDecimal value) {
        setText(value == null ? "" : Configuration.currencyFormatter.format(value));
    }
}
