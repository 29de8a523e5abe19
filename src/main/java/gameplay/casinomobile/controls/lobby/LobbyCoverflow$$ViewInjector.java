/*
 * Binds the four views a LobbyCoverflow uses by finding each id in source and casting it to the
 * field's type: its container, progress bar, back image and table grid. A missing id throws an
 * IllegalStateException naming the field and leaves the later fields unset. A view of the wrong
 * type makes the cast throw. reset nulls every field so the target drops its view references.
 */
package gameplay.casinomobile.controls.lobby;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class LobbyCoverflow$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LobbyCoverflow target, Object source) {
    View view;
    view = finder.findById(source, R.id.container);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.container
          + "' for field 'container' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.container = (RelativeLayout) view;
    view = finder.findById(source, R.id.progress_bar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.progress_bar
          + "' for field 'progress_bar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.progress_bar = (ProgressBar) view;
    view = finder.findById(source, R.id.back);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.back
          + "' for field 'back' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.back = (ImageView) view;
    view = finder.findById(source, R.id.tableGrid);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.tableGrid
          + "' for field 'tableGrid' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The grid must be bound here, because LobbyCoverflow's constructor attaches its click
    // listener right after injection.
    target.tableGrid = (GridView) view;
  }

  /**
   * Every field is left null, so inject has to run again before the lobby touches its views.
   */
  public static void reset(LobbyCoverflow target) {
    target.container = null;
    target.progress_bar = null;
    target.back = null;
    target.tableGrid = null;
  }
}
