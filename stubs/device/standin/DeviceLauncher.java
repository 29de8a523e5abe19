package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Stand-in for the device (a phone running the app), which this machine does not have.
 * Robolectric is the host: main() runs this class as a JUnit test, whose one test starts the
 * manifest's launcher activity and then takes typed commands from standard input, one a line:
 * <pre>
 *   tap ID | touch X Y | swipe X1 Y1 X2 Y2 | type ID TEXT | pick ID POSITION | check ID | back | wait SECONDS
 *   shot FILE.png | dump | quit
 * </pre>
 * ID is a view id name of the app (or of android, e.g. {@code button1}; {@code ok} = button1);
 * views are looked up in the showing dialog first, then in the current activity.
 * X Y is a pixel of a {@code shot}, for views without an id such as the bet spots built in code;
 * a swipe from the left edge opens the side menu.
 * The screen is set by {@code -Ddevice.qualifiers=...} (Robolectric qualifiers).
 * Activities the app starts are built and made current; intents to other apps are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceLauncher {

    /** Started activities, the current one last. */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final ShadowLooper main = shadowOf(Looper.getMainLooper());
    private Toast lastToast;
    private Dialog lastDialog;

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(DeviceLauncher.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        RuntimeEnvironment.setQualifiers(System.getProperty("device.qualifiers", "w640dp-h360dp-land-hdpi"));
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) throw new IllegalStateException("no launcher activity in the manifest");
        open(launch);
        follow();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        boolean echo = System.console() == null;
        while (!stack.isEmpty()) {
            System.out.print("> ");
            System.out.flush();
            String line = in.readLine();
            if (line == null) break;
            if (echo) System.out.println(line);
            line = line.trim();
            if (line.isEmpty()) continue;
            if (line.equals("quit")) break;
            try {
                String answer = command(line.split("\\s+", 3));
                if (!answer.isEmpty()) System.out.println(answer);
            } catch (Throwable e) {
                System.out.println("error: " + e);
            }
            try {
                follow();
            } catch (Throwable e) {
                System.out.println("error: " + e);
            }
        }
        System.out.println("bye");
    }

    private Activity activity() {
        return stack.get(stack.size() - 1).get();
    }

    /** Runs one command and answers in a short line. */
    private String command(String[] a) throws Exception {
        String arg = a.length > 1 ? a[1] : "";
        switch (a[0]) {
            case "tap": {
                // A touch down and up at the view's centre reaches touch listeners as well as clicks.
                View v = find(arg);
                long t = SystemClock.uptimeMillis();
                MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f, 0);
                MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f, 0);
                v.dispatchTouchEvent(down);
                v.dispatchTouchEvent(up);
                return "tapped " + arg;
            }
            case "touch":
            case "swipe": {
                // A press at a pixel of the screen, for swipe moves in steps to a second pixel, and a
                // release there; a showing dialog, centred as shot draws it, takes them.
                String[] xy = (arg + " " + (a.length > 2 ? a[2] : "")).trim().split("\\s+");
                int steps = a[0].equals("touch") ? 0 : 5;
                if (xy.length != (steps == 0 ? 2 : 4)) return steps == 0 ? "usage: touch X Y" : "usage: swipe X1 Y1 X2 Y2";
                float x = Float.parseFloat(xy[0]), y = Float.parseFloat(xy[1]);
                float x2 = steps == 0 ? x : Float.parseFloat(xy[2]), y2 = steps == 0 ? y : Float.parseFloat(xy[3]);
                View target = activity().getWindow().getDecorView();
                Dialog dialog = dialog();
                if (dialog != null) {
                    View top = dialog.getWindow().getDecorView();
                    float dx = (target.getWidth() - top.getWidth()) / 2f, dy = (target.getHeight() - top.getHeight()) / 2f;
                    x -= dx;
                    x2 -= dx;
                    y -= dy;
                    y2 -= dy;
                    target = top;
                }
                long t = SystemClock.uptimeMillis();
                target.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                for (int i = 1; i <= steps; i++) {
                    target.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE,
                            x + (x2 - x) * i / steps, y + (y2 - y) * i / steps, 0));
                }
                target.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * steps + 50, MotionEvent.ACTION_UP, x2, y2, 0));
                return (steps == 0 ? "touched " : "swiped ") + String.join(" ", xy);
            }
            case "type": {
                View v = find(arg);
                if (!(v instanceof TextView)) return "not a text view: " + arg;
                ((TextView) v).setText(a.length > 2 ? a[2] : "");
                return "typed into " + arg;
            }
            case "pick": {
                View v = find(arg);
                if (!(v instanceof AdapterView) || a.length < 3) return "usage: pick LIST_ID POSITION";
                AdapterView<?> list = (AdapterView<?>) v;
                int pos = Integer.parseInt(a[2]);
                if (list.getAdapter() == null || pos < 0 || pos >= list.getAdapter().getCount()) {
                    return "no item " + pos + " in " + arg;
                }
                if (list instanceof AbsSpinner) {
                    list.setSelection(pos);
                    return "selected " + pos + " in " + arg;
                }
                View item = list.getChildAt(pos - list.getFirstVisiblePosition());
                if (item == null) item = list.getAdapter().getView(pos, null, list);
                list.performItemClick(item, pos, list.getAdapter().getItemId(pos));
                return "picked " + pos + " in " + arg;
            }
            case "check": {
                View v = find(arg);
                if (!(v instanceof CompoundButton)) return "not a check box/switch: " + arg;
                v.performClick();
                return arg + (((CompoundButton) v).isChecked() ? " checked" : " unchecked");
            }
            case "back": { // a shown dialog takes the back key first, as on a device: one not cancelable stays
                Dialog dialog = dialog();
                if (dialog != null) dialog.onBackPressed();
                else activity().onBackPressed();
                return "back";
            }
            case "wait": {
                long end = System.currentTimeMillis() + (long) (Double.parseDouble(arg) * 1000);
                long last = System.currentTimeMillis();
                while (System.currentTimeMillis() < end) {
                    Thread.sleep(50);
                    long now = System.currentTimeMillis();
                    // The looper's clock is Robolectric's: move it on with the real time passed.
                    main.idleFor(Duration.ofMillis(now - last));
                    last = now;
                    follow();
                }
                return "waited " + arg + "s";
            }
            case "shot":
                shot(arg);
                return "saved " + arg;
            case "dump":
                dump();
                return "";
            default:
                return "commands: tap ID, touch X Y, swipe X1 Y1 X2 Y2, type ID TEXT, pick ID POSITION, check ID, back,"
                        + " wait SECONDS, shot FILE.png, dump, quit";
        }
    }

    /** The view with this id name in the showing dialog or the current activity. */
    private View find(String name) {
        if (name.equals("ok")) name = "button1";
        Activity activity = activity();
        Dialog dialog = dialog();
        for (String pkg : new String[] {activity.getPackageName(), "gameplay.casinomobile.winnerw", "android"}) {
            int id = activity.getResources().getIdentifier(name, "id", pkg);
            if (id == 0) continue;
            View v = dialog == null ? null : dialog.findViewById(id);
            if (v == null) v = topmost(activity.getWindow().getDecorView(), id);
            if (v != null) return v;
        }
        throw new IllegalArgumentException("no view '" + name + "' on screen");
    }

    /** The shown view with this id that is drawn last (on top), as a finger would reach it. */
    private static View topmost(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View found = topmost(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return v.getId() == id ? v : null;
    }

    /** The latest dialog that is still showing, or null. */
    private static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) return shown.get(i);
        }
        return null;
    }

    /** Builds and shows an activity of this app, making it current. */
    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (!stack.isEmpty()) {
            ActivityController<? extends Activity> previous = stack.get(stack.size() - 1);
            if (!previous.get().isDestroyed()) previous.pause().stop();
            if (previous.get().isFinishing()) {
                if (!previous.get().isDestroyed()) previous.destroy();
                stack.remove(previous);
            }
        }
        stack.add(Robolectric.buildActivity(cls, intent).setup());
        System.out.println("activity: " + cls.getSimpleName());
    }

    /**
     * Runs what is due on the main looper, then follows the app: activities it started or finished,
     * intents for other apps, and new toasts and dialogs.
     */
    private void follow() throws ClassNotFoundException {
        main.idle();
        for (int guard = 0; guard < 20 && !stack.isEmpty(); guard++) {
            Activity current = activity();
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null) {
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(current.getPackageName())) {
                    open(next);
                } else {
                    System.out.println("intent: " + next.getAction() + " " + next.getData() + " " + next.getType());
                }
            } else if (current.isFinishing() || current.isDestroyed()) {
                ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
                if (!current.isDestroyed()) done.pause().stop().destroy();
                if (stack.isEmpty()) {
                    System.out.println("activity: none (the app closed)");
                } else {
                    stack.get(stack.size() - 1).restart().resume().topActivityResumed(true);
                    System.out.println("activity: " + activity().getClass().getSimpleName());
                }
            } else {
                break;
            }
            main.idle();
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        lastToast = toast;
        Dialog dialog = dialog();
        if (dialog != null && dialog != lastDialog) {
            StringBuilder texts = new StringBuilder();
            texts(dialog.getWindow().getDecorView(), texts);
            System.out.println("dialog:" + texts);
        }
        lastDialog = dialog;
    }

    private static void texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(" [").append(((TextView) v).getText()).append(']');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Prints the screen: activity, its visible views with ids, the showing dialog, the last toast. */
    private void dump() {
        Activity activity = activity();
        System.out.println("activity " + activity.getClass().getName());
        walk(activity.getWindow().getDecorView(), false, "  ");
        Dialog dialog = dialog();
        if (dialog != null) {
            System.out.println("dialog " + dialog.getClass().getSimpleName());
            walk(dialog.getWindow().getDecorView(), true, "  ");
        }
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
    }

    /** A web view draws nothing here, so dump names its page and the page's text as served. */
    private static String page(String url) {
        if (url == null) return "(no page)";
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return url + " \"" + new String(in.readAllBytes(), "UTF-8").replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim() + "\"";
        } catch (java.io.IOException e) {
            return url + " (" + e + ")";
        }
    }

    /** Prints visible views with an app id (in dialogs, also texts and android-id buttons), one a line. */
    private static void walk(View v, boolean dialog, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String name = idName(v);
        boolean text = v instanceof TextView && ((TextView) v).getText().length() > 0;
        boolean appId = name != null && !name.startsWith("android:");
        if (appId || dialog && v instanceof TextView && (text || name != null)) {
            System.out.println(indent + (name == null ? "-" : name) + " " + v.getClass().getSimpleName()
                    + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "")
                    + (v instanceof WebView ? " " + page(shadowOf((WebView) v).getLastLoadedUrl()) : ""));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) walk(((ViewGroup) v).getChildAt(i), dialog, indent);
        }
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID || v.getId() <= 0) return null;
        try {
            String pkg = v.getResources().getResourcePackageName(v.getId());
            String entry = v.getResources().getResourceEntryName(v.getId());
            return pkg.equals("android") ? "android:" + entry : entry;
        } catch (RuntimeException e) {
            return "#" + Integer.toHexString(v.getId());
        }
    }

    /** Draws the current activity, and the showing dialog centred on top, into a PNG file. */
    private void shot(String file) throws Exception {
        Activity activity = activity();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int w = dm.widthPixels, h = dm.heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, w, h);
        decor.draw(canvas);
        Dialog dialog = dialog();
        if (dialog != null) {
            View top = dialog.getWindow().getDecorView();
            if (top.getWidth() == 0 || top.getHeight() == 0) {
                top.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
                top.layout(0, 0, top.getMeasuredWidth(), top.getMeasuredHeight());
            }
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((w - top.getWidth()) / 2f, (h - top.getHeight()) / 2f);
            top.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
