/*
 * Binds the child views of a baccarat history row to the row's fields, and can clear them again.
 * inject looks up ten ids in the given source through the ButterKnife finder. It casts each view
 * to its field's type and stores it on the target; reset sets the same ten fields back to null.
 * The row's layout must already be inflated when inject runs. Every lookup is required, and an
 * absent view stops the method with an IllegalStateException that names the field.
 */
package gameplay.casinomobile.controls.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.CardsHolder;
import gameplay.casinomobile.controls.textfields.DecimalField;

public class HistoriesListView$BaccaratRow$$ViewInjector {
  /**
   * Lookups run in field order. If one id is missing, the fields assigned before it stay set and
   * the later ones keep their previous values. A view whose class differs from the field type
   * fails its cast with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final HistoriesListView.BaccaratRow target, Object source) {
    View view;
    view = finder.findById(source, R.id.result_icon);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427525' for field 'resultIcon' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.resultIcon = (ImageView) view;
    // The left card views of the shared card-game layout feed the player fields, and the right
    // ones feed the banker fields.
    view = finder.findById(source, R.id.left_cards_label);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427526' for field 'playerCardsLabel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.playerCardsLabel = (TextView) view;
    view = finder.findById(source, R.id.left_cards);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427527' for field 'playerCards' was not found. If this view is optional add '@Optional' annotation.");
    }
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
    view = finder.findById(source, R.id.win_lose);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427415' for field 'winLose' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.winLose = (DecimalField) view;
    // Of the three rows that share the card-game layout, only this one looks up R.id.dice. That
    // layout must therefore provide it, even though the dragon-tiger and seven-up rows never read
    // it.
    view = finder.findById(source, R.id.dice);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427522' for field 'dice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dice = (ImageView) view;
  }

  /**
   * Drops each reference taken by inject so the views are no longer reachable through these
   * fields. Calling it twice has the same result as calling it once.
   */
  public static void reset(HistoriesListView.BaccaratRow target) {
    target.resultIcon = null;
    target.playerCardsLabel = null;
    target.playerCards = null;
    target.bankerCardsLabel = null;
    target.bankerCards = null;
    target.betNo = null;
    target.gameCode = null;
    target.date = null;
    target.winLose = null;
    target.dice = null;
  }
}
