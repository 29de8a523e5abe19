/*
 * A strip of up to three buttons, each posting a TableSelectedEvent for its table on the injected
 * Bus. The view starts invisible. init makes it visible, fills button i from list element i-1,
 * styles each button by whether it is the current table and by its studio, and hides buttons that
 * have no table.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.events.TableSelectedEvent;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;

import javax.inject.Inject;

public class TableQuickJump extends RelativeLayout {
    @Inject
    Bus mBus;

    @InjectView(R.id.table1)
    Button table1;
    @InjectView(R.id.table2)
    Button table2;
    @InjectView(R.id.table3)
    Button table3;


    public TableQuickJump(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_table_quick_jump, this);
        ButterKnife.inject(this);

        // Inject mBus.
        ((BaseActivity) context).inject(this);

        // Stays hidden until init is called.
        setVisibility(INVISIBLE);
    }

    /**
     * For example, with list [12, 5] button 1 shows the display id of 12, button 2 that of 5, and
     * button 3 gets -1 and becomes GONE.
     */
    public void init(ArrayList<Integer> list, int selectedId) {
        Log.d("TableQuickJump", "list : " + list);
        setVisibility(VISIBLE);

        for (int i = 1; i <= 3; i++) {
            int id = getResources().getIdentifier("table" + i, "id", getContext().getPackageName());
            Button btn = (Button) findViewById(id);
            if (btn != null) {
                // A missing entry becomes -1; like any value of 0 or below, it hides the button.
                int tb = (list.size() >= i) ? list.get(i-1) : -1;
                if (tb > 0) {
                    btn.setVisibility(VISIBLE);
                    btn.setText(Configuration.gameDisplayID(tb));
                    // The current table gets the selected box, green for studio 2. Other studio 2
                    // tables get the green button, and the rest the plain button.
                    if (Configuration.isSameTable(tb, selectedId)) {
                        if (Configuration.tableStudio(tb) == 2) {
                            btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.quickjump_table_box_selected_green));
                        } else {
                            btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.quickjump_table_box_selected));
                        }
                    }
                    else if (Configuration.tableStudio(tb) == 2) {
                        btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.quickjump_table_button_green));
                    } else {
                        btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.quickjump_table_button));
                    }
                    // Each init replaces the button's earlier listener.
                    btn.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // tb is captured separately for each button, so a click posts the id
                            // that the button was filled with at the last init.
                            mBus.post(new TableSelectedEvent(tb));
                        }
                    });
                } else {
                    btn.setVisibility(GONE);
                }
            }
        }
    }

}
