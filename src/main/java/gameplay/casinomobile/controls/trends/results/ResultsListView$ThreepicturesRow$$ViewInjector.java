/*
 * Binds a ThreepicturesRow's three player labels and its dealer label through the Finder in
 * source. Each view is null-checked, cast to TextView and assigned in order. The first missing
 * view throws IllegalStateException, leaving earlier fields set. reset nulls all four fields
 * again.
 */
package gameplay.casinomobile.controls.trends.results;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class ResultsListView$ThreepicturesRow$$ViewInjector {
  /**
   * Lookups run player1, player2, player3, then dealer; all four ids must resolve to TextViews.
   */
  public static void inject(ButterKnife.Finder finder, final gameplay.casinomobile.controls.trends.results.ResultsListView.ThreepicturesRow target, Object source) {
    View view;
    view = finder.findById(source, R.id.player1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427698' for field 'player1' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.player1 = (TextView) view;
    view = finder.findById(source, R.id.player2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427699' for field 'player2' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.player2 = (TextView) view;
    view = finder.findById(source, R.id.player3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427700' for field 'player3' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.player3 = (TextView) view;
    view = finder.findById(source, R.id.dealer);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427701' for field 'dealer' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dealer = (TextView) view;
  }

  /**
   * Clears all four fields that inject assigns.
   */
  public static void reset(gameplay.casinomobile.controls.trends.results.ResultsListView.ThreepicturesRow target) {
    target.player1 = null;
    target.player2 = null;
    target.player3 = null;
    target.dealer = null;
  }
}
