package gameplay.casinomobile.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import gameplay.casinomobile.R;

/**
 * The table's action buttons. Game and GameFragment attach the listeners; this view only switches
 * the bet buttons (cancel, rebet, undo, confirm) on while betting is open. The layout is a merge,
 * so buttonGroup and btn_confirm sit directly in this RelativeLayout, as Game's side switch needs.
 * btnVideo's selected state means the video is off.
 */
public class RightPanel extends RelativeLayout {
    @InjectView(R.id.btn_refresh) public ImageButton btnRefresh;
    @InjectView(R.id.btn_exit_to_lobby) public ImageButton btnExitToLobby;
    @InjectView(R.id.btn_cancel) public ImageButton btnCancel;
    @InjectView(R.id.btn_rebet) public ImageButton btnRebet;
    @InjectView(R.id.btn_confirm) public ImageButton btnConfirm;
    @InjectView(R.id.btn_undo) public ImageButton btnUndo;
    @InjectView(R.id.btn_video) public ImageButton btnVideo;

    public RightPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_right_panel, this);
        ButterKnife.inject(this);
        disable();
    }

    public void enable() {
        setBetButtons(true);
    }

    public void disable() {
        setBetButtons(false);
    }

    /**
     * Disabled buttons are dimmed, as their images have no disabled state.
     */
    private void setBetButtons(boolean enabled) {
        for (ImageButton button : new ImageButton[] {btnCancel, btnRebet, btnUndo, btnConfirm}) {
            button.setEnabled(enabled);
            button.setAlpha(enabled ? 1f : 0.4f);
        }
    }
}
