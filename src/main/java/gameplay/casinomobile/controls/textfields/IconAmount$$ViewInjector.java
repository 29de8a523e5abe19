/*
 * Binds an IconAmount's icon and amount fields to views found under a source object, and reset
 * sets both back to null. Each lookup goes by resource id through the finder, and a missing view
 * throws at once.
 */
package gameplay.casinomobile.controls.textfields;

import android.view.View;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class IconAmount$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final gameplay.casinomobile.controls.textfields.IconAmount target, Object source) {
    View view;
    view = finder.findById(source, R.id.icon);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427471' for field 'icon' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.icon = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.amount);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427481' for field 'amount' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the view with id amount is not a DecimalField, so the
    // layout must declare that type for this id.
    target.amount = (gameplay.casinomobile.controls.textfields.DecimalField) view;
  }

  public static void reset(gameplay.casinomobile.controls.textfields.IconAmount target) {
    target.icon = null;
    target.amount = null;
  }
}
