/*
 * Binds the six views a LobbyTable row uses. inject looks up each id in source through the
 * ButterKnife finder, fails fast when one is absent, and casts the view into the matching field of
 * the target. reset clears the same six fields, so the row no longer holds those views.
 */
package gameplay.casinomobile.controls.lobby;

import android.view.View;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class LobbyTable$$ViewInjector {
  /**
   * Lookups run in field order, and the first missing id throws IllegalStateException naming the
   * field. Fields bound before it stay set and later ones stay untouched. A view whose id resolves
   * to another widget type fails the cast with ClassCastException instead.
   */
  public static void inject(ButterKnife.Finder finder, final gameplay.casinomobile.controls.lobby.LobbyTable target, Object source) {
    // One local is reused for every lookup; each result is checked and assigned before the next
    // find overwrites it.
    View view;
    view = finder.findById(source, R.id.container);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427372' for field 'container' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.container = (android.widget.LinearLayout) view;
    view = finder.findById(source, R.id.title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427400' for field 'title' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.title = (android.widget.TextView) view;
    view = finder.findById(source, R.id.photograph);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427564' for field 'photograph' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.photograph = (android.widget.ImageView) view;
    // The id is turbo but the field is turbo_icon, so the error message names the field, not the
    // id.
    view = finder.findById(source, R.id.turbo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427367' for field 'turbo_icon' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.turbo_icon = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.isqueeze);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427565' for field 'isqueeze_icon' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.isqueeze_icon = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.countdown);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427359' for field 'countdown' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast targets the app's own Countdown class, so a plain view carrying this id would fail
    // here.
    target.countdown = (gameplay.casinomobile.controls.basic.Countdown) view;
  }

  /**
   * Only the injected fields are nulled; tableInfo and the two panels found by findViewById keep
   * their references.
   */
  public static void reset(gameplay.casinomobile.controls.lobby.LobbyTable target) {
    target.container = null;
    target.title = null;
    target.photograph = null;
    target.turbo_icon = null;
    target.isqueeze_icon = null;
    target.countdown = null;
  }
}
