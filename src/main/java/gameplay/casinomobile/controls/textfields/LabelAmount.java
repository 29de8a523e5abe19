package gameplay.casinomobile.controls.textfields;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import gameplay.casinomobile.R;

/**
 * A label followed by an amount, e.g. "Balance 1,000.00". The label comes from android:text in
 * the layout that uses it, or is set through the label field.
 */
public class LabelAmount extends LinearLayout {
    @InjectView(R.id.label) public TextView label;
    @InjectView(R.id.amount) public DecimalField amount;

    public LabelAmount(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_label_amount, this);
        ButterKnife.inject(this);

        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.text});
        label.setText(a.getText(0));
        a.recycle();
    }
}
