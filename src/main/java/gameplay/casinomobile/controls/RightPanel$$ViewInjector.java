/*
 * Binds the seven ImageButtons of a RightPanel and clears them in reset. These are refresh, exit
 * to lobby, cancel, rebet, confirm, undo and video. inject looks each id up through the Finder,
 * throws IllegalStateException naming the field if the view is missing, then casts and assigns it.
 * The checks run one id at a time, so a missing id leaves the buttons before it assigned and the
 * buttons after it untouched.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class RightPanel$$ViewInjector {

    /**
     * Fields annotated with {@link butterknife.InjectView} will have their
     * contents bound to views marked with the corresponding ID value.
     */
    public static void inject(ButterKnife.Finder finder, gameplay.casinomobile.controls.RightPanel target, Object source) {
        // Every lookup in this method follows the same pattern: find by id, fail on null, then
        // cast to ImageButton.
        View view2131427398 = finder.findById(source, R.id.btn_refresh);
        if (view2131427398 == null) {
            throw new IllegalStateException("Required view with id '2131427398' for field 'btnRefresh' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.btnRefresh = (ImageButton) view2131427398;
        // The lookup order follows the field order below, not the order of the ids.
        View view2131427589 = finder.findById(source, R.id.btn_exit_to_lobby);
        if (view2131427589 == null) {
            throw new IllegalStateException("Required view with id '2131427589' for field 'btnExitToLobby' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.btnExitToLobby = (ImageButton) view2131427589;
        View view2131427590 = finder.findById(source, R.id.btn_cancel);
        if (view2131427590 == null) {
            throw new IllegalStateException("Required view with id '2131427590' for field 'btnCancel' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.btnCancel = (ImageButton) view2131427590;
        View view2131427587 = finder.findById(source, R.id.btn_rebet);
        if (view2131427587 == null) {
            throw new IllegalStateException("Required view with id '2131427587' for field 'btnRebet' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.btnRebet = (ImageButton) view2131427587;
        // Confirm is looked up after rebet and cancel. If btn_confirm is missing, btnRefresh,
        // btnExitToLobby, btnCancel and btnRebet are already assigned when the exception is
        // thrown.
        View view2131427592 = finder.findById(source, R.id.btn_confirm);
        if (view2131427592 == null) {
            throw new IllegalStateException("Required view with id '2131427592' for field 'btnConfirm' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.btnConfirm = (ImageButton) view2131427592;
        View view2131427591 = finder.findById(source, R.id.btn_undo);
        if (view2131427591 == null) {
            throw new IllegalStateException("Required view with id '2131427591' for field 'btnUndo' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.btnUndo = (ImageButton) view2131427591;
        View view2131427585 = finder.findById(source, R.id.btn_video);
        if (view2131427585 == null) {
            throw new IllegalStateException("Required view with id '2131427585' for field 'btnVideo' was not found. If this view is optional add '@Optional' annotation.");
        }
        // A view under btn_video that is not an ImageButton throws ClassCastException here, after
        // the other six fields are set.
        target.btnVideo = (ImageButton) view2131427585;
    }

    /**
     * Reset fields annotated with {@link butterknife.InjectView} to null.
     */
    public static void reset(gameplay.casinomobile.controls.RightPanel target) {
        // Nulls all seven fields that inject assigns, in the same order.
        target.btnRefresh = null;
        target.btnExitToLobby = null;
        target.btnCancel = null;
        target.btnRebet = null;
        target.btnConfirm = null;
        target.btnUndo = null;
        target.btnVideo = null;
    }

}
