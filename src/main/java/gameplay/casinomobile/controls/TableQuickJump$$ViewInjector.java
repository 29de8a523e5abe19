/*
 * Binds the three quick-jump buttons, table1 to table3, and reset nulls them. A failed lookup
 * throws IllegalStateException at that point, and any buttons before it are already assigned.
 */
package gameplay.casinomobile.controls;

import android.view.View;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class TableQuickJump$$ViewInjector {
  /**
   * TableQuickJump.init finds these same buttons again through the names "table1" to "table3", so
   * those names must match the ids used here.
   */
  public static void inject(ButterKnife.Finder finder, final gameplay.casinomobile.controls.TableQuickJump target, Object source) {
    View view;
    view = finder.findById(source, R.id.table1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427551' for field 'table1' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.table1 = (android.widget.Button) view;
    view = finder.findById(source, R.id.table2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427552' for field 'table2' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.table2 = (android.widget.Button) view;
    view = finder.findById(source, R.id.table3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427553' for field 'table3' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.table3 = (android.widget.Button) view;
  }

  /**
   * Clears the same three fields that inject sets.
   */
  public static void reset(gameplay.casinomobile.controls.TableQuickJump target) {
    target.table1 = null;
    target.table2 = null;
    target.table3 = null;
  }
}
