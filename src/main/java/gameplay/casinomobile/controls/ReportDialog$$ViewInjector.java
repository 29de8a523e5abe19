/*
 * Binds the search button and the two date fields of a ReportDialog and clears them in reset. Each
 * view is looked up by id through the Finder and stored in the matching field. The lookups run in
 * the order search, start, end, and the first id that is missing throws IllegalStateException, so
 * the views found before it stay assigned.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.DateField;

public class ReportDialog$$ViewInjector {

    /**
     * Fields annotated with {@link butterknife.InjectView} will have their
     * contents bound to views marked with the corresponding ID value.
     */
    public static void inject(ButterKnife.Finder finder, gameplay.casinomobile.controls.ReportDialog target, Object source) {
        // ReportDialog calls ButterKnife.inject(this, v) with the view that onCreateView inflated,
        // so the lookups run against that view.
        View view2131427470 = finder.findById(source, R.id.btn_search);
        if (view2131427470 == null) {
            throw new IllegalStateException("Required view with id '2131427470' for field 'searchButton' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.searchButton = (ImageButton) view2131427470;
        View view2131427468 = finder.findById(source, R.id.start_date);
        if (view2131427468 == null) {
            throw new IllegalStateException("Required view with id '2131427468' for field 'startDate' was not found. If this view is optional add '@Optional' annotation.");
        }
        // Both date fields must be DateField instances. ReportDialog calls prepare,
        // toStartOfDayMillis and toEndOfDayMillis on them.
        target.startDate = (DateField) view2131427468;
        View view2131427469 = finder.findById(source, R.id.end_date);
        if (view2131427469 == null) {
            throw new IllegalStateException("Required view with id '2131427469' for field 'endDate' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.endDate = (DateField) view2131427469;
    }

    /**
     * Reset fields annotated with {@link butterknife.InjectView} to null.
     */
    public static void reset(gameplay.casinomobile.controls.ReportDialog target) {
        // After this, the dialog's click listeners and onStart would hit null fields if they ran
        // again without a new inject.
        target.searchButton = null;
        target.startDate = null;
        target.endDate = null;
    }

}
