/*
 * Binds the five common views of a roulette history row and clears them again. inject fetches each
 * id through the ButterKnife finder and casts it onto the row's field, and reset nulls them. The
 * tambola row inflates the same roulette layout and binds exactly the same ids.
 */
package gameplay.casinomobile.controls.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.DecimalField;

public class HistoriesListView$RouletteRow$$ViewInjector {
  /**
   * Each lookup is required. The first absent view throws an IllegalStateException, and the
   * remaining fields are left unassigned.
   */
  public static void inject(ButterKnife.Finder finder, final HistoriesListView.RouletteRow target, Object source) {
    View view;
    // result_icon receives the drawable for the winning number, which the row picks by name.
    view = finder.findById(source, R.id.result_icon);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427525' for field 'resultIcon' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.resultIcon = (ImageView) view;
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
  }

  /**
   * Clears the five fields in the same order that inject set them.
   */
  public static void reset(HistoriesListView.RouletteRow target) {
    target.resultIcon = null;
    target.betNo = null;
    target.gameCode = null;
    target.date = null;
    target.winLose = null;
  }
}
