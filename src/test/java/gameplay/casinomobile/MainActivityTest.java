package gameplay.casinomobile;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import gameplay.casinomobile.controls.lobby.LobbyTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import standin.StandInServer;

import static gameplay.casinomobile.Waiting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(18080, 18081);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The program's way in: splash, login with the stand-in account, then the main screen. */
    private MainActivity signIn() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("login", () -> shadowOf(splash).peekNextStartedActivity() != null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        ((TextView) login.findViewById(R.id.usernameInput)).setText("player1");
        ((TextView) login.findViewById(R.id.passwordInput)).setText("secret1");
        login.findViewById(R.id.loginButton).performClick();
        waitFor("main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    /** A second device signs in with the same account. */
    private static void signInElsewhere() throws Exception {
        String token = new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:18080/token")
                .post(RequestBody.create(MediaType.parse("application/json"),
                        "{\"username\":\"player1\",\"password\":\"secret1\",\"operator\":\"W88\"}")).build())
                .execute().body().string();
        Socket other = new Socket("127.0.0.1", 18081);
        OutputStream out = other.getOutputStream();
        out.write(("{\"type\":\"auth\",\"content\":{\"token\":\"" + token + "\"}}\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    /** From the main lobby through the casino lobby to the live tables the stand-in runs. */
    @Test
    public void theLiveLobbyListsTheRunningTablesOfItsFirstTab() {
        MainActivity main = signIn();
        main.findViewById(R.id.casino).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.studio2).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        GridView grid = (GridView) main.findViewById(R.id.tableGrid);
        waitFor("tables", () -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        // The first tab's tables, in its order; the stand-in runs them all.
        long[] listed = new long[grid.getAdapter().getCount()];
        for (int i = 0; i < listed.length; i++) listed[i] = grid.getAdapter().getItemId(i);
        assertEquals("[61, 613, 51, 66, 57, 1, 4, 5]", Arrays.toString(listed));
        waitFor("a countdown", () -> ((LobbyTable) grid.getChildAt(0)).countdown.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aDuplicateLoginSendsThisDeviceBackToLogin() throws Exception {
        MainActivity main = signIn();

        signInElsewhere();
        waitFor("alert", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.login_duplicated), shadowOf(alert).getMessage().toString());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, main.isFinishing());
    }
}
