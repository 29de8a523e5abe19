/*
 * Builds MainActivity with the W88 operator and the sport and slot URLs pointing at a local
 * address. It taps each product button of the W88 main lobby and the back controls, checking which
 * fragment fills fragment_container, which URL the web view was last given, and the order of
 * SelectLobbyEvent ids posted on the lobby's bus. The operator is reset after the test.
 */
package gameplay.casinomobile.controls.lobby;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import gameplay.casinomobile.MainActivity;
import gameplay.casinomobile.R;
import gameplay.casinomobile.events.SelectLobbyEvent;
import gameplay.casinomobile.utils.Configuration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LobbyChoiceTest {

    /**
     * Subscribed on the lobby's bus for the test's length, keeping each selected id in the order
     * posted.
     */
    public static class Choices {
        final List<String> ids = new ArrayList<>();

        @Subscribe
        public void selected(SelectLobbyEvent event) {
            ids.add(event.id);
        }
    }

    @After
    public void resetOperator() {
        // OPERATOR is a static field, so it is set back here to keep other tests out of W88 mode.
        Configuration.OPERATOR = "";
    }

    /**
     * The idle lets the click's fragment transaction and posted work finish before the caller
     * checks the screen.
     */
    private static void tap(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The live lobby's back control listens to touches, not clicks. */
    private static void touch(MainActivity activity, int id) {
        View view = activity.findViewById(id);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Robolectric's web view keeps the last URL given to loadUrl, so the URL can be checked
     * without any page being fetched.
     */
    private static String loadedUrl(MainActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    /** The W88 main lobby's products: sport and slot pages with their way back, keno, then the casino and live lobbies and back. */
    @Test
    public void w88LobbyButtonsOpenTheProductsAndBackReturns() {
        Configuration.OPERATOR = "W88";
        Configuration.SPORT_URL = "http://127.0.0.1:18080/sport";
        Configuration.SLOT_URL = "http://127.0.0.1:18080/slot";
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.getSupportFragmentManager().popBackStackImmediate(); // the help shown at the first start
        assertTrue(shown(activity) instanceof W88LobbyFragment);
        // The bus is taken from the shown lobby fragment so that Choices hears the events the
        // lobbies post.
        Bus bus = ((W88LobbyFragment) shown(activity)).bus;
        Choices choices = new Choices();
        bus.register(choices);

        tap(activity, R.id.sport);
        assertTrue(shown(activity) instanceof W88SportLobbyFragment);
        assertEquals("http://127.0.0.1:18080/sport", loadedUrl(activity));
        tap(activity, R.id.back);
        assertTrue(shown(activity) instanceof W88LobbyFragment);

        tap(activity, R.id.slot);
        assertTrue(shown(activity) instanceof W88SlotLobbyFragment);
        assertEquals("http://127.0.0.1:18080/slot", loadedUrl(activity));
        tap(activity, R.id.back);

        // Keno opens over the main lobby; closing it leaves the main lobby.
        tap(activity, R.id.keno);
        // Closing keno posts nothing, so it adds no id to the list checked at the end.
        activity.getSupportFragmentManager().popBackStackImmediate();

        tap(activity, R.id.casino);
        assertTrue(shown(activity) instanceof W88CasinoLobbyFragment);
        // On the W88 casino lobby, studio 2 carries its own W88 title string.
        assertEquals(activity.getString(R.string.live_casino_studio2_w88),
                ((TextView) activity.findViewById(R.id.studio2_title)).getText().toString());

        tap(activity, R.id.studio2);
        assertTrue(shown(activity) instanceof LobbyFragment);
        touch(activity, R.id.back);
        assertTrue(shown(activity) instanceof W88CasinoLobbyFragment);
        tap(activity, R.id.back);
        assertTrue(shown(activity) instanceof W88LobbyFragment);

        // There is one id for each tap or touch, in order: sport 1, back, slot 3, back, keno 4,
        // casino 2, studio 2 gives 2, and then the two backs. Every back posts an empty id.
        assertEquals(Arrays.asList("1", "", "3", "", "4", "2", "2", "", ""), choices.ids);
        bus.unregister(choices);
    }
}
