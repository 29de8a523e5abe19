/*
 * Binds a ColordiceRow's total label and three dice images to its fields. Each view is looked up
 * through the Finder in source, checked for null, cast and assigned in turn. A missing view throws
 * IllegalStateException at that point, leaving the fields bound before it already set. reset
 * clears the same four fields to undo the binding.
 */
package gameplay.casinomobile.controls.trends.results;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class ResultsListView$ColordiceRow$$ViewInjector {
  /**
   * The casts expect total_label to be a TextView and each dice id to be an ImageView; a view of
   * another type fails with ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final gameplay.casinomobile.controls.trends.results.ResultsListView.ColordiceRow target, Object source) {
    View view;
    view = finder.findById(source, R.id.total_label);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427523' for field 'totalLabel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.totalLabel = (TextView) view;
    view = finder.findById(source, R.id.dice1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427534' for field 'dice1' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dice1 = (ImageView) view;
    view = finder.findById(source, R.id.dice2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427535' for field 'dice2' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dice2 = (ImageView) view;
    view = finder.findById(source, R.id.dice3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427536' for field 'dice3' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dice3 = (ImageView) view;
  }

  /**
   * Sets every field that inject fills back to null.
   */
  public static void reset(gameplay.casinomobile.controls.trends.results.ResultsListView.ColordiceRow target) {
    target.totalLabel = null;
    target.dice1 = null;
    target.dice2 = null;
    target.dice3 = null;
  }
}
