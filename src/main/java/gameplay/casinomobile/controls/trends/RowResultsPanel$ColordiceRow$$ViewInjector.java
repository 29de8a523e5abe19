/*
 * Wires a ColordiceRow's total label and three dice images to views found by id in the source.
 * Each lookup is checked in turn before its field is set, and reset clears all four references.
 */
package gameplay.casinomobile.controls.trends;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class RowResultsPanel$ColordiceRow$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RowResultsPanel.ColordiceRow target, Object source) {
    View view;
    view = finder.findById(source, R.id.total_label);
    // A missing view aborts the binding here, so fields later in the sequence stay unset; the row
    // layout must contain every one of these ids.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427523' for field 'totalLabel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.totalLabel = (TextView) view;
    view = finder.findById(source, R.id.dice1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427534' for field 'dice1' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The casts assume each id is an ImageView in the row layout; any other view type there throws
    // ClassCastException.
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
   * Nulls all four fields so the row stops holding its views; using them afterwards would throw
   * NullPointerException until inject runs again.
   */
  public static void reset(RowResultsPanel.ColordiceRow target) {
    target.totalLabel = null;
    target.dice1 = null;
    target.dice2 = null;
    target.dice3 = null;
  }
}
