/*
 * Binds the three child views of TableJump by id from the given source, and reset clears them
 * again. inject checks each lookup before it assigns the field, and throws IllegalStateException
 * at the first id that is missing.
 */
package gameplay.casinomobile.controls;

import android.view.View;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class TableJump$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final gameplay.casinomobile.controls.TableJump target, Object source) {
    View view;
    view = finder.findById(source, R.id.tableGrid);
    if (view == null) {
      // Fields assigned before a failed lookup keep their values, and fields after it stay
      // untouched.
      throw new IllegalStateException("Required view with id '2131427559' for field 'tableGrid' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tableGrid = (android.widget.GridView) view;
    view = finder.findById(source, R.id.btn_close);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427401' for field 'btnClose' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnClose = (android.widget.ImageButton) view;
    view = finder.findById(source, R.id.btnExit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427665' for field 'btnExit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnExit = (android.widget.ImageView) view;
  }

  /**
   * Nulls exactly the three fields that inject sets, so any access to them before the next inject
   * sees null.
   */
  public static void reset(gameplay.casinomobile.controls.TableJump target) {
    target.tableGrid = null;
    target.btnClose = null;
    target.btnExit = null;
  }
}
