/*
 * Binds the two views a LimitSelector needs, a Spinner under limit_picker and a ListView under
 * bet_type_limits, and clears them in reset. inject looks each one up through the Finder, casts it
 * and assigns it. It throws IllegalStateException at the first id that is not found.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class LimitSelector$$ViewInjector {

    /**
     * Fields annotated with {@link butterknife.InjectView} will have their
     * contents bound to views marked with the corresponding ID value.
     */
    public static void inject(ButterKnife.Finder finder, gameplay.casinomobile.controls.LimitSelector target, Object source) {
        // If this lookup fails, nothing is assigned. If the second lookup fails, limitPicker is
        // already set.
        View view2131427393 = finder.findById(source, R.id.limit_picker);
        if (view2131427393 == null) {
            throw new IllegalStateException("Required view with id '2131427393' for field 'limitPicker' was not found. If this view is optional add '@Optional' annotation.");
        }
        // A view of another type under this id throws ClassCastException instead.
        target.limitPicker = (Spinner) view2131427393;
        View view2131427394 = finder.findById(source, R.id.bet_type_limits);
        if (view2131427394 == null) {
            throw new IllegalStateException("Required view with id '2131427394' for field 'betTypeLimits' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.betTypeLimits = (ListView) view2131427394;
    }

    /**
     * Reset fields annotated with {@link butterknife.InjectView} to null.
     */
    public static void reset(gameplay.casinomobile.controls.LimitSelector target) {
        // Nulls both fields that inject sets.
        target.limitPicker = null;
        target.betTypeLimits = null;
    }

}
