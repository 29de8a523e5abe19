/*
 * Looks up a TrendsPanel's views by id from the given source and stores them in the panel's
 * fields: the server time field, header, title, arrow icons, horizontal scroll container and trend
 * board. Every lookup is required, so a layout lacking any of them throws IllegalStateException
 * during binding, and reset clears all eight fields.
 */
package gameplay.casinomobile.controls.trends;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.TimeField;

public class TrendsPanel$$ViewInjector {
  /**
   * Fields are assigned in this order, so a failure partway leaves earlier fields set and later
   * ones untouched.
   */
  public static void inject(ButterKnife.Finder finder, final TrendsPanel target, Object source) {
    View view;
    view = finder.findById(source, R.id.time_field);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427355' for field 'serverTime' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Each cast assumes the layout declares the id with that view type; a different type there
    // throws ClassCastException.
    target.serverTime = (TimeField) view;
    view = finder.findById(source, R.id.trends_panel_header);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427688' for field 'panelHeader' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.panelHeader = (LinearLayout) view;
    view = finder.findById(source, R.id.arrow_icon);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427649' for field 'arrowIcon' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.arrowIcon = (ImageView) view;
    view = finder.findById(source, R.id.trends_panel_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427689' for field 'panelTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.panelTitle = (TextView) view;
    view = finder.findById(source, R.id.arrow_toggle_icon);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427690' for field 'toggleTrendIcon' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.toggleTrendIcon = (ImageView) view;
    view = finder.findById(source, R.id.trends_container);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427568' for field 'trendsContainer' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.trendsContainer = (HorizontalScrollView) view;
    view = finder.findById(source, R.id.trend_board);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427569' for field 'trendBoard' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The trend board must be a TrendBoard here, because the panel reaches its drawing methods
    // through this field.
    target.trendBoard = (TrendBoard) view;
    view = finder.findById(source, R.id.arrow_expand);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427691' for field 'expandTrendIcon' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.expandTrendIcon = (ImageView) view;
  }

  /**
   * Clears all eight references so the panel no longer holds its views; they stay null until
   * inject runs again.
   */
  public static void reset(TrendsPanel target) {
    target.serverTime = null;
    target.panelHeader = null;
    target.arrowIcon = null;
    target.panelTitle = null;
    target.toggleTrendIcon = null;
    target.trendsContainer = null;
    target.trendBoard = null;
    target.expandTrendIcon = null;
  }
}
