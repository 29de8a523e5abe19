/*
 * Binds the twelve child views of a three-pictures history row and clears them again. inject first
 * looks up four labels and four card holders through the ButterKnife finder. It then looks up the
 * bet number, code, date and win/lose views, casting each view to its field type. reset nulls the
 * same twelve fields. The row fills hand slots 1 to 4 from the four '#'-separated segments of the
 * card string, so the layout needs all four label and holder pairs.
 */
package gameplay.casinomobile.controls.history;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.CardsHolder;
import gameplay.casinomobile.controls.textfields.DecimalField;

public class HistoriesListView$ThreepicturesRow$$ViewInjector {
  /**
   * Lookups are required and run in order. The first absent id throws an IllegalStateException:
   * the fields before it stay set and the fields after it are not assigned.
   */
  public static void inject(ButterKnife.Finder finder, final HistoriesListView.ThreepicturesRow target, Object source) {
    View view;
    // All four labels are bound before any card holder, whereas the two-hand rows bind each label
    // next to its cards.
    view = finder.findById(source, R.id.p1_cards_label);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427537' for field 'p1_cards_label' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.p1_cards_label = (TextView) view;
    view = finder.findById(source, R.id.p2_cards_label);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427539' for field 'p2_cards_label' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.p2_cards_label = (TextView) view;
    view = finder.findById(source, R.id.p3_cards_label);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427541' for field 'p3_cards_label' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.p3_cards_label = (TextView) view;
    view = finder.findById(source, R.id.p4_cards_label);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427543' for field 'p4_cards_label' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.p4_cards_label = (TextView) view;
    // The card holders receive the parsed cards of segments 0 to 3. p4 holds the last segment,
    // which the row labels "D".
    view = finder.findById(source, R.id.p1_cards);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427538' for field 'p1_cards' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.p1_cards = (CardsHolder) view;
    view = finder.findById(source, R.id.p2_cards);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427540' for field 'p2_cards' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.p2_cards = (CardsHolder) view;
    view = finder.findById(source, R.id.p3_cards);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427542' for field 'p3_cards' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.p3_cards = (CardsHolder) view;
    view = finder.findById(source, R.id.p4_cards);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427544' for field 'p4_cards' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.p4_cards = (CardsHolder) view;
    // The remaining ids are the four that every history row binds: bet number, game code, date and
    // win/lose.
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
   * Clears all twelve fields in the order that inject assigned them.
   */
  public static void reset(HistoriesListView.ThreepicturesRow target) {
    target.p1_cards_label = null;
    target.p2_cards_label = null;
    target.p3_cards_label = null;
    target.p4_cards_label = null;
    target.p1_cards = null;
    target.p2_cards = null;
    target.p3_cards = null;
    target.p4_cards = null;
    target.betNo = null;
    target.gameCode = null;
    target.date = null;
    target.winLose = null;
  }
}
