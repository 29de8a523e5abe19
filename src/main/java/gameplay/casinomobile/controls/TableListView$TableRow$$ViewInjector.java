/*
 * Binds container, label and icon of TableListView.TableRow from the row's inflated layout, and
 * reset nulls them. A missing id throws IllegalStateException at that lookup, and the fields after
 * it are left unset.
 */
package gameplay.casinomobile.controls;

import android.view.View;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class TableListView$TableRow$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final gameplay.casinomobile.controls.TableListView.TableRow target, Object source) {
    View view;
    // The container field is bound from the textView id, so that id must name a LinearLayout or
    // the cast fails.
    view = finder.findById(source, R.id.textView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427647' for field 'container' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.container = (android.widget.LinearLayout) view;
    view = finder.findById(source, R.id.label);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427472' for field 'label' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.label = (android.widget.TextView) view;
    view = finder.findById(source, R.id.icon);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427471' for field 'icon' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.icon = (android.widget.ImageView) view;
  }

  /**
   * Clears exactly the three fields that inject sets.
   */
  public static void reset(gameplay.casinomobile.controls.TableListView.TableRow target) {
    target.container = null;
    target.label = null;
    target.icon = null;
  }
}
