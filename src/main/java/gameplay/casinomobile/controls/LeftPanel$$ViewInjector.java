/*
 * Binds the three child views a LeftPanel needs and clears them again. inject looks each view up
 * by resource id through the given Finder, casts it and stores it in the matching public field. It
 * checks the ids in turn and throws IllegalStateException at the first one not found, so fields
 * assigned before that point stay set and later ones keep their old values. reset nulls the same
 * three fields.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.ChipsPicker;

public class LeftPanel$$ViewInjector {

    /**
     * Fields annotated with {@link butterknife.InjectView} will have their
     * contents bound to views marked with the corresponding ID value.
     */
    public static void inject(ButterKnife.Finder finder, gameplay.casinomobile.controls.LeftPanel target, Object source) {
        // LeftPanel's constructor calls ButterKnife.inject(this) after inflating, so these ids
        // must exist in whichever of its two layouts was inflated.
        View view2131427397 = finder.findById(source, R.id.btn_menu);
        if (view2131427397 == null) {
            throw new IllegalStateException("Required view with id '2131427397' for field 'menuButton' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The cast expects an ImageButton under btn_menu; another widget type there fails with
        // ClassCastException, not with the message above.
        target.menuButton = (ImageButton) view2131427397;
        View view2131427548 = finder.findById(source, R.id.chips_picker);
        if (view2131427548 == null) {
            throw new IllegalStateException("Required view with id '2131427548' for field 'chipsPicker' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.chipsPicker = (ChipsPicker) view2131427548;
        View view2131427549 = finder.findById(source, R.id.chipSelection);
        if (view2131427549 == null) {
            throw new IllegalStateException("Required view with id '2131427549' for field 'chipSelection' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.chipSelection = (ImageView) view2131427549;
    }

    /**
     * Reset fields annotated with {@link butterknife.InjectView} to null.
     */
    public static void reset(gameplay.casinomobile.controls.LeftPanel target) {
        // Drops exactly the fields inject assigned, so the panel no longer holds its child views.
        target.menuButton = null;
        target.chipsPicker = null;
        target.chipSelection = null;
    }

}
