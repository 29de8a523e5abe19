/*
 * Binds the nine child views of a dragon-tiger history row and clears them again. inject reads
 * each id from the source through the ButterKnife finder, casts it to the field type and assigns
 * it; reset nulls the same fields. The row shares the card-game layout with the baccarat and
 * seven-up rows. The left card views become the dragon fields and the right ones become the tiger
 * fields.
 */
package gameplay.casinomobile.controls.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.CardsHolder;
import gameplay.casinomobile.controls.textfields.DecimalField;

public class HistoriesListView$DragonTigerRow$$ViewInjector {
  /**
   * All lookups are required and happen in order. The first missing id throws an
   * IllegalStateException, so earlier fields stay bound and later ones are not assigned.
   */
  public static void inject(ButterKnife.Finder finder, final HistoriesListView.DragonTigerRow target, Object source) {
    View view;
    view = finder.findById(source, R.id.result_icon);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427525' for field 'resultIcon' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.resultIcon = (ImageView) view;
    // These are the same left-side ids that the baccarat row binds to its player fields; only the
    // field names differ.
    view = finder.findById(source, R.id.left_cards_label);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427526' for field 'dragonCardsLabel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dragonCardsLabel = (TextView) view;
    view = finder.findById(source, R.id.left_cards);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427527' for field 'dragonCards' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dragonCards = (CardsHolder) view;
    // The right side of the shared layout is used for the tiger hand, where baccarat puts the
    // banker hand.
    view = finder.findById(source, R.id.right_cards_label);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427528' for field 'tigerCardsLabel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tigerCardsLabel = (TextView) view;
    view = finder.findById(source, R.id.right_cards);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427529' for field 'tigerCards' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tigerCards = (CardsHolder) view;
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
    // Unlike the baccarat binding, this one ends at win_lose and does not look up R.id.dice.
    view = finder.findById(source, R.id.win_lose);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427415' for field 'winLose' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.winLose = (DecimalField) view;
  }

  /**
   * Clears all nine fields that inject set.
   */
  public static void reset(HistoriesListView.DragonTigerRow target) {
    target.resultIcon = null;
    target.dragonCardsLabel = null;
    target.dragonCards = null;
    target.tigerCardsLabel = null;
    target.tigerCards = null;
    target.betNo = null;
    target.gameCode = null;
    target.date = null;
    target.winLose = null;
  }
}
