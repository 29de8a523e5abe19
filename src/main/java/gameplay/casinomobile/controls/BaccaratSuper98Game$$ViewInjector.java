/*
 * Binds the views of a BaccaratSuper98Game. It applies the inherited BaccaratGame bindings, then
 * the logo and dice images, and throws IllegalStateException when either is missing. reset clears
 * the parent's fields before nulling these two.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class BaccaratSuper98Game$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, BaccaratSuper98Game target, Object source) {
    // Parent bindings come first, so a missing parent view fails before the logo and dice are
    // looked up.
    BaccaratGame$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findById(source, R.id.super98_logo);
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

  public static void reset(BaccaratSuper98Game target) {
    BaccaratGame$$ViewInjector.reset(target);
    target.logo = null;
    target.dice = null;
  }
}
