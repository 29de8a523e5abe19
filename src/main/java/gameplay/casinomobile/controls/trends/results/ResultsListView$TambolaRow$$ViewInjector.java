/*
 * Binds a TambolaRow's round label, dice image and element label through the Finder in source.
 * Each view is null-checked, cast and assigned in turn. The first missing view throws
 * IllegalStateException, leaving earlier fields set. reset nulls the same three fields.
 */
package gameplay.casinomobile.controls.trends.results;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class ResultsListView$TambolaRow$$ViewInjector {
  /**
   * round_label and element_label must be TextViews and dice an ImageView for the casts to
   * succeed.
   */
  public static void inject(ButterKnife.Finder finder, final gameplay.casinomobile.controls.trends.results.ResultsListView.TambolaRow target, Object source) {
    View view;
    view = finder.findById(source, R.id.round_label);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427693' for field 'roundLabel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.roundLabel = (TextView) view;
    view = finder.findById(source, R.id.dice);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427522' for field 'dice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dice = (ImageView) view;
    view = finder.findById(source, R.id.element_label);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427697' for field 'elementLabel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.elementLabel = (TextView) view;
  }

  /**
   * Clears the three fields bound by inject.
   */
  public static void reset(gameplay.casinomobile.controls.trends.results.ResultsListView.TambolaRow target) {
    target.roundLabel = null;
    target.dice = null;
    target.elementLabel = null;
  }
}
