/*
 * Binds the six child views of an ActionBar to its public fields, and clears them again. inject
 * looks up each id through the supplied ButterKnife finder on the source object, casts the view it
 * finds to the field's type and stores it. The first missing id throws IllegalStateException
 * straight away, so fields assigned before that point stay set and the rest stay untouched. reset
 * nulls the same six fields so the target no longer holds those views.
 */
package gameplay.casinomobile.controls.basic;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class ActionBar$$ViewInjector {
  /**
   * Lookups run in a fixed order: menu, title, close, refresh, hide, home. A view of the wrong
   * class under one of these ids fails with ClassCastException, not with the message below.
   */
  public static void inject(ButterKnife.Finder finder, final gameplay.casinomobile.controls.basic.ActionBar target, Object source) {
    View view;
    view = finder.findById(source, R.id.btn_menu);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427397" + "' for field 'menuButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.menuButton = (ImageButton)view;
    view = finder.findById(source, R.id.title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427400" + "' for field 'title' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.title = (TextView)view;
    view = finder.findById(source, R.id.btn_close);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427401" + "' for field 'closeButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.closeButton = (ImageButton)view;
    view = finder.findById(source, R.id.btn_refresh);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427398" + "' for field 'refreshButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.refreshButton = (ImageButton)view;
    view = finder.findById(source, R.id.btn_hide);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427396" + "' for field 'hideButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.hideButton = (ImageButton)view;
    view = finder.findById(source, R.id.btn_home);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427399" + "' for field 'homeButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.homeButton = (ImageButton)view;
  }
  /**
   * Clears exactly the fields that inject fills; inject has to run again before the target's view
   * fields can be used.
   */
  public static void reset(gameplay.casinomobile.controls.basic.ActionBar target) {
    target.menuButton = null;
    target.title = null;
    target.closeButton = null;
    target.refreshButton = null;
    target.hideButton = null;
    target.homeButton = null;
  }
}
