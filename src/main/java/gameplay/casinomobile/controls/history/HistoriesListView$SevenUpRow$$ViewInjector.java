/*
 * Binds the child views of a seven-up history row and clears them again. inject looks up nine ids
 * in the source with the ButterKnife finder, casts each view and assigns it to the row; reset
 * nulls the same nine fields. The ids and field names match the baccarat binding, except that
 * R.id.dice is not looked up because this row has no dice field.
 */
package gameplay.casinomobile.controls.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.CardsHolder;
import gameplay.casinomobile.controls.textfields.DecimalField;

public class HistoriesListView$SevenUpRow$$ViewInjector {
  /**
   * All lookups are required. A missing view throws an IllegalStateException with the field name,
   * after the earlier fields have already been set.
   */
  public static void inject(ButterKnife.Finder finder, final HistoriesListView.SevenUpRow target, Object source) {
    View view;
    view = finder.findById(source, R.id.result_icon);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427525' for field 'resultIcon' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.resultIcon = (ImageView) view;
    // As for baccarat, the left side of the shared card-game layout maps to the player fields and
    // the right side maps to the banker fields.
    view = finder.findById(source, R.id.left_cards_label);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427526' for field 'playerCardsLabel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.playerCardsLabel = (TextView) view;
    view = finder.findById(source, R.id.left_cards);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427527' for field 'playerCards' was not found. If this view is optional add '@Optional' annotation.");
    }
    // If the view under this id is not a CardsHolder, the cast fails with a ClassCastException.
    target.playerCards = (CardsHolder) view;
    view = finder.findById(source, R.id.right_cards_label);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427528' for field 'bankerCardsLabel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.bankerCardsLabel = (TextView) view;
    view = finder.findById(source, R.id.right_cards);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427529' for field 'bankerCards' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.bankerCards = (CardsHolder) view;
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
    // win_lose is cast to DecimalField, the view that receives the row's win/lose amount.
    view = finder.findById(source, R.id.win_lose);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427415' for field 'winLose' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.winLose = (DecimalField) view;
  }

  /**
   * Resets all nine bound fields to null.
   */
  public static void reset(HistoriesListView.SevenUpRow target) {
    target.resultIcon = null;
    target.playerCardsLabel = null;
    target.playerCards = null;
    target.bankerCardsLabel = null;
    target.bankerCards = null;
    target.betNo = null;
    target.gameCode = null;
    target.date = null;
    target.winLose = null;
  }
}
