/*
 * Binds Summary's views from a source. arrowIcon, panelHeader and panelTitle are assigned without
 * null checks, so a layout without them leaves those fields null. panelBody is required. reset
 * sets all four back to null.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class Summary$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, Summary target, Object source) {
    View view;
    // Optional field: assigned even when the lookup finds nothing.
    view = finder.findById(source, R.id.arrow_icon);

    target.arrowIcon = (ImageView) view;
    view = finder.findById(source, R.id.panel_header);

    target.panelHeader = (LinearLayout) view;
    view = finder.findById(source, R.id.panel_title);

    target.panelTitle = (TextView) view;
    view = finder.findById(source, R.id.panel_body);
    // panelBody is the only required view, and it throws IllegalStateException when missing.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427651' for field 'panelBody' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.panelBody = (LinearLayout) view;
  }

  public static void reset(Summary target) {
    target.arrowIcon = null;
    target.panelHeader = null;
    target.panelTitle = null;
    target.panelBody = null;
  }
}
