/*
 * Binds the three VideoPlayer views: video_view, splash_screen and loading_text. inject throws
 * IllegalStateException naming the field of the first id it cannot find and casts the others into
 * the target. reset nulls all three fields.
 */
package gameplay.casinomobile.controls.media;

import android.view.View;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class VideoPlayer$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final gameplay.casinomobile.controls.media.VideoPlayer target, Object source) {
    View view;
    view = finder.findById(source, R.id.video_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427702' for field 'videoView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast is to the app's own VideoView in controls.media, not android.widget.VideoView.
    target.videoView = (gameplay.casinomobile.controls.media.VideoView) view;
    view = finder.findById(source, R.id.splash_screen);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427703' for field 'splashScreen' was not found. If this view is optional add '@Optional' annotation.");
    }
    // No cast, so any view type can serve as the splash screen.
    target.splashScreen = view;
    view = finder.findById(source, R.id.loading_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427704' for field 'loadingText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.loadingText = (android.widget.TextView) view;
  }

  public static void reset(gameplay.casinomobile.controls.media.VideoPlayer target) {
    target.videoView = null;
    target.splashScreen = null;
    target.loadingText = null;
  }
}
