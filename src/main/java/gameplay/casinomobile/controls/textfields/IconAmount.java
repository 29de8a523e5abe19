package gameplay.casinomobile.controls.textfields;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import gameplay.casinomobile.R;

/**
 * An icon followed by an amount. The icon comes from android:src in the layout that uses it, or
 * is set through the icon field.
 */
public class IconAmount extends LinearLayout {
    @InjectView(R.id.icon) public ImageView icon;
    @InjectView(R.id.amount) public DecimalField amount;

    public IconAmount(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_icon_amount, this);
        ButterKnife.inject(this);

        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.src});
        icon.setImageDrawable(a.getDrawable(0));
        a.recycle();
    }
}
