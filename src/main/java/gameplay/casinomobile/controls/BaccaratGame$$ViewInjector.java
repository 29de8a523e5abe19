/*
 * Binds the baccarat table's views: inject first lets Game$$ViewInjector bind the shared Game
 * fields, then looks up five baccarat views on the same source and casts each to its type; reset
 * clears in the same order, Game's fields first.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.PointCounter;
import gameplay.casinomobile.controls.cards.FullCardsHolder;

/**
 * Binds BaccaratGame's views after Game's. Written by hand in the generated form, because
 * annotation processing is off. player_counter, banker_counter and summary have no pinned number,
 * so their messages name R's value.
 */
public class BaccaratGame$$ViewInjector {
  /**
   * The target is typed as BaccaratGame, so subclasses such as BaccaratSuper98Game can pass
   * themselves here and get both Game's and these bindings.
   */
  public static void inject(ButterKnife.Finder finder, final gameplay.casinomobile.controls.BaccaratGame target, Object source) {
    // If a Game view is missing, this throws before any baccarat field is touched.
    Game$$ViewInjector.inject(finder, target, source);

    // Each lookup below stores its view before the next one runs, so a failure partway leaves the
    // earlier fields set.
    View view;
    view = finder.findById(source, R.id.cards_panel);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427354' for field 'cardsPanel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.cardsPanel = (RelativeLayout) view;
    view = finder.findById(source, R.id.cards_holder);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427356' for field 'cardsHolder' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The view under cards_holder must be a FullCardsHolder; any other type throws
    // ClassCastException on this cast.
    target.cardsHolder = (FullCardsHolder) view;
    view = finder.findById(source, R.id.player_counter);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.player_counter + "' for field 'playerCounter' was not found. If this view is optional add '@Optional' annotation.");
    }
    // player_counter and banker_counter are both cast to PointCounter, so the layout must use that
    // class for each.
    target.playerCounter = (PointCounter) view;
    view = finder.findById(source, R.id.banker_counter);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.banker_counter + "' for field 'bankerCounter' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.bankerCounter = (PointCounter) view;
    view = finder.findById(source, R.id.summary);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.summary + "' for field 'summary' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Summary comes from this same package, so it needs no import.
    target.summary = (Summary) view;
  }

  /**
   * Clears Game's fields as well as the five below, so calling only this undoes all of inject.
   */
  public static void reset(gameplay.casinomobile.controls.BaccaratGame target) {
    Game$$ViewInjector.reset(target);

    target.cardsPanel = null;
    target.cardsHolder = null;
    target.playerCounter = null;
    target.bankerCounter = null;
    target.summary = null;
  }
}
