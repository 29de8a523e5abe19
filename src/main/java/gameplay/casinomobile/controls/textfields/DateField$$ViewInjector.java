/*
 * Binds a DateField's icon and label fields to the views found under a source object, and clears
 * them again. inject looks up each view by id through the given finder and casts it to the field's
 * type, and reset sets both fields back to null.
 */
package gameplay.casinomobile.controls.textfields;

import android.view.View;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class DateField$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final gameplay.casinomobile.controls.textfields.DateField target, Object source) {
    View view;
    view = finder.findById(source, R.id.icon);
    // A missing icon throws before the label lookup, so label is left as it was.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427471' for field 'icon' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.icon = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.label);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427472' for field 'label' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.label = (android.widget.TextView) view;
  }

  public static void reset(gameplay.casinomobile.controls.textfields.DateField target) {
    target.icon = null;
    target.label = null;
  }
}
