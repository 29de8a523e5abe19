/*
 * Binds the eight views of a FantanHeader. inject resolves each id through the ButterKnife Finder
 * against the source and throws IllegalStateException naming the field when one is absent. Each
 * view found is cast to the field's type, and reset clears the fields. Lookups run in a fixed
 * order that starts with result_icon, although the FantanHeader class declares fan first.
 */
package gameplay.casinomobile.controls.history;

import android.view.View;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class HistoryDetailPage$FantanHeader$$ViewInjector {
  /**
   * A missing view ends inject with the earlier fields already set and the rest untouched, so the
   * target is left partly bound after the exception.
   */
  public static void inject(ButterKnife.Finder finder, final gameplay.casinomobile.controls.history.HistoryDetailPage.FantanHeader target, Object source) {
    View view;
    view = finder.findById(source, R.id.result_icon);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427525' for field 'resultIcon' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.resultIcon = (android.widget.ImageView) view;
    // total_label must be present, because FantanHeader writes the result's total value into it.
    view = finder.findById(source, R.id.total_label);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427523' for field 'totalLabel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.totalLabel = (android.widget.TextView) view;
    view = finder.findById(source, R.id.bet_no);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427530' for field 'betNo' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.betNo = (android.widget.TextView) view;
    view = finder.findById(source, R.id.game_code);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427531' for field 'gameCode' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.gameCode = (android.widget.TextView) view;
    view = finder.findById(source, R.id.date);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427532' for field 'date' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.date = (android.widget.TextView) view;
    view = finder.findById(source, R.id.win_lose);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427415' for field 'winLose' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.winLose = (gameplay.casinomobile.controls.textfields.DecimalField) view;
    // fan and dice are both required ImageViews. FantanHeader sets fan from the result and sets
    // dice only for a lucky number from 1 to 12, but the binding fails if either view is missing.
    view = finder.findById(source, R.id.fan);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427533' for field 'fan' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.fan = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.dice);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427522' for field 'dice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dice = (android.widget.ImageView) view;
  }

  /**
   * Nulls the same eight fields that inject set.
   */
  public static void reset(gameplay.casinomobile.controls.history.HistoryDetailPage.FantanHeader target) {
    target.resultIcon = null;
    target.totalLabel = null;
    target.betNo = null;
    target.gameCode = null;
    target.date = null;
    target.winLose = null;
    target.fan = null;
    target.dice = null;
  }
}
