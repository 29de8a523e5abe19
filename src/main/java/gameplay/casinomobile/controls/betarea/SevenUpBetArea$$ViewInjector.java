/*
 * Binds the four bet images of SevenUpBetArea: player, tie, banker and super 7. inject looks up
 * each id in the source through the ButterKnife Finder, casts it to ImageView and assigns it,
 * stopping with IllegalStateException at the first missing view. reset sets the same fields back
 * to null.
 */
package gameplay.casinomobile.controls.betarea;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class SevenUpBetArea$$ViewInjector {
  /**
   * Fields are filled in order, so a failure partway leaves the earlier ones set. A view that is
   * not an ImageView fails at the cast.
   */
  public static void inject(final ButterKnife.Finder finder, final SevenUpBetArea target, Object source) {
    View view;
    view = finder.findById(source, R.id.bet_player);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427403' for field 'betPlayer' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.betPlayer = (ImageView) view;
    view = finder.findById(source, R.id.bet_tie);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427410' for field 'betTie' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.betTie = (ImageView) view;
    view = finder.findById(source, R.id.bet_banker);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427404' for field 'betBanker' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.betBanker = (ImageView) view;
    view = finder.findById(source, R.id.bet_super7);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427594' for field 'betSuper7' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.betSuper7 = (ImageView) view;
  }

  /**
   * Clears only the references and does not check that inject ran.
   */
  public static void reset(SevenUpBetArea target) {
    target.betPlayer = null;
    target.betTie = null;
    target.betBanker = null;
    target.betSuper7 = null;
  }
}
