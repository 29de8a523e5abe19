/*
 * Keeps three running BigDecimal totals and repaints all three rows after every change, looking up
 * each LabelAmount row by id and setting its decimal. The constructor inflates whatever getLayout
 * returns, binds the views, wires the optional header toggle and then shows the starting zeros, so
 * every layout used here must contain the total_pending, total_bet and balance rows. Pending goes
 * up and down through add, subtract and resetPending, the bet total only grows through addBet
 * until reset, and the balance is replaced as a whole.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.LabelAmount;

import java.math.BigDecimal;

/**
 * The player's amounts at the table: pending (chips placed but not sent), bet (confirmed this
 * round) and balance. Each layout shows them in LabelAmount rows total_pending, total_bet and
 * balance inside panel_body. A tap on the optional header folds the body away.
 */
public class Summary extends LinearLayout {
    /**
     * Bound only when the inflated layout has them, so they can stay null; the header and arrow
     * are null-checked before use.
     */
    @Optional @InjectView(R.id.arrow_icon) public ImageView arrowIcon;
    @Optional @InjectView(R.id.panel_header) public LinearLayout panelHeader;
    @Optional @InjectView(R.id.panel_title) public TextView panelTitle;
    @InjectView(R.id.panel_body) public LinearLayout panelBody;

    /**
     * The totals start at zero, so the constructor's refresh() has values to show before any
     * update arrives.
     */
    private BigDecimal mPending = BigDecimal.ZERO;
    private BigDecimal mBet = BigDecimal.ZERO;
    private BigDecimal mBalance = BigDecimal.ZERO;

    public Summary(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // getLayout() runs inside this constructor, before a subclass's own field initializers, so
        // an override must return a constant, as SummaryNoHeader's does.
        inflate(context, getLayout(), this);
        ButterKnife.inject(this);

        if (panelHeader != null) {
            panelHeader.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A body that is GONE or INVISIBLE opens. For example, the first tap on an
                    // open panel hides the body and turns the arrow 180°, and the next tap shows
                    // it again at 0°.
                    boolean open = panelBody.getVisibility() != VISIBLE;
                    panelBody.setVisibility(open ? VISIBLE : GONE);
                    if (arrowIcon != null) arrowIcon.setRotation(open ? 0 : 180);
                }
            });
        }
        // Runs after inflate, since refresh() finds the rows in the inflated layout.
        refresh();
    }

    protected int getLayout() {
        return R.layout.view_summary;
    }

    public BigDecimal getTotalPending() {
        return mPending;
    }

    public void addPending(BigDecimal amount) {
        // The amount is added as given; a null amount throws NullPointerException inside
        // BigDecimal.add.
        mPending = mPending.add(amount);
        refresh();
    }

    public void subtractPending(BigDecimal amount) {
        // There is no floor, so pending 10 minus 25 shows -15.
        mPending = mPending.subtract(amount);
        refresh();
    }

    public void resetPending() {
        mPending = BigDecimal.ZERO;
        refresh();
    }

    /**
     * A new round: nothing pending and nothing bet. The balance stays.
     */
    public void reset() {
        mPending = BigDecimal.ZERO;
        mBet = BigDecimal.ZERO;
        refresh();
    }

    public void addBet(BigDecimal amount) {
        mBet = mBet.add(amount);
        refresh();
    }

    public void setBalance(BigDecimal balance) {
        // A null balance is shown as zero instead of reaching the row.
        mBalance = balance == null ? BigDecimal.ZERO : balance;
        refresh();
    }

    private void refresh() {
        show(R.id.total_pending, mPending);
        show(R.id.total_bet, mBet);
        show(R.id.balance, mBalance);
    }

    /**
     * The id must name a LabelAmount in the current layout, or the cast fails.
     */
    private void show(int id, BigDecimal value) {
        ((LabelAmount) findViewById(id)).amount.setDecimal(value);
    }
}
