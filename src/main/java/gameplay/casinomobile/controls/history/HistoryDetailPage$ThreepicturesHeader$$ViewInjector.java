/*
 * Binds the twelve views of a ThreepicturesHeader from view_history_detail_threepictures. inject
 * resolves each id through the ButterKnife Finder and throws IllegalStateException naming the
 * field when a lookup is null. Otherwise it casts the view to the field's type, and reset sets
 * every field back to null. Unlike the other header bindings it binds no result_icon; instead it
 * requires four label views and four card holders, one pair per hand. The four labels are looked
 * up before the four holders, so a missing holder fails after all labels are already set.
 */
package gameplay.casinomobile.controls.history;

import android.view.View;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class HistoryDetailPage$ThreepicturesHeader$$ViewInjector {
  /**
   * The p1 to p4 ids pair a label with a card holder for each hand. ThreepicturesHeader fills hand
   * i from the i-th '#'-separated segment of the row's cards, and the fourth label is prefixed
   * 'D:'.
   */
  public static void inject(ButterKnife.Finder finder, final gameplay.casinomobile.controls.history.HistoryDetailPage.ThreepicturesHeader target, Object source) {
    View view;
    // p1_cards_label is the first lookup, so a layout without it fails before any field is set.
    view = finder.findById(source, R.id.p1_cards_label);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427537' for field 'p1_cards_label' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.p1_cards_label = (android.widget.TextView) view;
    view = finder.findById(source, R.id.p2_cards_label);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427539' for field 'p2_cards_label' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.p2_cards_label = (android.widget.TextView) view;
    view = finder.findById(source, R.id.p3_cards_label);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427541' for field 'p3_cards_label' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.p3_cards_label = (android.widget.TextView) view;
    view = finder.findById(source, R.id.p4_cards_label);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427543' for field 'p4_cards_label' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.p4_cards_label = (android.widget.TextView) view;
    // The card holders are cast to the app's CardsHolder class, so each pN_cards id must be
    // declared with that class in the layout.
    view = finder.findById(source, R.id.p1_cards);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427538' for field 'p1_cards' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.p1_cards = (gameplay.casinomobile.controls.cards.CardsHolder) view;
    view = finder.findById(source, R.id.p2_cards);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427540' for field 'p2_cards' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.p2_cards = (gameplay.casinomobile.controls.cards.CardsHolder) view;
    view = finder.findById(source, R.id.p3_cards);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427542' for field 'p3_cards' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.p3_cards = (gameplay.casinomobile.controls.cards.CardsHolder) view;
    view = finder.findById(source, R.id.p4_cards);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427544' for field 'p4_cards' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.p4_cards = (gameplay.casinomobile.controls.cards.CardsHolder) view;
    // The shared bet number, game code, date and win/lose views are bound last, and win_lose must
    // be a DecimalField.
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
    view = finder.findById(source, R.id.win_lose);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427415' for field 'winLose' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.winLose = (gameplay.casinomobile.controls.textfields.DecimalField) view;
  }

  /**
   * Nulls all twelve fields, labels first and then card holders, in the same order inject used.
   */
  public static void reset(gameplay.casinomobile.controls.history.HistoryDetailPage.ThreepicturesHeader target) {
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
