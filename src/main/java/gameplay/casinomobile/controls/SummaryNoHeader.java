package gameplay.casinomobile.controls;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.InjectView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.LabelAmount;

/**
 * Summary without the folding header, for the landscape dice tables. Summary's constructor binds
 * these rows, so they have no initializers.
 */
public class SummaryNoHeader extends Summary {
    @InjectView(R.id.total_pending) LabelAmount totalPending;
    @InjectView(R.id.total_bet) LabelAmount totalBet;
    @InjectView(R.id.balance) LabelAmount balance;

    public SummaryNoHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_summary_no_header;
    }
}
