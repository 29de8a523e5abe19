/*
 * A dialog that shows a player's bet total and win/lose total over a date range. onCreateView
 * binds the form, passes the fragment to the activity's inject so mPlayer and mBus are filled,
 * adds two ReportItem rows and wires the controls. The date fields post SelectDateEvent on the
 * bus, and the search button calls search. onStart sizes the window, prepares the dates and runs a
 * first search if the User's query-interval check allows it. search posts RetrieveReportEvent and
 * disables the button. showLivebets later re-enables the button and fills both rows from the
 * ReportMessage.
 */
package gameplay.casinomobile.controls;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.DateField;
import gameplay.casinomobile.controls.textfields.DecimalField;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.ReportMessage;
import gameplay.casinomobile.events.RetrieveReportEvent;
import gameplay.casinomobile.events.SelectDateEvent;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;

import javax.inject.Inject;

public class ReportDialog extends DialogFragment {

    /**
     * This key is the one under which the User stores this dialog's query and submit times.
     * onStart, search and showLivebets all use it.
     */
    private String TAG = "report";

    @Inject User mPlayer;
    @Inject Bus mBus;

    @InjectView(R.id.start_date)
    DateField startDate;

    @InjectView(R.id.end_date)
    DateField endDate;

    @InjectView(R.id.btn_search)
    ImageButton searchButton;

    ReportItem mBetAmount;
    ReportItem mWinLoseAmount;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // A window feature must be requested before the dialog's content is set, so this call
        // comes before anything is inflated.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout v = (LinearLayout) inflater.inflate(R.layout.fragment_report, container, true);
        ButterKnife.inject(this, v);

        ((BaseActivity) getActivity()).inject(this);

        mBetAmount = new ReportItem(getActivity());
        mBetAmount.label.setText(getString(R.string.bet_amount));
        // The amounts stay blank until showLivebets fills them.
        mBetAmount.amount.setText("");
        v.addView(mBetAmount);

        mWinLoseAmount = new ReportItem(getActivity());
        mWinLoseAmount.label.setText(getString(R.string.winlose));
        mWinLoseAmount.amount.setText("");
        v.addView(mWinLoseAmount);

        startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date field itself travels with the event, so whoever handles it knows which
                // of the two fields to update.
                mBus.post(new SelectDateEvent(startDate));
            }
        });

        endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBus.post(new SelectDateEvent(endDate));
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();

        Point size = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(size);

        // Landscape uses 80% of the screen in both directions, and portrait widens this to 95%.
        // For example, a 1920x1080 screen in landscape gives a 1536x864 window.
        if (Configuration.landscapeOrientation()) {
            getDialog().getWindow().setLayout((int) (size.x * 0.8), (int) (size.y * 0.8));
        } else  {
            getDialog().getWindow().setLayout((int) (size.x * 0.95), (int) (size.y * 0.8));
        }

        // Both fields are prepared here, before the first search below reads them through
        // toStartOfDayMillis and toEndOfDayMillis.
        startDate.prepare(-1);
        endDate.prepare(0);

        // The first search runs only when isValidQueryInterval passes with 60000 ms. Otherwise the
        // button is disabled and a busy toast is shown, and in that branch only showLivebets
        // re-enables the button.
        if (mPlayer.isValidQueryInterval(TAG, 60000L)) {
            search();
        } else {
            searchButton.setEnabled(false);
            ((BaseActivity) getActivity()).showToast(getString(R.string.search_busy_error));
        }
    }

    private void search() {
        // Taps are ignored unless isAllowSubmitInterval passes with 5000 ms. On success, both the
        // query time and the submit time are stamped with the current time.
        if (mPlayer.isAllowSubmitInterval(TAG, 5000L)) {
            searchButton.setEnabled(false);
            mPlayer.setQueryTime(TAG, System.currentTimeMillis());
            mPlayer.setSubmitTime(TAG, System.currentTimeMillis());
            // The range runs from the start of the start field's day to the end of the end field's
            // day, in milliseconds.
            mBus.post(new RetrieveReportEvent(startDate.toStartOfDayMillis(), endDate.toEndOfDayMillis()));
        }
    }

    public void showLivebets(ReportMessage msg) {
        searchButton.setEnabled(true);
        // This clears the query time that search stamped, once a reply has arrived.
        mPlayer.setQueryTime(TAG, 0L);
        if (msg.betAmount != null) {
            mBetAmount.amount.setDecimal(msg.betAmount);
        } else {
            mBetAmount.amount.setDecimal(BigDecimal.ZERO);
        }
        if (msg.returnAmount != null) {
            // Win/lose is the return minus the bet, and a missing bet counts as zero. For example,
            // a return of 150 with a bet of 100 shows 50, and a missing return shows 0 whatever
            // the bet was.
            mWinLoseAmount.amount.setDecimal(msg.returnAmount.subtract(msg.betAmount != null ? msg.betAmount : BigDecimal.ZERO));
        } else {
            mWinLoseAmount.amount.setDecimal(BigDecimal.ZERO);
        }
    }

    public void showMinibets(ReportMessage msg) {
    }

    /**
     * One label-and-amount row. It is an inner class, so it is created inside the dialog with the
     * activity as its context, and it inflates view_report_item into itself before binding label
     * and amount.
     */
    class ReportItem extends LinearLayout{
        @InjectView(R.id.label) TextView label;
        @InjectView(R.id.amount)
        DecimalField amount;

        public ReportItem(Context context) {
            super(context);
            inflate(context, R.layout.view_report_item, this);
            ButterKnife.inject(this);
        }
    }

}
