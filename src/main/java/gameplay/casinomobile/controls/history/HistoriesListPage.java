/*
 * A fragment screen for searching the player's history over a date range and listing the results.
 * onCreateView inflates the layout, binds the views, injects the bus and player, wires the
 * listeners and starts a first search. Date taps post SelectDateEvent, search posts
 * SearchHistoryEvent, and list taps post RequestBundleResult, all on the shared bus. Results come
 * back through show, which re-enables the search button. The player object holds per-tag query and
 * submit times that search stamps and show resets, and these gate repeated requests.
 */
package gameplay.casinomobile.controls.history;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.DateField;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.History;
import gameplay.casinomobile.events.RequestBundleResult;
import gameplay.casinomobile.events.SearchHistoryEvent;
import gameplay.casinomobile.events.SelectDateEvent;

import javax.inject.Inject;

public class HistoriesListPage extends Fragment {

    @Inject
    Bus mBus;
    @Inject
    User mPlayer;
    @InjectView(R.id.btn_search)
    ImageButton searchButton;
    @InjectView(R.id.start_date)
    DateField startDate;
    @InjectView(R.id.end_date)
    DateField endDate;
    @InjectView(R.id.histories)
    HistoriesListView historiesList;

    private String TAG = "history";

    /**
     * The Bus set here is replaced when onCreateView runs BaseActivity.inject, because the inject
     * adapter assigns mBus from the graph.
     */
    public static HistoriesListPage newInstance(Bus bus) {
        HistoriesListPage page = new HistoriesListPage();
        page.mBus = bus;
        return page;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.view_histories_list, container, false);
        // Views must be bound before the listeners below are attached, because those listeners
        // dereference every bound field.
        ButterKnife.inject(this, v.getRootView());
        ((BaseActivity) getActivity()).inject(this);

        startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // Searches only when isValidRange accepts the dates; otherwise that method has
                // already shown the period error.
                if(isValidRange()) {
                    search();
                }
            }
        });

        historiesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                // Only History rows post a request; a row holding any other item type is ignored.
                if (item != null && item instanceof History) {
                    mBus.post(new RequestBundleResult((History) item));
                }
            }
        });

        prepare();

        // The first search runs only if the player's query-interval check for this tag passes with
        // a 60000 ms window. Otherwise the button is disabled until show re-enables it, and a busy
        // message is shown.
        if (mPlayer.isValidQueryInterval(TAG, 60000L)) {
            search();
        }
        else {
            searchButton.setEnabled(false);
            ((BaseActivity) getActivity()).showToast(getString(R.string.search_busy_error));
        }

        return v;
    }

    public void prepare() {
        startDate.prepare(-1);
        endDate.prepare(0);
    }
    
    public void search() {
        // A 5000 ms submit window is checked first, so repeated taps inside it do nothing. When
        // the check passes, the button is disabled and both times are stamped before the event is
        // posted.
        if (mPlayer.isAllowSubmitInterval(TAG, 5000L)) { 
            searchButton.setEnabled(false);
            mPlayer.setQueryTime(TAG, System.currentTimeMillis());
            mPlayer.setSubmitTime(TAG, System.currentTimeMillis());
            mBus.post(new SearchHistoryEvent(startDate.toStartOfDayMillis(), endDate.toEndOfDayMillis(), 0));
        }
    }

    public void show(History[] histories) {
        searchButton.setEnabled(true);
        mPlayer.setQueryTime(TAG, 0L);
        historiesList.show(histories);
    }

    private boolean isValidRange() {
        boolean isValid = false;
        Time maxDate = new Time();
        // maxDate starts at midnight of the start day and is moved six days on, and normalize
        // carries the overflow. Starting on the 28th of a 30-day month gives day 34, which becomes
        // the 4th of the next month.
        maxDate.set(0, 0, 0, startDate.time.monthDay, startDate.time.month, startDate.time.year);
        maxDate.monthDay+=6;
        maxDate.normalize(true);

        // The range passes only if it does not run backwards and the end date is not later than
        // maxDate.
        if(startDate.toStartOfDayMillis() <= endDate.toStartOfDayMillis() &&
                Time.compare(endDate.time, maxDate) <= 0) {
            isValid = true;
        }
        else {
            ((BaseActivity) getActivity()).showToast(getString(R.string.search_period_error));
        }

        return isValid;
    }
}
