/*
 * Lets the player change the betting limit of the table in play. onCreateView reads the current
 * game and table from the injected User, fills the spinner with that table's limits and selects
 * the one in use, and posts LimitSelectedEvent only when a limit with another id is picked. The
 * bus is registered only between onStart and onStop, so BetLimitChangedEvent for the same table
 * can refresh the bet-type list only while the dialog is visible.
 */
package gameplay.casinomobile.controls;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import gameplay.casinomobile.R;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.Limit;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.BetTypeLimit;
import gameplay.casinomobile.domains.messages.TableLimit;
import gameplay.casinomobile.events.BetLimitChangedEvent;
import gameplay.casinomobile.events.LimitSelectedEvent;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.util.ArrayList;

import javax.inject.Inject;

/**
 * In-game limit dialog for the current table: the spinner lists the table's limits with the one in
 * use selected, and picking another posts LimitSelectedEvent; the list shows the maximum per bet
 * type, refreshed when the server sends new bet limits (BetLimitChangedEvent).
 */
public class LimitSelector extends DialogFragment {

    /**
     * Spinner positions line up with the order of limits, which onItemSelected relies on.
     */
    @InjectView(R.id.limit_picker)
    public Spinner limitPicker;

    @InjectView(R.id.bet_type_limits)
    public ListView betTypeLimits;

    @Inject
    Bus mBus;

    @Inject
    User mPlayer;

    /**
     * Fixed when the view is created; later bet-limit events for any other table are ignored.
     */
    private int tableID;
    /**
     * Starts empty, so a table with no TableLimit gives an empty spinner rather than a null list.
     */
    private ArrayList<Limit> limits = new ArrayList<>();

    public static LimitSelector newInstance() {
        return new LimitSelector();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before the dialog shows its content, which onCreateView does.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View v = inflater.inflate(R.layout.fragment_limit_selector, container, false);
        // The graph injection right after this must precede the read of mPlayer below, or mPlayer
        // would still be null.
        ButterKnife.inject(this, v);
        ((BaseActivity) getActivity()).inject(this);

        GameInfo game = mPlayer.currentGame;
        // Without a current game there is no table to show, so the dialog closes and the bare
        // layout is returned with no listeners set.
        if (game == null) {
            dismiss();
            return v;
        }
        tableID = game.tableId;

        TableLimit tableLimit = mPlayer.findTableLimit(tableID);
        if (tableLimit != null) limits = tableLimit.limits;
        ArrayList<String> names = new ArrayList<>();
        for (Limit limit : limits) {
            // Each row reads as "min - max" in the same order as limits, so row i is
            // limits.get(i).
            names.add(String.format("%s - %s", Configuration.formatDecimal(limit.min, true),
                    Configuration.formatDecimal(limit.max, true)));
        }
        limitPicker.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.view_limit_picker_item, names));
        final Limit current = mPlayer.findSelectedLimit(tableID);
        if (current != null) limitPicker.setSelection(limits.indexOf(current));

        // The spinner also reports its first selection, which is the limit already in use.
        limitPicker.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Limit limit = limits.get(position);
                // Compares by id, so choosing the limit already in use does nothing and keeps the
                // dialog open.
                if (current != null && limit.id == current.id) return;
                mBus.post(new LimitSelectedEvent(limit.id, tableID));
                dismiss();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        showBetTypeLimits(game);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop: events reach this dialog only while it is started.
        mBus.register(this);
    }

    @Override
    public void onStop() {
        // Unregisters before super.onStop, mirroring the order in onStart.
        mBus.unregister(this);
        super.onStop();
    }

    @Subscribe
    public void betLimitChanged(BetLimitChangedEvent event) {
        // The event's GameInfo replaces the one read at creation, so the rows show the newest
        // limits.
        if (event.gameInfo != null && event.gameInfo.tableId == tableID) showBetTypeLimits(event.gameInfo);
    }

    /**
     * One row per bet type: its name and maximum. Empty until the server's betlimit arrives.
     */
    private void showBetTypeLimits(GameInfo game) {
        // The list is rebuilt and its adapter replaced on every call, rather than updated in
        // place.
        ArrayList<String> rows = new ArrayList<>();
        if (game.betTypeLimits != null) {
            for (BetTypeLimit limit : game.betTypeLimits) {
                // codeToName gives a string resource id for the bet-type code, and the maximum is
                // shown with the shared currency formatter.
                rows.add(String.format("%s: %s", getString(game.codeToName(limit.code)),
                        Configuration.currencyFormatter.format(new BigDecimal(limit.max))));
            }
        }
        betTypeLimits.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.view_limit_picker_item, rows));
    }
}
