/*
 * Robolectric tests of SplashActivity against a StandInServer. On the plain path it shows the
 * version name, loads settings and opens login. An offered version brings an upgrade dialog, whose
 * download either opens the package installer or reports a failure; cancelling the dialog goes
 * straight to login. Settings that can't be read raise an alert. offerVersion and the
 * Configuration fields are static and outlive a test, so setUp clears Configuration.VERSION and
 * tearDown withdraws the offer before stopping the server.
 */
package gameplay.casinomobile;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Looper;
import android.widget.TextView;

import gameplay.casinomobile.core.CasinoApplication;
import gameplay.casinomobile.utils.Configuration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import standin.StandInServer;

import static gameplay.casinomobile.Waiting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(18080, 18081);
        // A fresh process has no offered version; an earlier test in this one may have left one.
        Configuration.VERSION = null;
    }

    @After
    public void stopServer() {
        // The offer is static server state; withdrawing it keeps later tests on the plain path to
        // login.
        StandInServer.offerVersion(null);
        server.stop();
    }

    private static Intent nextStarted(SplashActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsVersionLoadsSettingsAndOpensLogin() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals("1.8.2", ((TextView) activity.findViewById(R.id.version_name)).getText().toString());
        // SERVER comes from the loaded settings as host and socket port.
        assertEquals("127.0.0.1:18081", Configuration.SERVER);
        // Login starts only after loading off the main thread finishes, hence the wait.
        waitFor("login", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        // Set by the version service's XML, not by config.properties.
        assertTrue(Configuration.SIGNUP_URL.contains("{LANGUAGE}"));
    }

    @Test
    public void upgradeDownloadsTheApkAndOpensTheInstaller() {
        // With a version offered, the splash asks to upgrade instead of opening login.
        StandInServer.offerVersion("{\"version\":54,\"versionName\":\"1.8.3\"}");
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("upgrade dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);

        // Accepting starts the download and shows a ProgressDialog while it runs.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        waitFor("installer", () -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent install = nextStarted(activity);
        // The installer intent is an ACTION_VIEW on the downloaded file with the APK MIME type; a
        // non-empty file shows the download was written.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(install.getData().getPath()).length() > 0);
    }

    @Test
    public void aDownloadTheServerDoesNotFindIsReportedAndNotInstalled() {
        StandInServer.offerVersion("{\"version\":54,\"versionName\":\"1.8.3\"}");
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("upgrade dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Changed after the dialog is up but before accepting, so the download goes to a path the
        // server does not have.
        Configuration.STATIC_RESOURCES_ROOT = "http://127.0.0.1:18080/missing/";

        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Stops once the progress dialog is gone or an installer was started, so a wrong success
        // also ends the wait and then fails the asserts below.
        waitFor("the download", () -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)
                || shadowOf(activity).peekNextStartedActivity() != null);

        // The failure shows the download_failed alert and queues no installer intent.
        assertEquals(activity.getString(R.string.download_failed), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(nextStarted(activity));
    }

    @Test
    public void cancellingTheUpgradeOpensLogin() {
        StandInServer.offerVersion("{\"version\":54,\"versionName\":\"1.8.3\"}");
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("upgrade dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);

        // Cancelling opens login right away, with no download.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    /** An application whose assets are the framework's alone, so config.properties can't be read. */
    public static class NoSettingsApplication extends CasinoApplication {
        @Override
        public AssetManager getAssets() {
            return Resources.getSystem().getAssets();
        }
    }

    @Test
    @Config(application = NoSettingsApplication.class)
    public void unreadableSettingsShowAnAlert() {
        // The alert is read right after setup with no wait, so it is raised while the activity is
        // set up.
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.load_config_failed), shadowOf(alert).getMessage().toString());
    }
}
