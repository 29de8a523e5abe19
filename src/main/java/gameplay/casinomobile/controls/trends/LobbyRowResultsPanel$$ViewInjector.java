/*
 * Binds LobbyRowResultsPanel's historiesList to the LinearLayout with id historiesList under the
 * source, throwing if it is absent. reset nulls the field.
 */
package gameplay.casinomobile.controls.trends;

import android.view.View;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class LobbyRowResultsPanel$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final gameplay.casinomobile.controls.trends.LobbyRowResultsPanel target, Object source) {
    View view;
    view = finder.findById(source, R.id.historiesList);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427560' for field 'historiesList' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.historiesList = (android.widget.LinearLayout) view;
  }

  public static void reset(gameplay.casinomobile.controls.trends.LobbyRowResultsPanel target) {
    target.historiesList = null;
  }
}
