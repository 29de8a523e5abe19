/*
 * Binds SqueezeBaccaratGame's views from a source. BaccaratGame's bindings run first, then
 * squeezeCard is looked up and cast to CardCurlView. reset clears the parent's fields and then
 * squeezeCard.
 */
package gameplay.casinomobile.controls;

import android.view.View;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.CardCurlView;

public class SqueezeBaccaratGame$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, SqueezeBaccaratGame target, Object source) {
    BaccaratGame$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findById(source, R.id.squeeze_card);
    // squeezeCard is required, so a layout without this id stops injection with an
    // IllegalStateException.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427395' for field 'squeezeCard' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.squeezeCard = (CardCurlView) view;
  }

  public static void reset(SqueezeBaccaratGame target) {
    BaccaratGame$$ViewInjector.reset(target);

    target.squeezeCard = null;
  }
}
