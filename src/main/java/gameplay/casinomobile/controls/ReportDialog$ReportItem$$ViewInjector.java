/*
 * Binds the label TextView and the amount DecimalField of one ReportDialog row and clears them in
 * reset. Each view is looked up by id through the Finder, checked for null and cast. A missing id
 * throws IllegalStateException before any later field is set.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.DecimalField;

public class ReportDialog$ReportItem$$ViewInjector {

    /**
     * Fields annotated with {@link butterknife.InjectView} will have their
     * contents bound to views marked with the corresponding ID value.
     */
    public static void inject(ButterKnife.Finder finder, gameplay.casinomobile.controls.ReportDialog.ReportItem target, Object source) {
        // ReportItem calls ButterKnife.inject(this) right after inflating view_report_item, so
        // both ids must be in that layout.
        View view2131427472 = finder.findById(source, R.id.label);
        if (view2131427472 == null) {
            throw new IllegalStateException("Required view with id '2131427472' for field 'label' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.label = (TextView) view2131427472;
        View view2131427481 = finder.findById(source, R.id.amount);
        if (view2131427481 == null) {
            throw new IllegalStateException("Required view with id '2131427481' for field 'amount' was not found. If this view is optional add '@Optional' annotation.");
        }
        // ReportDialog writes to this field through setText and setDecimal, so it must be a
        // DecimalField.
        target.amount = (DecimalField) view2131427481;
    }

    /**
     * Reset fields annotated with {@link butterknife.InjectView} to null.
     */
    public static void reset(gameplay.casinomobile.controls.ReportDialog.ReportItem target) {
        target.label = null;
        target.amount = null;
    }

}
