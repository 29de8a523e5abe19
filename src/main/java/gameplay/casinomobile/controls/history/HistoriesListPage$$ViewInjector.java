/*
 * Wires the four views a HistoriesListPage needs by finding each id in source and assigning it to
 * the target's field: the search button, the start and end date fields and the history list.
 * Lookups run in that fixed order and stop at the first missing view with an
 * IllegalStateException, so fields after it stay unassigned. reset nulls all four fields.
 */
package gameplay.casinomobile.controls.history;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.DateField;

public class HistoriesListPage$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HistoriesListPage target, Object source) {
    View view;
    view = finder.findById(source, R.id.btn_search);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.btn_search
          + "' for field 'searchButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.searchButton = (ImageButton) view;
    view = finder.findById(source, R.id.start_date);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.start_date
          + "' for field 'startDate' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.startDate = (DateField) view;
    view = finder.findById(source, R.id.end_date);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.end_date
          + "' for field 'endDate' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.endDate = (DateField) view;
    view = finder.findById(source, R.id.histories);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.histories
          + "' for field 'historiesList' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast ties R.id.histories in the layout to a HistoriesListView; a view of any other type
    // there makes the cast throw ClassCastException.
    target.historiesList = (HistoriesListView) view;
  }

  /**
   * After this every field is null, so the page needs a fresh inject before it touches its views
   * again.
   */
  public static void reset(HistoriesListPage target) {
    target.searchButton = null;
    target.startDate = null;
    target.endDate = null;
    target.historiesList = null;
  }
}
