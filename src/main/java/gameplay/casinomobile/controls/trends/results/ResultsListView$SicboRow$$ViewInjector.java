/*
 * Binds a SicboRow's total label and three dice images through the Finder in source. Each view is
 * null-checked, cast and assigned in order. The first missing view throws IllegalStateException,
 * leaving fields bound before it set. reset nulls all four fields again.
 */
package gameplay.casinomobile.controls.trends.results;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class ResultsListView$SicboRow$$ViewInjector {
  /**
   * total_label must be a TextView and the three dice ids ImageViews, or the cast throws
   * ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final gameplay.casinomobile.controls.trends.results.ResultsListView.SicboRow target, Object source) {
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
   * Clears exactly the fields that inject fills.
   */
  public static void reset(gameplay.casinomobile.controls.trends.results.ResultsListView.SicboRow target) {
    target.totalLabel = null;
    target.dice1 = null;
    target.dice2 = null;
    target.dice3 = null;
  }
}
