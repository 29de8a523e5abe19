/*
 * Binds the dice-game layout's views onto a GameWithDice. inject first runs the Game binder for
 * the shared fields, then looks up four more views by id, casts each one to its field's type and
 * throws IllegalStateException naming the field when a view is missing. reset calls the Game reset
 * and sets the same four fields back to null.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class GameWithDice$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final gameplay.casinomobile.controls.GameWithDice target, Object source) {
    // Shared Game fields are bound first, so a missing shared view fails before the dice-specific
    // lookups run.
    Game$$ViewInjector.inject(finder, target, source);

    // One local is reused for every lookup; each result is checked for null before the cast.
    View view;
    view = finder.findById(source, R.id.container);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427372' for field 'container' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.container = (LinearLayout) view;
    view = finder.findById(source, R.id.video_placeholder);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427358' for field 'videoPlaceholder' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.videoPlaceholder = (Space) view;
    view = finder.findById(source, R.id.betarea_placeholder);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427377' for field 'betareaPlaceholder' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.betareaPlaceholder = (Space) view;
    // The desk field is bound from the virtual_panel id and must be a RelativeLayout, or the cast
    // throws.
    view = finder.findById(source, R.id.virtual_panel);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427378' for field 'desk' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.desk = (RelativeLayout) view;
  }

  /**
   * Clears the base fields through the Game reset, then the four fields set by inject.
   */
  public static void reset(gameplay.casinomobile.controls.GameWithDice target) {
    Game$$ViewInjector.reset(target);
    target.container = null;
    target.videoPlaceholder = null;
    target.betareaPlaceholder = null;
    target.desk = null;
  }
}
