/*
 * Binds the five annotated view fields of FantanBetArea. For each field it looks the id up in the
 * source through the given ButterKnife Finder, casts the view to the field's type and stores it.
 * It throws IllegalStateException as soon as a required view is missing. inject must run before
 * the area uses beadPanel or the payout images, and reset clears the same five fields so the views
 * can be released.
 */
package gameplay.casinomobile.controls.betarea;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.FantanPanel;

public class FantanBetArea$$ViewInjector {
  /**
   * Lookups run in field order, so a missing view leaves the earlier fields assigned and the later
   * ones untouched. A view of the wrong class fails at the cast with ClassCastException rather
   * than with the message above.
   */
  public static void inject(final ButterKnife.Finder finder, final FantanBetArea target, Object source) {
    View view;
    view = finder.findById(source, R.id.bead_panel);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427493' for field 'beadPanel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.beadPanel = (FantanPanel) view;
    view = finder.findById(source, R.id.fantan_fan1_payout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427505' for field 'fan1Payout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.fan1Payout = (ImageView) view;
    view = finder.findById(source, R.id.fantan_fan2_payout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427509' for field 'fan2Payout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.fan2Payout = (ImageView) view;
    view = finder.findById(source, R.id.fantan_fan3_payout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427503' for field 'fan3Payout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.fan3Payout = (ImageView) view;
    view = finder.findById(source, R.id.fantan_fan4_payout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427507' for field 'fan4Payout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.fan4Payout = (ImageView) view;
  }

  /**
   * Only drops the references; it does not check that inject ran.
   */
  public static void reset(FantanBetArea target) {
    target.beadPanel = null;
    target.fan1Payout = null;
    target.fan2Payout = null;
    target.fan3Payout = null;
    target.fan4Payout = null;
  }
}
