/*
 * Binds SummaryNoHeader's views. Summary's bindings run first, so its header fields may already be
 * null here. Then totalPending, totalBet and balance are looked up and each is cast to
 * LabelAmount. Each of the three is required, so a missing one throws IllegalStateException. reset
 * clears Summary's fields first and then these three. SicboGame casts the summary view to this
 * type in landscape.
 */
package gameplay.casinomobile.controls;

import android.view.View;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.LabelAmount;

public class SummaryNoHeader$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, SummaryNoHeader target, Object source) {
    Summary$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findById(source, R.id.total_pending);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427652' for field 'totalPending' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.totalPending = (LabelAmount) view;
    view = finder.findById(source, R.id.total_bet);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427653' for field 'totalBet' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.totalBet = (LabelAmount) view;
    view = finder.findById(source, R.id.balance);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427654' for field 'balance' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.balance = (LabelAmount) view;
  }

  public static void reset(SummaryNoHeader target) {
    Summary$$ViewInjector.reset(target);

    target.totalPending = null;
    target.totalBet = null;
    target.balance = null;
  }
}
