/*
 * A side-menu list of tables. Position 0 is always an exit row, and after it come fixed table ids
 * chosen by Configuration.newTheme, kept only when their status is 1. init installs an adapter
 * that marks one table as selected, and getTableId maps a tapped position back to its table id, or
 * -1 for the exit row. The constructor builds the id array once, and the adapter reads it
 * directly.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.utils.Configuration;

public class TableListView extends ListView {

    /**
     * Table ids in display order; index 0 holds the exit marker, so the list always has at least
     * one row.
     */
    private int[] mList = new int[1];

    public TableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // createTableRow names -1 as "0", which TableRow draws as the exit row. getTableId(0)
        // therefore returns -1.
        mList[0] = -1;

        // The two branches list different sets of ids, and the order of the calls here is the
        // order of the rows.
        if (Configuration.newTheme()) {
            this.addTable(613);
            this.addTable(51);
            this.addTable(52);
            this.addTable(53);
            this.addTable(57);

            this.addTable(54);

            this.addTable(55);
            this.addTable(59);

            this.addTable(56);
            this.addTable(66);
            this.addTable(58);
            this.addTable(62);

        } else {

            this.addTable(223);
            this.addTable(1);
            this.addTable(2);
            this.addTable(3);
            this.addTable(7);

            this.addTable(4);
            this.addTable(14);

            this.addTable(5);
            this.addTable(9);
            this.addTable(15);

            this.addTable(6);
            this.addTable(8);
            this.addTable(12);

        }

    }

    /**
     * Each call replaces the adapter; id only decides which row is drawn as selected.
     */
    public void init(int id) {
        this.setAdapter(new TableAdapter(id));
    }

    /**
     * pos is used as a raw index, so a position outside the list throws
     * ArrayIndexOutOfBoundsException.
     */
    public int getTableId(int pos) {
        return mList[pos];
    }

    /**
     * Grows the array by one for each accepted id; an id whose status is anything other than 1
     * gets no row at all.
     */
    private void addTable(int id) {
        if (Configuration.tableStatus(id) == 1) {
            int n = mList.length;
            int[] temp = new int[n + 1];
            System.arraycopy(mList, 0, temp, 0, n);
            mList = temp;
            mList[n] = id;
        }
    }

    private class TableAdapter extends BaseAdapter {
        private final int mTable;

        public TableAdapter(int table) {
            mTable = table;
        }

        @Override
        public int getCount() {
            return TableListView.this.mList.length;
        }

        @Override
        public Object getItem(int position) {
            return TableListView.this.mList[position];
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the row id here, unlike the table ids that getTableId
            // returns.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Builds a new row every time without reusing convertView; gameIcon is called even for
            // the exit marker.
            return createTableRow(TableListView.this.mList[position], Configuration.gameIcon(TableListView.this.mList[position]));
        }

        private View createTableRow(int id, int icon) {
            // An id of 0 or below, which is the exit marker, gets the name "0", and TableRow draws
            // that as the exit row.
            String name = (id > 0 ? Configuration.gameDisplayID(id) : "0");

            boolean selected = (id == mTable);

            // Some values of mTable match through an offset: 501 selects the row with id 51 (501 -
            // 450), and 151 also selects 51 (151 - 100). Any other value must equal id exactly.
            if (mTable > 500 && mTable < 600) {
                selected = (id == mTable - 450);
            } else if (mTable > 100 && mTable < 200) {
                selected = (id == mTable - 100);
            }

            return new TableRow(getContext(), name, selected, icon);
        }

    }

    /**
     * A side-menu row: the name "0" gets the exit layout, and any other name gets a labelled table
     * cell.
     */
    class TableRow extends LinearLayout {
        @InjectView(R.id.textView)
        LinearLayout container;
        @InjectView(R.id.icon)
        ImageView icon;
        @InjectView(R.id.label)
        TextView label;

        public TableRow(Context context, String name, Boolean selected, int iconID) {
            super(context);
            inflate(context, R.layout.view_side_menu_item, this);
            ButterKnife.inject(this);
            // The exit row hides the label and ignores both selected and iconID.
            if (name.equals("0")) {
                icon.setImageResource(R.drawable.exit_to_lobby);
                label.setVisibility(LinearLayout.GONE);
                container.setPadding(5, 5, 5, 5);
                container.setBackgroundColor(getResources().getColor(
                        R.color.side_menu_logout_text));
                container.setGravity(Gravity.CENTER);
            } else {
                icon.setImageResource(iconID);
                label.setTextSize(Configuration.toPixels(7));
                label.setText(name);
                label.setGravity(Gravity.CENTER);
                // The label and the container use the same pair of colours, swapped by selected,
                // so the whole row takes one colour.
                label.setBackgroundColor(selected ? 0xFF3AC2FF : 0xFFEEEEEE);
                icon.setPadding(0, 0, 1, 0);
                container.setPadding(1, 5, 1, 5);
                container.setBackgroundColor(!selected ? 0xFFEEEEEE : 0xFF3AC2FF);
            }
        }
    }
}
