/*
 * Binds four ResultsPanel fields to views found by id under a source object: serverTime from
 * time_field, panelTitle from trends_panel_title, historiesList from histories and
 * threepictures_title from the view of the same name. Field names and ids differ, and the lookup
 * goes by id only. Views are found in this order, and the first missing one throws
 * IllegalStateException, leaving the later fields unset. Each cast throws ClassCastException if
 * the view has another type. reset sets all four fields to null.
 */
package gameplay.casinomobile.controls.trends;

import android.view.View;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class ResultsPanel$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final gameplay.casinomobile.controls.trends.ResultsPanel target, Object source) {
    View view;
    view = finder.findById(source, R.id.time_field);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427355' for field 'serverTime' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.serverTime = (gameplay.casinomobile.controls.textfields.TimeField) view;
    view = finder.findById(source, R.id.trends_panel_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427689' for field 'panelTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.panelTitle = (android.widget.TextView) view;
    view = finder.findById(source, R.id.histories);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427545' for field 'historiesList' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.historiesList = (gameplay.casinomobile.controls.trends.results.ResultsListView) view;
    view = finder.findById(source, R.id.threepictures_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427692' for field 'threepictures_title' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.threepictures_title = (android.widget.LinearLayout) view;
  }

  public static void reset(gameplay.casinomobile.controls.trends.ResultsPanel target) {
    target.serverTime = null;
    target.panelTitle = null;
    target.historiesList = null;
    target.threepictures_title = null;
  }
}
