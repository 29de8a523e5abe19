/*
 * Binds the nine child views of a color-dice history row to its fields, and later clears them.
 * inject fetches each id from the source through the ButterKnife finder, casts it and stores it;
 * reset nulls the same nine fields. The row inflates the sicbo layout before binding, so that
 * layout must contain every id looked up here, including the three dice slots.
 */
package gameplay.casinomobile.controls.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.DecimalField;

public class HistoriesListView$ColordiceRow$$ViewInjector {
  /**
   * Each lookup is mandatory. A missing id throws an IllegalStateException that names the field.
   * Fields already assigned stay in place, and the rest are not touched.
   */
  public static void inject(ButterKnife.Finder finder, final HistoriesListView.ColordiceRow target, Object source) {
    View view;
    view = finder.findById(source, R.id.result_icon);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427525' for field 'resultIcon' was not found. If this view is optional add '@Optional' annotation.");
    }
    // If the layout puts another widget class under result_icon, the cast to ImageView fails with
    // a ClassCastException.
    target.resultIcon = (ImageView) view;
    view = finder.findById(source, R.id.total_label);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427523' for field 'totalLabel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.totalLabel = (TextView) view;
    view = finder.findById(source, R.id.bet_no);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427530' for field 'betNo' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.betNo = (TextView) view;
    view = finder.findById(source, R.id.game_code);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427531' for field 'gameCode' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.gameCode = (TextView) view;
    view = finder.findById(source, R.id.date);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427532' for field 'date' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.date = (TextView) view;
    view = finder.findById(source, R.id.win_lose);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427415' for field 'winLose' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.winLose = (DecimalField) view;
    // dice1 to dice3 are bound by separate ids, and the row fills them in this order from die
    // positions 0, 1 and 2 of the parsed result.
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
   * Sets each bound field back to null and leaves the view objects themselves untouched.
   */
  public static void reset(HistoriesListView.ColordiceRow target) {
    target.resultIcon = null;
    target.totalLabel = null;
    target.betNo = null;
    target.gameCode = null;
    target.date = null;
    target.winLose = null;
    target.dice1 = null;
    target.dice2 = null;
    target.dice3 = null;
  }
}
