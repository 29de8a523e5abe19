/*
 * Binds DragonTigerGame's view fields from a view source through ButterKnife's Finder, and clears
 * them again. inject first runs the base Game binding, then looks up four views and fails fast
 * with IllegalStateException when any is absent. reset mirrors this order: it clears the base
 * fields first, then these four.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.PointCounter;
import gameplay.casinomobile.controls.cards.FullCardsHolder;

public class DragonTigerGame$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final gameplay.casinomobile.controls.DragonTigerGame target, Object source) {
    Game$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findById(source, R.id.dragon_counter);
    if (view == null) {
      // Each of the four lookups is mandatory, and the thrown message names the field whose view
      // was not found.
      throw new IllegalStateException("Required view with id '2131427380' for field 'dragonCounter' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the view under this id is not a PointCounter.
    target.dragonCounter = (PointCounter) view;
    view = finder.findById(source, R.id.tiger_counter);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427379' for field 'tigerCounter' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tigerCounter = (PointCounter) view;
    view = finder.findById(source, R.id.cards_panel);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427354' for field 'cardsPanel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.cardsPanel = (RelativeLayout) view;
    view = finder.findById(source, R.id.cards_holder);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427356' for field 'cardsHolder' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.cardsHolder = (FullCardsHolder) view;
  }

  public static void reset(gameplay.casinomobile.controls.DragonTigerGame target) {
    Game$$ViewInjector.reset(target);

    // Nulling the fields drops the target's references to the views, so none of them is reachable
    // through the game afterwards.
    target.dragonCounter = null;
    target.tigerCounter = null;
    target.cardsPanel = null;
    target.cardsHolder = null;
  }
}
