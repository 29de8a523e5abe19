package gameplay.casinomobile.controls.lobby;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import gameplay.casinomobile.MainActivity;
import gameplay.casinomobile.R;
import gameplay.casinomobile.TestActivity;
import gameplay.casinomobile.utils.Configuration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static gameplay.casinomobile.Waiting.waitFor;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZzShotsScratchTest {
    static void save(View v, String name) throws Exception {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream("/tmp/lobbyshots/" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void shots() throws Exception {
        new java.io.File("/tmp/lobbyshots").mkdirs();
        Configuration.OPERATOR = "W88";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        save(main.getWindow().getDecorView(), "w88main");
        main.findViewById(R.id.casino).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        save(main.getWindow().getDecorView(), "w88casino");
        main.findViewById(R.id.back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.sport).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        save(main.getWindow().getDecorView(), "w88sport");
        Configuration.OPERATOR = "";

        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        LobbyFragment lobby = LobbyFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, lobby).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        ScriptedGameServer server = new ScriptedGameServer();
        lobby.client.connect(server.address());
        server.accept();
        Thread.sleep(300);
        lobby.requestLobby();
        server.receive();
        server.send("showlobby", "[{'id':5,'displayStatus':1,'ticks':21,'dealerName':'Bo','dealerPhoto':''},"
                + "{'id':1,'displayStatus':1,'ticks':21,'dealerName':'Di','dealerPhoto':''},"
                + "{'id':613,'displayStatus':1,'ticks':21,'dealerName':'Ed','dealerPhoto':''},"
                + "{'id':61,'displayStatus':1,'ticks':21,'dealerName':'Al','dealerPhoto':''},"
                + "{'id':4,'displayStatus':1,'ticks':21,'dealerName':'Fi','dealerPhoto':''}]");
        GridView grid = (GridView) activity.findViewById(R.id.tableGrid);
        waitFor("tables", () -> grid.getChildCount() == 5);
        String r = "{'roundid':9,'shoe':1,'round':1,'cards':'','result':'";
        server.send("history", "{'table':61,'list':[" + r + "100000000'}," + r + "100100000'}," + r + "001000000'}," + r + "010010000'}," + r + "100000000'}]}");
        server.send("history", "{'table':5,'list':[" + r + "136'}," + r + "222'}," + r + "456'}]}");
        server.send("countdown", "{'table':61,'tick':12}");
        Thread.sleep(500);
        waitFor("x", () -> true);
        save(activity.getWindow().getDecorView(), "lobby");
        lobby.bus.post(new gameplay.casinomobile.events.TableSelectedEvent(1));
        server.receive();
        server.send("limits", "[{'table':1,'limits':[{'id':11,'min':10,'max':1000,'chips':[10,100]},{'id':12,'min':100,'max':10000,'chips':[10,100]}]},"
                + "{'table':101,'limits':[{'id':111,'min':20,'max':2000,'chips':[20,200]}]}]");
        Thread.sleep(500);
        waitFor("x", () -> true);
        LobbyLimitSelector sel = (LobbyLimitSelector) activity.getSupportFragmentManager().findFragmentByTag("lobby_limit_selector");
        save(sel.getDialog().getWindow().getDecorView(), "limits");
        server.close();
    }
}
