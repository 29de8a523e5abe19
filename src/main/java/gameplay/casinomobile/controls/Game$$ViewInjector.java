/*
 * Binds seven view fields of a Game (video player, both side panels, bet area, countdown and the
 * two table-jump views) to views found by id through the ButterKnife finder, and clears them
 * again. The inject method fills the fields one at a time in a fixed order. It throws
 * IllegalStateException at the first id that is not found, so fields bound before that point stay
 * set. reset nulls the same seven fields.
 */
package gameplay.casinomobile.controls;

import android.view.View;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.Countdown;
import gameplay.casinomobile.controls.betarea.BetArea;
import gameplay.casinomobile.controls.media.VideoPlayer;

public class Game$$ViewInjector {
  /**
   * Every lookup here is required. A missing view throws straight away rather than leaving a null
   * field. The cast after each check fails if the layout puts a different view class under that
   * id.
   */
  public static void inject(ButterKnife.Finder finder, final Game target, Object source) {
    View view;
    view = finder.findById(source, R.id.video_player);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427357' for field 'videoPlayer' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.videoPlayer = (VideoPlayer) view;
    view = finder.findById(source, R.id.leftPanel);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427369' for field 'leftPanel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.leftPanel = (LeftPanel) view;
    view = finder.findById(source, R.id.rightPanel);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427370' for field 'rightPanel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.rightPanel = (RightPanel) view;
    view = finder.findById(source, R.id.betArea);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427363' for field 'betArea' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.betArea = (BetArea) view;
    view = finder.findById(source, R.id.countdown);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427359' for field 'countdown' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.countdown = (Countdown) view;
    view = finder.findById(source, R.id.table_jump);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427371' for field 'tableJump' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tableJump = (TableJump) view;
    view = finder.findById(source, R.id.table_quick_jump);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427368' for field 'tableQuickJump' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tableQuickJump = (TableQuickJump) view;
  }

  /**
   * Clears exactly the fields that inject sets. After this call, any Game code that touches these
   * panels before the next inject gets a NullPointerException.
   */
  public static void reset(Game target) {
    target.videoPlayer = null;
    target.leftPanel = null;
    target.rightPanel = null;
    target.betArea = null;
    target.countdown = null;
    target.tableJump = null;
    target.tableQuickJump = null;
  }
}
