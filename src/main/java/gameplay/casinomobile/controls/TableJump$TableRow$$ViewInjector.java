/*
 * Fills the six view fields of a TableJump.TableRow from the row's inflated layout, and reset
 * clears them. Each lookup is checked before assignment, so a missing id throws
 * IllegalStateException and binding stops there. Each cast assumes that the id names a view of the
 * field's type, or a ClassCastException follows.
 */
package gameplay.casinomobile.controls;

import android.view.View;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class TableJump$TableRow$$ViewInjector {
  /**
   * For a row, the source is the row itself once it has inflated view_table_jump_table, so all six
   * ids must be present in that layout.
   */
  public static void inject(ButterKnife.Finder finder, final gameplay.casinomobile.controls.TableJump.TableRow target, Object source) {
    View view;
    view = finder.findById(source, R.id.container);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427372' for field 'container' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.container = (android.widget.RelativeLayout) view;
    view = finder.findById(source, R.id.photograph);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427564' for field 'photograph' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.photograph = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.table_num);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427566' for field 'table_num' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.table_num = (android.widget.TextView) view;
    // Here the field name differs from the id: the turbo id fills turbo_icon, and the error text
    // names the field rather than the id.
    view = finder.findById(source, R.id.turbo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427367' for field 'turbo_icon' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.turbo_icon = (android.widget.ImageView) view;
    // In the same way, the isqueeze id fills isqueeze_icon.
    view = finder.findById(source, R.id.isqueeze);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427565' for field 'isqueeze_icon' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.isqueeze_icon = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.game_icon);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427666' for field 'game_icon' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.game_icon = (android.widget.ImageView) view;
  }

  /**
   * Clears the same six fields that inject sets.
   */
  public static void reset(gameplay.casinomobile.controls.TableJump.TableRow target) {
    target.container = null;
    target.photograph = null;
    target.table_num = null;
    target.turbo_icon = null;
    target.isqueeze_icon = null;
    target.game_icon = null;
  }
}
