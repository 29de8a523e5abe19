/*
 * Binds the two views HistoryDetailPage needs, its header frame and its bet list: each resource id
 * is looked up in the source and the view is cast into the fragment's field. reset clears both
 * fields again.
 */
package gameplay.casinomobile.controls.history;

import android.view.View;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class HistoryDetailPage$$ViewInjector {
  /**
   * detail_header is looked up before bundle_results. A missing view throws IllegalStateException
   * at once, so bundleResults stays unset when detail_header is absent.
   */
  public static void inject(ButterKnife.Finder finder, final gameplay.casinomobile.controls.history.HistoryDetailPage target, Object source) {
    View view;
    view = finder.findById(source, R.id.detail_header);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427546' for field 'detailHeader' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.detailHeader = (android.widget.FrameLayout) view;
    view = finder.findById(source, R.id.bundle_results);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427547' for field 'bundleResults' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.bundleResults = (android.widget.ListView) view;
  }

  public static void reset(gameplay.casinomobile.controls.history.HistoryDetailPage target) {
    target.detailHeader = null;
    target.bundleResults = null;
  }
}
