/*
 * Shows a dialog listing the bet limits of one table, plus those of its companion table for
 * super98 tables, with a category header above each table's rows. The table id comes from the
 * fragment arguments, and the limits are read from the cache on the injected User, which
 * LobbyFragment fills before opening the dialog. Tapping a limit row posts a LimitSelectedEvent
 * with that limit's id and table, then closes the dialog; header rows cannot be picked.
 */
package gameplay.casinomobile.controls.lobby;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.Limit;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.LobbyTableLimit;
import gameplay.casinomobile.domains.messages.TableLimit;
import gameplay.casinomobile.events.LimitSelectedEvent;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * This class represents limit selection in lobby.
 */
public class LobbyLimitSelector extends DialogFragment {

    @InjectView(R.id.limit_picker)
    public Spinner limitPicker;

    @InjectView(R.id.bet_type_limits)
    public ListView betTypeLimits;

    @Inject
    Bus mBus;

    @Inject
    User mPlayer;

    private GameInfo gameInfo;
    /**
     * Read from the arguments in onCreateView.
     */
    private int tableID;

    /**
     * The game is set directly on the new instance; the table goes in its arguments, so a dialog
     * that the system re-creates keeps it.
     */
    public static LobbyLimitSelector newInstance(GameInfo gameInfo, int tableID) {
        LobbyLimitSelector f = new LobbyLimitSelector();
        f.gameInfo = gameInfo;
        Bundle args = new Bundle();
        args.putInt("tableID", tableID);
        f.setArguments(args);

        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        dialog.setTitle(getString(R.string.title_dialog_limit));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        tableID = getArguments().getInt("tableID");
        View v = inflater.inflate(R.layout.fragment_limit_selector, container, false);
        // Binds limitPicker and betTypeLimits, so it must come before either is touched below; the
        // activity injection then supplies mBus and mPlayer.
        ButterKnife.inject(this, v);
        ((BaseActivity) this.getActivity()).inject(this);

        // Only the list is used; the spinner stays hidden.
        limitPicker.setVisibility(View.GONE);

        //create current table with all super98 id
        ArrayList<TableLimit> tableLimit = new ArrayList<TableLimit>();

        // Companion limits are added first, so their header and rows appear above the table's own:
        // t + 100 for the first kind, t + 450 for the second.
        if (Configuration.super98Table(tableID, 1)) {
            tableLimit.add(mPlayer.findTableLimit(tableID + 100));
        } else if (Configuration.super98Table(tableID, 2)) {
            tableLimit.add(mPlayer.findTableLimit(tableID + 450));
        }

        tableLimit.add(mPlayer.findTableLimit(tableID));

        if (tableLimit != null) {
            betTypeLimits.setAdapter(new LimitPickerAdapter(tableLimit));
        } else {
            Log.d("Limiter", "Not limit...");
        }

        betTypeLimits.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                if (item != null && item instanceof LobbyTableLimit) {
                    LobbyTableLimit limit = (LobbyTableLimit) item;
                    // Header rows carry a code and table of -1, so this positive check rejects
                    // them as well. A real limit row posts its limit id and table, then closes the
                    // dialog.
                    if (limit.code > 0 && limit.table > 0) {
                        mBus.post(new LimitSelectedEvent(limit.code, limit.table));
                        getDialog().dismiss();
                    }
                }
            }
        });

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Sizes the dialog from the screen. Landscape takes 55% of the width and 80% of the
        // height, so 1920 x 1080 gives 1056 x 864; portrait takes 95% by 50%.
        Point size = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(size);

        if (Configuration.landscapeOrientation()) {
            getDialog().getWindow().setLayout((int) (size.x * 0.55), (int) (size.y * 0.8));
        } else {
            getDialog().getWindow().setLayout((int) (size.x * 0.95), (int) (size.y * 0.5));
        }
    }

    ///////////////////////////////////////////////////////////////////////
    // INNER CLASS
    ///////////////////////////////////////////////////////////////////////
    private class LimitPickerAdapter extends BaseAdapter {

        /**
         * Flattened rows: for each TableLimit, one header row followed by one row per limit, in
         * the order of the list passed in.
         */
        protected ArrayList<LobbyTableLimit> typeLimits;
        private final ArrayList<TableLimit> tableLimit;

        public LimitPickerAdapter(ArrayList<TableLimit> tableLimit) {
            this.tableLimit = tableLimit;
            typeLimits = new ArrayList<>();
            for (TableLimit table : tableLimit) {
                Log.d("LIMIT : ", "table : " + table.table);
                int resId = Configuration.gameTitle(table.table);

                // Header text is the game title, or Table when no title resource exists. Baccarat
                // tables also get a commission label: no-commission for ids above 100, commission
                // otherwise.
                String category = "Table";
                if (resId > 0) {
                    category = getString(resId);

                    //special for baccarat
                    String gameName = Configuration.gameName(table.table);
                    if (gameName.equals("baccarat")) {
                        if (table.table > 100) {
                            category += " " + getString(R.string.no_commission_baccarat);
                        } else {
                            category += " " + getString(R.string.commission_baccarat);
                        }
                    }
                }

                // A table with no limits adds neither a header nor any rows.
                if (table.limits.size() > 0) {
                    typeLimits.add(createLimitRow(category, -1, -1, -1, -1));
                }

                for (Limit limit : table.limits) {
                    typeLimits.add(createLimitRow("", limit.min,
                            limit.max, limit.id, table.table));
                }
            }
        }

        /**
         * An empty name marks a selectable limit row.
         */
        protected LobbyTableLimit createLimitRow(String name, double min, double max, long id, int table) {
            LobbyTableLimit tl = new LobbyTableLimit();
            tl.table = table;
            tl.code = id;
            tl.min = min;
            tl.max = max;
            tl.name = name;

            return tl;
        }

        @Override
        public int getCount() {
            return typeLimits.size();
        }

        @Override
        public Object getItem(int position) {
            return typeLimits.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        /*
        * position is the position of item in adapter.
        * convertView is the UI view of item (the view for particular position).
        * the view return must be rendered.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView retval;

            // A limit row shows its min - max range through formatDecimal; a header row shows its
            // name in a different layout. Each call inflates a new view.
            LobbyTableLimit item = typeLimits.get(position);
            if (item.name.equals("")) {
                retval = (TextView) getActivity().getLayoutInflater().inflate(R.layout.view_limit_picker_item, null);
                retval.setText(String.format("%s - %s", Configuration.formatDecimal(item.min, true),
                        Configuration.formatDecimal(item.max, true)));
            } else {
                retval = (TextView) getActivity().getLayoutInflater().inflate(R.layout.view_side_menu_not_icon, null);
                retval.setText(item.name);
            }
            retval.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

            return retval;
        }

        // Category headers are not selectable
        @Override
        public boolean isEnabled(int position) {
            LobbyTableLimit limit = typeLimits.get(position);
            return limit.name.equals("");
        }
    }
}
