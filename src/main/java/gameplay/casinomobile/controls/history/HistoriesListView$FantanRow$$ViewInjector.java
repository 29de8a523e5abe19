/*
 * Binds the eight child views of a fan-tan history row and clears them again. inject looks up each
 * id in the source through the ButterKnife finder, casts it and stores it on the row; reset nulls
 * the same fields. The fantan layout must provide the fan and dice images as well as the total,
 * result icon, bet number, code, date and win/lose views.
 */
package gameplay.casinomobile.controls.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.DecimalField;

public class HistoriesListView$FantanRow$$ViewInjector {
  /**
   * A missing id throws an IllegalStateException that names the field. The fields looked up before
   * it stay assigned.
   */
  public static void inject(ButterKnife.Finder finder, final HistoriesListView.FantanRow target, Object source) {
    View view;
    // The row sets result_icon only for tie or small results.
    view = finder.findById(source, R.id.result_icon);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427525' for field 'resultIcon' was not found. If this view is optional add '@Optional' annotation.");
    }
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
    // fan receives the drawable chosen from the result's fan value. dice receives the lucky-number
    // image, which the row sets only for numbers 1 to 12.
    view = finder.findById(source, R.id.fan);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427533' for field 'fan' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.fan = (ImageView) view;
    view = finder.findById(source, R.id.dice);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427522' for field 'dice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dice = (ImageView) view;
  }

  /**
   * Nulls all eight fields that inject assigned.
   */
  public static void reset(HistoriesListView.FantanRow target) {
    target.resultIcon = null;
    target.totalLabel = null;
    target.betNo = null;
    target.gameCode = null;
    target.date = null;
    target.winLose = null;
    target.fan = null;
    target.dice = null;
  }
}
