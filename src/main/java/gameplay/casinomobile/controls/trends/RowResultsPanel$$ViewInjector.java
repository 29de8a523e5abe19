/*
 * Binds the histories list of a RowResultsPanel to the view found by id in the source, failing
 * fast with IllegalStateException when that view is absent; reset drops the reference again.
 */
package gameplay.casinomobile.controls.trends;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class RowResultsPanel$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RowResultsPanel target, Object source) {
    View view;
    view = finder.findById(source, R.id.histories);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427545' for field 'historiesList' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.historiesList = (LinearLayout) view;
  }

  public static void reset(RowResultsPanel target) {
    target.historiesList = null;
  }
}
