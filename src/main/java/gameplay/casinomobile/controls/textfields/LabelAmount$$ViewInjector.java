/*
 * Binds a LabelAmount's label and amount fields to views found under a source object, and reset
 * sets both back to null. Lookups run in field order, so a missing label throws before amount is
 * searched.
 */
package gameplay.casinomobile.controls.textfields;

import android.view.View;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class LabelAmount$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final gameplay.casinomobile.controls.textfields.LabelAmount target, Object source) {
    View view;
    view = finder.findById(source, R.id.label);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427472' for field 'label' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.label = (android.widget.TextView) view;
    view = finder.findById(source, R.id.amount);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427481' for field 'amount' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException unless the view with id amount is a DecimalField; the
    // label cast above holds TextView or any subclass.
    target.amount = (gameplay.casinomobile.controls.textfields.DecimalField) view;
  }

  public static void reset(gameplay.casinomobile.controls.textfields.LabelAmount target) {
    target.label = null;
    target.amount = null;
  }
}
