/*
 * Binds a DragonTigerHeader's views from its inflated layout. Each required id is fetched through
 * the ButterKnife Finder, a null result throws IllegalStateException naming the field, and the
 * view is cast to the field's type. reset nulls the nine fields again. The header inflates the
 * baccarat layout, so the left and right card ids resolve to the same views that BaccaratHeader
 * names player and banker.
 */
package gameplay.casinomobile.controls.history;

import android.view.View;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class HistoryDetailPage$DragonTigerHeader$$ViewInjector {
  /**
   * The nine lookups run in field order. This binding does not require the dice view that the
   * baccarat binding looks up, so that view of the shared layout stays unbound here.
   */
  public static void inject(ButterKnife.Finder finder, final gameplay.casinomobile.controls.history.HistoryDetailPage.DragonTigerHeader target, Object source) {
    View view;
    view = finder.findById(source, R.id.result_icon);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427525' for field 'resultIcon' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.resultIcon = (android.widget.ImageView) view;
    // left_cards_label and left_cards become the dragon fields, which DragonTigerHeader fills from
    // the History row's player cards.
    view = finder.findById(source, R.id.left_cards_label);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427526' for field 'dragonCardsLabel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dragonCardsLabel = (android.widget.TextView) view;
    view = finder.findById(source, R.id.left_cards);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427527' for field 'dragonCards' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dragonCards = (gameplay.casinomobile.controls.cards.CardsHolder) view;
    // right_cards_label and right_cards become the tiger fields, which DragonTigerHeader fills
    // from the row's banker cards.
    view = finder.findById(source, R.id.right_cards_label);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427528' for field 'tigerCardsLabel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tigerCardsLabel = (android.widget.TextView) view;
    view = finder.findById(source, R.id.right_cards);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427529' for field 'tigerCards' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tigerCards = (gameplay.casinomobile.controls.cards.CardsHolder) view;
    view = finder.findById(source, R.id.bet_no);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427530' for field 'betNo' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.betNo = (android.widget.TextView) view;
    view = finder.findById(source, R.id.game_code);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427531' for field 'gameCode' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.gameCode = (android.widget.TextView) view;
    view = finder.findById(source, R.id.date);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427532' for field 'date' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.date = (android.widget.TextView) view;
    // winLose must be a DecimalField in the layout, since the cast to that class follows the null
    // check.
    view = finder.findById(source, R.id.win_lose);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427415' for field 'winLose' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.winLose = (gameplay.casinomobile.controls.textfields.DecimalField) view;
  }

  /**
   * Nulls each of the nine fields inject set. The target must not be null.
   */
  public static void reset(gameplay.casinomobile.controls.history.HistoryDetailPage.DragonTigerHeader target) {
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
