/*
 * Binds the help screen's views onto a HelpsView. inject looks up eight views by id in the source,
 * casts each one to its field's widget type and stores it on the target. A missing view throws
 * IllegalStateException naming the field, and the fields bound before it stay set. No parent
 * binder is called here. reset sets the same eight fields back to null.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.ActionBar;

public class HelpsFragment$HelpsView$$ViewInjector {
  /**
   * The finder searches the source object; the lookups run in a fixed order, and the first missing
   * view stops the rest.
   */
  public static void inject(ButterKnife.Finder finder, final gameplay.casinomobile.controls.HelpsFragment.HelpsView target, Object source) {
    View view;
    view = finder.findById(source, R.id.page1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427382' for field 'page1' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.page1 = (RelativeLayout) view;
    view = finder.findById(source, R.id.page2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427386' for field 'page2' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.page2 = (RelativeLayout) view;
    // The swipe_menu id fills swipeMenu; the layout view must be a RelativeLayout for the cast to
    // work.
    view = finder.findById(source, R.id.swipe_menu);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427383' for field 'swipeMenu' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.swipeMenu = (RelativeLayout) view;
    // The btnNext id fills nextButton, so the layout needs an ImageButton with that id.
    view = finder.findById(source, R.id.btnNext);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427385' for field 'nextButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.nextButton = (ImageButton) view;
    view = finder.findById(source, R.id.swipe_down);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427388' for field 'swipeDownMenu' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.swipeDownMenu = (RelativeLayout) view;
    // Cast to the app's own ActionBar class, so the view with this id must be that class or a
    // subclass of it.
    view = finder.findById(source, R.id.actionbar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427387' for field 'actionBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.actionBar = (ActionBar) view;
    view = finder.findById(source, R.id.btnClose);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427390' for field 'closeButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.closeButton = (ImageButton) view;
    // The checkbox's id and field name are the same.
    view = finder.findById(source, R.id.doNotShowCheckBox);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427391' for field 'doNotShowCheckBox' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.doNotShowCheckBox = (CheckBox) view;
  }

  /**
   * Nulls all eight fields, so the view object no longer holds the widgets after reset.
   */
  public static void reset(gameplay.casinomobile.controls.HelpsFragment.HelpsView target) {
    target.page1 = null;
    target.page2 = null;
    target.swipeMenu = null;
    target.nextButton = null;
    target.swipeDownMenu = null;
    target.actionBar = null;
    target.closeButton = null;
    target.doNotShowCheckBox = null;
  }
}
