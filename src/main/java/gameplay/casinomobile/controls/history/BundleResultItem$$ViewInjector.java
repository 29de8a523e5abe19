/*
 * Binds the three views of a BundleResultItem. It looks each id up in the given source through the
 * ButterKnife finder and assigns the view to the matching field. An absent id throws an
 * IllegalStateException that names the field, and reset clears the fields again.
 */
package gameplay.casinomobile.controls.history;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.DecimalField;

public class BundleResultItem$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BundleResultItem target, Object source) {
    View view;
    view = finder.findById(source, R.id.bet_type_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.bet_type_name
          + "' for field 'betTypeName' was not found. If this view is optional add '@Optional' annotation.");
    }
    // A view that exists under this id but is not a TextView makes the cast throw
    // ClassCastException instead of the IllegalStateException above.
    target.betTypeName = (TextView) view;
    view = finder.findById(source, R.id.bet_amount);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.bet_amount
          + "' for field 'betAmount' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.betAmount = (DecimalField) view;
    view = finder.findById(source, R.id.win_lose);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.win_lose
          + "' for field 'winLose' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.winLose = (DecimalField) view;
  }

  /**
   * Drops the view references so the target no longer holds them; inject must run again before the
   * fields are used.
   */
  public static void reset(BundleResultItem target) {
    target.betTypeName = null;
    target.betAmount = null;
    target.winLose = null;
  }
}
