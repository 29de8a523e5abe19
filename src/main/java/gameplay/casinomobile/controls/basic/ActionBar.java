/*
 * Custom title bar that inflates its own layout, binds its buttons and title through ButterKnife,
 * and turns button taps into events on an Otto bus. Outside edit mode the constructor casts the
 * Context to BaseActivity to fill the bus field, so the view has to be created with such an
 * activity as its context. Only the menu, close and refresh buttons get listeners here; hide and
 * home are bound but receive no listener in this class.
 */
package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.events.CloseFragmentEvent;
import gameplay.casinomobile.events.OpenMenuEvent;
import gameplay.casinomobile.events.RefreshFragmentEvent;

import javax.inject.Inject;

public class ActionBar extends RelativeLayout {
    /**
     * Filled by BaseActivity.inject in the constructor; it stays null in the layout editor, where
     * none of the listeners that use it are set.
     */
    @Inject
    Bus bus;
    @InjectView(R.id.btn_menu)
    public ImageButton menuButton;
    @InjectView(R.id.title)
    public TextView title;
    @InjectView(R.id.btn_close)
    public ImageButton closeButton;

    @InjectView(R.id.btn_refresh)
    public ImageButton refreshButton;

    @InjectView(R.id.btn_hide)
    public ImageButton hideButton;

    @InjectView(R.id.btn_home)
    public ImageButton homeButton;

    public ActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come before ButterKnife.inject, because the bound ids exist only once
        // view_actionbar has been added under this view.
        inflate(context, R.layout.view_actionbar, this);
        ButterKnife.inject(this);

        // The layout editor preview runs without a BaseActivity, so the cast and the bus wiring
        // are skipped there.
        if (!isInEditMode()) {
            ((BaseActivity) context).inject(this);

            menuButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap posts a new event instance; subscribers registered on the same bus
                    // decide what happens next.
                    bus.post(new OpenMenuEvent());
                }
            });
            closeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    bus.post(new CloseFragmentEvent());
                }
            });
            refreshButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    bus.post(new RefreshFragmentEvent());
                }
            });
        }

    }

}
