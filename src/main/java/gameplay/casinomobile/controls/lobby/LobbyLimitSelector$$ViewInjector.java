/*
 * Binds the limit selector's two views from a source into its limitPicker and betTypeLimits
 * fields, throwing IllegalStateException as soon as either view is absent.
 */
package gameplay.casinomobile.controls.lobby;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class LobbyLimitSelector$$ViewInjector {
  /**
   * Must run before either field is used; each lookup throws rather than leave its field null.
   */
  public static void inject(ButterKnife.Finder finder, final gameplay.casinomobile.controls.lobby.LobbyLimitSelector target, Object source) {
    View view;
    view = finder.findById(source, R.id.limit_picker);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427393' for field 'limitPicker' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.limitPicker = (Spinner) view;
    view = finder.findById(source, R.id.bet_type_limits);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427394' for field 'betTypeLimits' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.betTypeLimits = (ListView) view;
  }

  public static void reset(gameplay.casinomobile.controls.lobby.LobbyLimitSelector target) {
    // Nulls both fields so the dialog no longer holds its views.
    target.limitPicker = null;
    target.betTypeLimits = null;
  }
}
