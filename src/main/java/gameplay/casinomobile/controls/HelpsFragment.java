package gameplay.casinomobile.controls;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.ActionBar;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.events.CloseFragmentEvent;

import javax.inject.Inject;

/**
 * A two-page overlay that shows the screen's gestures: page 1 the swipe that opens the side menu,
 * page 2 the title bar and the swipe down that brings it back. Close posts CloseFragmentEvent,
 * like the title bar's close button, and remembers "do not show again".
 */
public class HelpsFragment extends Fragment {
    private static final String PREFS = "helps";
    private static final String KEY_DO_NOT_SHOW = "do_not_show";

    @Inject
    Bus mBus;

    HelpsView mView;

    /** False once the player ticked "do not show again". */
    public static boolean shouldShow(Context context) {
        return !context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_DO_NOT_SHOW, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((BaseActivity) getActivity()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_helps, container, false);
        mView = new HelpsView();
        ButterKnife.inject(mView, v);

        mView.page1.setVisibility(View.VISIBLE);
        mView.page2.setVisibility(View.GONE);
        mView.doNotShowCheckBox.setChecked(!shouldShow(getActivity()));

        final View.OnClickListener next = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mView.page1.setVisibility(View.GONE);
                mView.page2.setVisibility(View.VISIBLE);
            }
        };
        mView.nextButton.setOnClickListener(next);
        // A swipe to the left on the first page turns it like the next button.
        mView.page1.setOnTouchListener(new View.OnTouchListener() {
            private float downX;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) downX = event.getX();
                else if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && downX - event.getX() > 48 * getResources().getDisplayMetrics().density) next.onClick(v);
                return true;
            }
        });

        mView.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                        .putBoolean(KEY_DO_NOT_SHOW, mView.doNotShowCheckBox.isChecked()).commit();
                mBus.post(new CloseFragmentEvent());
            }
        });
        return v;
    }

    /** The views of the two pages, bound by ButterKnife. */
    static class HelpsView {
        RelativeLayout page1;
        RelativeLayout swipeMenu;
        ImageButton nextButton;
        RelativeLayout page2;
        ActionBar actionBar;
        RelativeLayout swipeDownMenu;
        ImageButton closeButton;
        CheckBox doNotShowCheckBox;
    }
}
