/*
 * A lobby view that shows tables in a grid filtered by five tabs. list receives every TableInfo,
 * sizes the grid, wires the tab buttons and selects the last or default tab. select dims the other
 * tab buttons, and show rebuilds the adapter from that tab's id list. Incoming messages update
 * countdowns and per-table history; LobbyHistory stores the history and the table views on screen
 * display it. Tapping a table posts a TableSelectedEvent with its id on the bus.
 */
package gameplay.casinomobile.controls.lobby;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.domains.messages.TableInfo;
import gameplay.casinomobile.events.TableSelectedEvent;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;

import javax.inject.Inject;

public class LobbyCoverflow extends RelativeLayout {
	@Inject Bus mBus;
	
    @InjectView(R.id.container) RelativeLayout container;
    @InjectView(R.id.progress_bar) ProgressBar progress_bar;
    @InjectView(R.id.back) ImageView back;
    @InjectView(R.id.tableGrid) GridView tableGrid;


    /**
     * Holds every table from the last list call. show filters it per tab, so list must run before
     * any tab is selected.
     */
    TableInfo[] tableInfos;
    
    /**
     * Holds the tables for the current tab; show rebuilds it on each selection.
     */
    private TableInfo[] mList;
    /**
     * -1 means no tab has been chosen yet, so list falls back to defaultTab; after a choice, list
     * keeps the user's tab.
     */
    private int selectedTab = -1;
    private int defaultTab = 0;


    protected Hashtable<Integer, ArrayList<Integer>> tabList;

    private LobbyHistory history;
    
	/**
	 * Backs the grid with a fixed array. Item ids are table ids, which the grid click listener
	 * reads to post the selection.
	 */
	class LobbyAdapter extends BaseAdapter {
		TableInfo[] tableInfos;

		public LobbyAdapter(TableInfo[] tableInfos) {
			super();
			this.tableInfos = tableInfos;
		}

		@Override
		public int getCount() {
			return tableInfos.length;
		}

		@Override
		public Object getItem(int position) {
			return tableInfos[position];
		}

		@Override
		public long getItemId(int position) {
			return tableInfos[position].id;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Builds a new LobbyTable on every call and fills its history from LobbyHistory. Rows
			// scrolled back into view therefore show stored history, even if updates arrived while
			// they were off screen.
			LobbyTable table = new LobbyTable(getContext(), tableInfos[position]);
            table.setInfo(tableInfos[position]);
            table.showHistory(history.getTableHistory(tableInfos[position].id));
			return table;
		}

	}

