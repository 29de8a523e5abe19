/*
 * Binds the label and point TextViews of a PointCounter by id through the ButterKnife finder and
 * throws IllegalStateException if either is missing; reset sets both fields back to null.
 */
package gameplay.casinomobile.controls.basic;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class PointCounter$$ViewInjector {
  /**
   * label is looked up first, so a layout that lacks both ids reports label.
   */
  public static void inject(ButterKnife.Finder finder, final gameplay.casinomobile.controls.basic.PointCounter target, Object source) {
    View view;
    view = finder.findById(source, R.id.label);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427472" + "' for field 'label' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.label = (TextView)view;
    view = finder.findById(source, R.id.point);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427584" + "' for field 'point' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.point = (TextView)view;
  }
  public static void reset(gameplay.casinomobile.controls.basic.PointCounter target) {
    target.label = null;
    target.point = null;
  }
}
