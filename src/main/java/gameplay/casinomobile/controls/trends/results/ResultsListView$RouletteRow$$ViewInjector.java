/*
 * Binds a RouletteRow's round label and its red, black and green labels to its fields. Each view
 * is looked up through the Finder in source, null-checked, cast to TextView and assigned. The
 * first missing view throws IllegalStateException, leaving earlier fields set. reset nulls all
 * four fields again.
 */
package gameplay.casinomobile.controls.trends.results;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class ResultsListView$RouletteRow$$ViewInjector {
  /**
   * Lookups run round, red, black, then green, so a missing view only stops the ones after it;
   * every id must resolve to a TextView.
   */
  public static void inject(ButterKnife.Finder finder, final gameplay.casinomobile.controls.trends.results.ResultsListView.RouletteRow target, Object source) {
    View view;
    view = finder.findById(source, R.id.round_label);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427693' for field 'roundLabel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.roundLabel = (TextView) view;
    view = finder.findById(source, R.id.red_label);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427694' for field 'redLabel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.redLabel = (TextView) view;
    view = finder.findById(source, R.id.black_label);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427696' for field 'blackLabel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.blackLabel = (TextView) view;
    view = finder.findById(source, R.id.green_label);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427695' for field 'greenLabel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.greenLabel = (TextView) view;
  }

  /**
   * Clears all four fields, whatever order inject bound them in.
   */
  public static void reset(gameplay.casinomobile.controls.trends.results.ResultsListView.RouletteRow target) {
    target.roundLabel = null;
    target.redLabel = null;
    target.blackLabel = null;
    target.greenLabel = null;
  }
}
