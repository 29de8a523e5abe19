package gameplay.casinomobile.core;

import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.DepositFragment;
import gameplay.casinomobile.controls.HelpsFragment;
import gameplay.casinomobile.controls.ReportDialog;
import gameplay.casinomobile.controls.RulesFragment;
import gameplay.casinomobile.controls.TableListView;
import gameplay.casinomobile.controls.history.HistoriesFragment;
import gameplay.casinomobile.utils.Configuration;

/**
 * An activity with the app's side menu (R.id.side_menu in its layout, over fragment_container):
 * the table list, then one row each for bet history, report, help, rules and deposit. The menu
 * opens with openMenu and with a swipe from the left edge, and closes when a row is picked, on a
 * tap beside it and on back. The screens it opens are added over the current fragment, so that the
 * lobby or game below stays started and keeps forwarding the server's replies.
 */
public abstract class SideMenuActivity extends BaseActivity {
    public static final String TAG_HISTORIES = "histories";
    public static final String TAG_REPORT = "report";

    private View mSideMenu;
    private TableListView mTableList;
    private float mSwipeStartX = -1;

    /** The table to highlight in the list, or 0 outside a table. */
    protected abstract int currentTable();

    /** Row 0 of the table list leaves the table; the other rows change to that table. */
    protected abstract void selectTable(int position, int tableId);

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        mSideMenu = findViewById(R.id.side_menu);
        if (mSideMenu == null) return;
        mTableList = (TableListView) findViewById(R.id.table_list);
        mSideMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        mTableList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                closeMenu();
                selectTable(position, mTableList.getTableId(position));
            }
        });
        LinearLayout rows = (LinearLayout) findViewById(R.id.side_menu_rows);
        addRow(rows, R.id.menu_history, R.string.bet_history);
        addRow(rows, R.id.menu_report, R.string.report);
        addRow(rows, R.id.menu_help, R.string.help);
        addRow(rows, R.id.menu_rules, R.string.rules);
        addRow(rows, R.id.menu_deposit, R.string.deposit);
    }

    private void addRow(LinearLayout rows, final int id, int text) {
        TextView row = (TextView) getLayoutInflater().inflate(R.layout.view_side_menu_not_icon, rows, false);
        row.setId(id);
        row.setText(text);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
                if (id == R.id.menu_history) showOverlay(new HistoriesFragment(), TAG_HISTORIES);
                else if (id == R.id.menu_report) new ReportDialog().show(getSupportFragmentManager(), TAG_REPORT);
                else if (id == R.id.menu_help) showOverlay(new HelpsFragment(), null);
                else if (id == R.id.menu_rules) showRules(getString(R.string.rules), Configuration.RULES_URL);
                else showOverlay(new DepositFragment(), null);
            }
        });
        rows.addView(row);
    }

    public boolean isMenuOpen() {
        return mSideMenu != null && mSideMenu.getVisibility() == View.VISIBLE;
    }

    public void openMenu() {
        mTableList.init(currentTable());
        mSideMenu.setVisibility(View.VISIBLE);
    }

    public void closeMenu() {
        if (mSideMenu != null) mSideMenu.setVisibility(View.GONE);
    }

    public void showRules(String title, String url) {
        showOverlay(RulesFragment.newInstance(title, url), null);
    }

    /** Adds a screen over the current one; its close button pops it (CloseFragmentEvent). */
    protected void showOverlay(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragment, tag)
                .addToBackStack(null)
                .commit();
    }

    /** A move of 48 dp to the right that starts within 16 dp of the left edge opens the menu. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mSideMenu != null && !isMenuOpen()) {
            float density = getResources().getDisplayMetrics().density;
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mSwipeStartX = ev.getX() < 16 * density ? ev.getX() : -1;
            } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mSwipeStartX >= 0
                    && ev.getX() - mSwipeStartX > 48 * density) {
                mSwipeStartX = -1;
                openMenu();
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        if (isMenuOpen()) closeMenu();
        else super.onBackPressed();
    }
}
