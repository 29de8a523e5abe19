/*
 * Binds LoginActivity's six login-form views: inject looks each id up through the given
 * ButterKnife Finder and stores the view, cast to its widget type, in the matching field; reset
 * clears the same six fields.
 */
package gameplay.casinomobile;

import android.view.View;

import butterknife.ButterKnife;

public class LoginActivity$$ViewInjector {
  /**
   * Binds the login form. Each view is required, so a layout missing one of these ids throws
   * IllegalStateException naming the field.
   */
  public static void inject(ButterKnife.Finder finder, final LoginActivity target, Object source) {
    // One variable is reused for every lookup, and each result is null-checked before it is cast
    // and stored.
    View view;
    view = finder.findById(source, R.id.usernameInput);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.usernameInput + "' for field 'usernameInput' was not found. If this view is optional add '@Optional' annotation.");
    }
    // A view of another type under this id fails here with ClassCastException rather than the
    // IllegalStateException above.
    target.usernameInput = (android.widget.TextView) view;
    view = finder.findById(source, R.id.passwordInput);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.passwordInput + "' for field 'passwordInput' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Fields are stored as soon as each is found, so an exception further down leaves the earlier
    // fields already set on the target.
    target.passwordInput = (android.widget.TextView) view;
    view = finder.findById(source, R.id.loginButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.loginButton + "' for field 'loginButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.loginButton = (android.widget.Button) view;
    view = finder.findById(source, R.id.joinButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.joinButton + "' for field 'joinButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.joinButton = (android.widget.Button) view;
    // The id is progress_bar but the field is progressBar, and the error message names the field.
    view = finder.findById(source, R.id.progress_bar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.progress_bar + "' for field 'progressBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.progressBar = (android.widget.ProgressBar) view;
    view = finder.findById(source, R.id.saveCheckBox);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.saveCheckBox + "' for field 'saveCheckBox' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.saveCheckBox = (android.widget.CheckBox) view;
  }

  /**
   * Sets the six fields that inject fills back to null, so the activity stops holding the views;
   * the finder is not involved.
   */
  public static void reset(LoginActivity target) {
    target.usernameInput = null;
    target.passwordInput = null;
    target.loginButton = null;
    target.joinButton = null;
    target.progressBar = null;
    target.saveCheckBox = null;
  }
}
