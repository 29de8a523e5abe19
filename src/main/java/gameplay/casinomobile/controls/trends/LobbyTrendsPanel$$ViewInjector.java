/*
 * Binds LobbyTrendsPanel's trendsContainer and trendBoard to the views with ids trends_container
 * and trend_board under the source, throwing on the first one missing. The board must be a
 * LobbyTrendBoard and the container a NonScrollableHorizontalScrollView, or the casts throw. reset
 * nulls both fields.
 */
package gameplay.casinomobile.controls.trends;

import android.view.View;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class LobbyTrendsPanel$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final gameplay.casinomobile.controls.trends.LobbyTrendsPanel target, Object source) {
    View view;
    view = finder.findById(source, R.id.trends_container);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427568' for field 'trendsContainer' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.trendsContainer = (gameplay.casinomobile.controls.basic.NonScrollableHorizontalScrollView) view;
    view = finder.findById(source, R.id.trend_board);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427569' for field 'trendBoard' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.trendBoard = (gameplay.casinomobile.controls.trends.LobbyTrendBoard) view;
  }

  public static void reset(gameplay.casinomobile.controls.trends.LobbyTrendsPanel target) {
    target.trendsContainer = null;
    target.trendBoard = null;
  }
}
