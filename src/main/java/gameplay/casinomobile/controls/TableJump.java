/*
 * A table picker: four tab buttons named btn0 to btn3 each stand for a fixed group of table ids,
 * and a grid shows the tables of the chosen tab that appear in the injected user's table list and
 * report status 1. The constructor binds the views, takes the user's tables, builds the tab map
 * and wires the tab buttons. init picks the first tab that holds the current table, and list shows
 * the default tab again. Each tab choice builds a new grid adapter, and every row highlights the
 * table that was passed to init.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.picasso.Picasso;

import gameplay.casinomobile.R;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.TableInfo;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;

import javax.inject.Inject;

public class TableJump extends RelativeLayout {
    /**
     * Set by the activity's injector in the constructor; its tableInfos array is read only once,
     * right after injection.
     */
    @Inject
    User mPlayer;

    @InjectView(R.id.tableGrid)
    GridView tableGrid;
    @InjectView(R.id.btn_close)
    ImageButton btnClose;
    @InjectView(R.id.btnExit)
    ImageView btnExit;

    /**
     * Stays -1 until select first runs; show uses it as a key into tabList, so show must only run
     * after a select.
     */
    private int selectedTab = -1;
    /**
     * The tab that list reopens. init changes it only when the table belongs to some tab;
     * otherwise it keeps its last value, which starts at 0.
     */
    private int defaultTab = 0;
    /**
     * Holds the grid contents for the current tab; show rebuilds it on every select.
     */
    private TableInfo[] mList;
    /**
     * Keeps the array the user held at construction; if mPlayer.tableInfos is later reassigned,
     * this view does not see the new array.
     */
    private TableInfo[] tableList;

    /**
     * The table passed to init; each TableRow compares its own table with it to decide on the
     * white background.
     */
    public int selectedTable;
    /**
     * Maps tab index 0 to 3 to table ids; the order inside each list sets the order of the grid
     * cells.
     */
    protected Hashtable<Integer, ArrayList<Integer>> tabList;

    public TableJump(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_table_jump, this);
        ButterKnife.inject(this);
        // Inject user.
        ((BaseActivity) context).inject(this);

        // mPlayer is set only by the activity injection just above, so the context must be a
        // BaseActivity or the cast throws first.
        tableList = mPlayer.tableInfos;

        tabList = new Hashtable<>();
        tabList.put(0, new ArrayList<>(Arrays.asList(61, 613, 51, 52, 53, 57, 223, 1, 2, 3, 7)));
        tabList.put(1, new ArrayList<>(Arrays.asList(54, 4, 14)));
        tabList.put(2, new ArrayList<>(Arrays.asList(55, 59, 5, 15, 9)));
        tabList.put(3, new ArrayList<>(Arrays.asList(56, 66, 6, 58, 62, 8, 12)));

        // setupTab only attaches listeners; nothing appears in the grid until init, list or a tab
        // tap calls select.
        setupTab();
    }

    /**
     * Scans tabs 0 to 3 in order and takes the first tab with an id that Configuration.isSameTable
     * matches against id. For example, if the match is with 4, tab 0 fails, tab 1 holds 4, so
     * defaultTab becomes 1 and tab 1 is shown. If no tab matches, nothing is selected and the grid
     * keeps its old contents.
     */
    public void init(int id) {
        selectedTable = id;
        int tab = -1;
        for (int i = 0; i < 4; i++) {
            ArrayList<Integer> tables = tabList.get(i);
            for (int tb : tables) {
                if (Configuration.isSameTable(tb, selectedTable)) {
                    tab = i;
                    // This break leaves only the inner loop; the tab >= 0 check below then ends
                    // the outer one.
                    break;
                }
            }
            if (tab >= 0) {
                defaultTab = tab;
                select(defaultTab);
                break;
            }
        }
    }

    /**
     * Shows defaultTab again, which is 0 unless an earlier init found a matching tab.
     */
    public void list() {
        select(defaultTab);
    }

    /**
     * Looks the buttons up by resource name, so a layout that lacks some btnN gets no listener for
     * that tab.
     */
    private void setupTab() {
        for (int i = 0; i < 4; i++) {
            ImageView view = findView("btn" + i);
            if (view != null) {
                final int tabId = i;
                view.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        // The tab switches on release. Returning
                        // true for every event, including the down event, keeps the gesture coming
                        // here; otherwise the up event would not arrive.
                        if (event.getAction() == MotionEvent.ACTION_UP)
                            select(tabId);
                        return true;
                    }
                });
            }
        }
    }

    /**
     * Makes the chosen tab fully opaque, dims every other button that is found to half alpha, then
     * rebuilds the grid.
     */
    private void select(int tabId) {
        selectedTab = tabId;
        for (int i = 0; i < 4; i++) {
            ImageView view = findView("btn" + i);
            if (view != null)
                view.setAlpha(i == selectedTab ? 1f : 0.5f);
        }
        show();
    }

    /**
     * Resolves the id from its name at run time; the cast assumes that any view found under that
     * name is an ImageView.
     */
    private ImageView findView(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return (ImageView) findViewById(id);
    }

    /**
     * Starts from an empty array and appends tables tab id by tab id, so the grid follows the
     * tab's id order rather than the user's list order.
     */
    private void show() {
        ArrayList<Integer> tables = tabList.get(selectedTab);
        mList = new TableInfo[0];
        for (int tb : tables) {
            this.addTable(tb);
        }

        // A new adapter on every call, so the grid drops all of its old rows.
        tableGrid.setAdapter(new TableAdapter(mList));
    }


    /**
     * Appends each of the user's tables whose id equals id while that id's status is 1; a second
     * entry with the same id is added again. Each append copies into an array one longer, for
     * example length 2 to 3 with tb placed at index 2.
     */
    private void addTable(int id) {
        for (TableInfo tb : tableList) {
            if (tb.id == id && Configuration.tableStatus(id) == 1) {
                int n = mList.length;
                TableInfo[] temp = new TableInfo[n + 1];
                System.arraycopy(mList, 0, temp, 0, n);
                mList = temp;
                mList[n] = tb;
            }
        }
    }

    /**
     * Read-only adapter over the array that show built; items are TableInfo objects, and getItemId
     * returns the table id rather than the position.
     */
    class TableAdapter extends BaseAdapter {

        private TableInfo[] tables;

        public TableAdapter(TableInfo[] tables) {
            this.tables = tables;
        }

        @Override
        public int getCount() {
            return this.tables.length;
        }

        @Override
        public Object getItem(int position) {
            return this.tables[position];
        }

        @Override
        public long getItemId(int position) {
            return this.tables[position].id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is not reused, so every call inflates a new row.
            return new TableRow(getContext(), this.tables[position]);
        }
    }

    /**
     * One grid cell for a table; the constructor fills every widget from the TableInfo and
     * Configuration.
     */
    class TableRow extends RelativeLayout {

        @InjectView(R.id.game_icon)
        ImageView game_icon;
        @InjectView(R.id.turbo)
        ImageView turbo_icon;
        @InjectView(R.id.isqueeze)
        ImageView isqueeze_icon;

        @InjectView(R.id.table_num)
        TextView table_num;
        @InjectView(R.id.photograph)
        ImageView photograph;

        @InjectView(R.id.container)
        RelativeLayout container;

        public TableRow(Context context, TableInfo tableInfo) {
            super(context);
            inflate(context, R.layout.view_table_jump_table, this);
            ButterKnife.inject(this);

            // The table passed to init takes precedence: it gets white, studio 2 tables get green,
            // and other tables keep the layout's background.
            if (Configuration.isSameTable(tableInfo.id, selectedTable)) {
                container.setBackgroundColor(getResources().getColor(R.color.white));
            } else if (Configuration.tableStudio(tableInfo.id) == 2) {
                container.setBackgroundColor(getResources().getColor(R.color.bead_green));
            }

            table_num.setText(String.format("%s", Configuration.gameDisplayID(tableInfo.id)));

            // The number's background follows the studio alone, whether or not the table is
            // selected.
            table_num.setBackgroundColor(getResources().getColor((Configuration.tableStudio(tableInfo.id) == 2) ? R.color.bead_green_alpha_50 : R.color.bead_blue_alpha_50));

            turbo_icon.setVisibility(Configuration.turboTable(tableInfo.id) ? View.VISIBLE : View.INVISIBLE);
            isqueeze_icon.setVisibility(Configuration.squeezeTable(tableInfo.id) ? View.VISIBLE : View.INVISIBLE);

            game_icon.setImageDrawable(getResources().getDrawable(Configuration.gameIcon(tableInfo.id)));

            // The dealer photo loads only from a non-empty string; otherwise the photograph keeps
            // the image from the layout.
            if(!TextUtils.isEmpty(tableInfo.dealerPhoto))
                Picasso.with(getContext()).load(tableInfo.dealerPhoto).into(photograph);
        }
    }
}