	public LobbyCoverflow(Context context) {
		super(context);
		inflate(context, R.layout.view_lobby_coverflow, this);
		// Binding follows inflate because the views exist only once the layout is inside this
		// group. The context must be a BaseActivity for the bus-injection cast to succeed.
		ButterKnife.inject(this);
		((BaseActivity) context).inject(this);

        tableGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            	int tableId = (int) tableGrid.getAdapter().getItemId(position);
                mBus.post(new TableSelectedEvent(tableId));
            }
        });
        
        // table ids listed under each lobby tab
        tabList = new Hashtable<Integer, ArrayList<Integer>>();
        tabList.put(0, new ArrayList<Integer>(Arrays.asList(61, 613, 51, 66, 57, 1, 4, 5)));
        tabList.put(1, new ArrayList<Integer>(Arrays.asList(61, 613, 51, 52, 53, 57, 223, 1, 2, 3, 7)));
        tabList.put(2, new ArrayList<Integer>(Arrays.asList(54, 4, 14)));
        tabList.put(3, new ArrayList<Integer>(Arrays.asList(55, 59, 5, 15, 9)));
        tabList.put(4, new ArrayList<Integer>(Arrays.asList(56, 66, 58, 62, 6, 8, 12)));

        history = new LobbyHistory();
	}

	public void list(TableInfo[] tableInfos) {
        this.tableInfos = tableInfos;

        setupTableGrid();
        setupTab();

        select(selectedTab >= 0 ? selectedTab : defaultTab);
	}

    public void setupTableGrid() {
        ViewGroup.LayoutParams layoutParams = tableGrid.getLayoutParams();
        // Stretches the grid to the display width; it uses two columns in landscape and one
        // otherwise.
        layoutParams.width = Configuration.displayMetrics.widthPixels;
        tableGrid.setLayoutParams(layoutParams);
        tableGrid.setNumColumns(Configuration.landscapeOrientation() ? 2 : 1);
    }

    public void showProgressBar(boolean visible) {
        if(visible) {
            progress_bar.setVisibility(View.VISIBLE);
        }
        else {
            // INVISIBLE keeps the bar's layout space, so hiding it does not shift the other views.
            progress_bar.setVisibility(View.INVISIBLE);
        }
    }

    public void countdown(Message message) {
        LobbyTable table = findTableInGridView(message.tableId());
        if(table != null) {
            // The table gets one less than the message's tick, so a tick of 10 passes 9. Tables
            // not currently in the grid are skipped.
            int tick = message.content.get("tick").asInt() - 1;
            table.countdown(tick);
        }
    }

    public void history(Message message) {
        // History is stored before the refresh so the on-screen table shows the new entry.
        history.setTableHistory(message);
        refreshHistoryPanel(message.tableId());
    }

    public void commitsucceed(Message message) {
        history.addTableHistory(message);
        refreshHistoryPanel(message.tableId());
    }

    public void newshoesucceed(int tableId) {
        history.newshoe(tableId);
        refreshHistoryPanel(tableId);
    }

    public void clear() {
        // An empty adapter removes every table view. Until a tab is shown again, later messages
        // update only the stored history.
        tableGrid.setAdapter(new LobbyAdapter(new TableInfo[0]));
    }

    private void refreshHistoryPanel(int tableId) {
        LobbyTable table = findTableInGridView(tableId);
        if(table != null) {
            table.showHistory(history.getTableHistory(tableId));
        }
    }

    private LobbyTable findTableInGridView(int id) {
        LobbyTable table = null;
        // Only child views currently attached to the grid are searched, so a table with no visible
        // row yields null.
        for (int i = 0; i < tableGrid.getChildCount(); i++) {
            table = (LobbyTable) tableGrid.getChildAt(i);
            if(table != null && table.tableInfo.id == id) {
                return table;
            }
        }
        return null;
    }

    private void setupTab() {
        for(int i = 0; i < 5; i++) {
            final int tabId = i;
            // Buttons are looked up by the names btn0 to btn4, and a missing one is skipped.
            // Listeners are attached again on every list call and replace the earlier ones.
            ImageView btn = findView("btn" + i);
            if(btn != null) {
                btn.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        if(event.getAction() == MotionEvent.ACTION_UP) {
                            select(tabId);
                        }

                        // Returning true consumes every touch on the button, and only ACTION_UP
                        // changes the tab.
                        return true;
                    }
                });
            }
        }
    }

    private ImageView findView(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return (ImageView)findViewById(id);
    }

    private void select(int tabId){
        selectedTab = tabId;
        for(int i = 0; i < 5; i++) {
            ImageView btn = findView("btn" + i);
            if(btn != null) {
                float alpha = (i == selectedTab) ? 1f : 0.5f;
                btn.setAlpha(alpha);
            }
        }

        show();
    }
    
    private void show(){
        Log.d("Limiter", "Show table :  " + selectedTab);
        ArrayList<Integer> tables = tabList.get(selectedTab);
        mList = new TableInfo[0];
        // Order follows the tab's id list, not tableInfos. For tab 2 with ids 54, 4 and 14, if
        // only 4 and 14 are in tableInfos with status 1, mList becomes those two tables in that
        // order.
        for(int tb:tables){
            addTable(tb);
        }
        tableGrid.setAdapter(new LobbyAdapter(mList));
    }
    
    private void addTable(int id){
        for(TableInfo tb : tableInfos){
            // Only tables whose Configuration.tableStatus is 1 are added. Every matching entry is
            // appended, so a duplicate id in tableInfos appears twice.
            if(tb.id == id && Configuration.tableStatus(id) == 1){
                int n = mList.length;
                // The array grows by one slot per match, by copying into a new array.
                TableInfo[] temp = new TableInfo[n+1];
                System.arraycopy(mList, 0, temp, 0, n);
                mList = temp;
                mList[n] = tb;
            }
        }
    }
}
