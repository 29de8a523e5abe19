/*
 * Runs the login screen under Robolectric against a local server that is restarted on ports 18080
 * and 18081 for each test. Most tests reach the login screen the way the app does, through the
 * splash, which loads the settings first. Tests that change Configuration statics do so only after
 * that load, so it cannot overwrite them. Because sign-in works in the background, outcomes are
 * polled with waitFor rather than asserted at once.
 */
package gameplay.casinomobile;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.utils.Configuration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.nio.file.Files;

import standin.StandInServer;

import static gameplay.casinomobile.Waiting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(18080, 18081);
    }

    @After
    public void stopServer() {
        // The server is stopped after every test so the next test can bind the same ports.
        server.stop();
    }

    /** Goes the program's way: the splash loads the settings and hands over to the login screen. */
    private LoginActivity openLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash finishes by starting the login screen, and its intent then builds
        // LoginActivity with whatever the splash passes.
        waitFor("login", () -> shadowOf(splash).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(LoginActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    private static TextView text(LoginActivity activity, int id) {
        return (TextView) activity.findViewById(id);
    }

    private static void login(LoginActivity activity, String username, String password) {
        text(activity, R.id.usernameInput).setText(username);
        text(activity, R.id.passwordInput).setText(password);
        activity.findViewById(R.id.loginButton).performClick();
    }

    private static void waitForToast(LoginActivity activity, int text) {
        // Toasts from the background sign-in arrive later, so the latest toast is polled until it
        // matches.
        waitFor("toast", () -> activity.getString(text).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void restoresTheSavedAccountAndSavesThePasswordOnlyWhenAsked() throws Exception {
        // The saved account holds a username, a password and a third line, one per line. An
        // unchecked box must blank only the password line, as the assertion below shows.
        File saved = RuntimeEnvironment.getApplication().getFileStreamPath("gameplay.dat");
        try (FileOutputStream out = new FileOutputStream(saved)) {
            out.write("player1\nsecret1\n0".getBytes());
        }
        LoginActivity activity = openLogin();
        assertEquals("player1", text(activity, R.id.usernameInput).getText().toString());
        assertEquals("secret1", text(activity, R.id.passwordInput).getText().toString());
        CheckBox save = (CheckBox) activity.findViewById(R.id.saveCheckBox);
        // With a saved password, the box starts checked.
        assertTrue(save.isChecked());

        save.setChecked(false);
        login(activity, "player1", "secret1");

        // The file is read right after the click, so it must be written during the click itself,
        // before the sign-in.
        assertEquals("player1\n\n0", new String(Files.readAllBytes(saved.toPath())));
        // The sign-in goes on in the background: let it end here, not after this test's server stopped.
        waitFor("main screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
    }

    @Test
    public void emptyFieldsAreRefusedWithAToast() {
        LoginActivity activity = openLogin();

        // Empty fields are rejected on the spot: the toast is read with no waiting, and the button
        // stays enabled.
        login(activity, "", "secret1");
        assertEquals(activity.getString(R.string.login_username_required), ShadowToast.getTextOfLatestToast());
        login(activity, "player1", "");
        assertEquals(activity.getString(R.string.login_password_required), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.loginButton).isEnabled());
    }

    @Test
    public void signingInOpensTheMainScreenWithTheBalance() {
        LoginActivity activity = openLogin();

        login(activity, "player1", "secret1");
        waitFor("main screen", () -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        User user = activity.mPlayer;
        // compareTo ignores scale, so a balance of 10000 or 10000.00 passes alike.
        assertEquals(0, new BigDecimal("10000.00").compareTo(user.balance));
        assertEquals("player1", user.username);
    }

    @Test
    public void wrongUsernameOrPasswordIsToldApart() {
        LoginActivity activity = openLogin();

        login(activity, "nobody", "secret1");
        // Each failure has its own toast, and neither failure opens another screen.
        waitForToast(activity, R.string.login_failed_invalid_username);
        login(activity, "player1", "wrong");
        waitForToast(activity, R.string.login_failed_invalid_password);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aGameServerThatIsDownEndsInConnectionClosed() {
        LoginActivity activity = openLogin();
        // This points at a port the started server does not use, and it is set after the splash
        // load so that load does not overwrite it.
        Configuration.SERVER = "127.0.0.1:18089";

        login(activity, "player1", "secret1");
        waitForToast(activity, R.string.connection_closed);

        // After the failure, the button is enabled again and no screen has opened.
        assertTrue(activity.findViewById(R.id.loginButton).isEnabled());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void joinOpensTheSignupPageInTheBrowser() {
        LoginActivity activity = openLogin();

        activity.findViewById(R.id.joinButton).performClick();

        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The signup page comes from the started server's port 18080, with the language appended.
        assertEquals("http://127.0.0.1:18080/signup?lang=en", browser.getDataString());
    }

    @Test
    public void otherOperatorsHaveNoJoinButton() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("login", () -> shadowOf(splash).peekNextStartedActivity() != null);
        // The operator is changed only after the splash has loaded the settings. The login screen
        // is then built from a plain intent, not the splash's.
        Configuration.OPERATOR = "JOHNVERA";

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        assertEquals(View.GONE, activity.findViewById(R.id.joinButton).getVisibility());
    }
}
