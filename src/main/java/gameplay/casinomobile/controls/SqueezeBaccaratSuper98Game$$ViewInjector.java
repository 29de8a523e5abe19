/*
 * Binds SqueezeBaccaratSuper98Game's views. All squeeze baccarat bindings run first, then
 * super98_logo and super98_dice are looked up and each is cast to an ImageView. reset clears the
 * parent's fields before logo and dice.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class SqueezeBaccaratSuper98Game$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, SqueezeBaccaratSuper98Game target, Object source) {
    SqueezeBaccaratGame$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findById(source, R.id.super98_logo);
    // Both the logo and the dice are required, and a missing one throws IllegalStateException.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427374' for field 'logo' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.logo = (ImageView) view;
    view = finder.findById(source, R.id.super98_dice);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427375' for field 'dice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dice = (ImageView) view;
  }

  public static void reset(SqueezeBaccaratSuper98Game target) {
    SqueezeBaccaratGame$$ViewInjector.reset(target);

    target.logo = null;
    target.dice = null;
  }
}
