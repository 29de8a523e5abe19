package gameplay.casinomobile.controls.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;

import gameplay.casinomobile.R;

import java.lang.reflect.Field;
import java.util.LinkedList;

/**
 * The game's sounds. play gives an effect at once; append queues an announcement, and queued
 * announcements are played one after another.
 */
public class SoundManager {
    /** Time given to each queued announcement before the next one starts. */
    private static final long ANNOUNCEMENT_MILLIS = 1200;

    private static Context context;
    private static SoundPool pool;
    private static final SparseIntArray sounds = new SparseIntArray();
    private static final LinkedList<Integer> queue = new LinkedList<>();
    private static Handler handler;
    private static boolean announcing;

    /** Loads every raw sound, so the first play of each finds it ready. */
    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
        handler = new Handler(Looper.getMainLooper());
        pool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        for (Field field : R.raw.class.getFields()) {
            try {
                int id = field.getInt(null);
                sounds.put(id, pool.load(context, id, 1));
            } catch (IllegalAccessException ignored) {
            }
        }
    }

    public static void play(int rawId) {
        if (pool == null) return;
        int sound = sounds.get(rawId);
        if (sound != 0) pool.play(sound, 1f, 1f, 1, 0, 1f);
    }

    public static void append(int rawId) {
        if (pool == null) return;
        queue.add(rawId);
        if (!announcing) next();
    }

    /** Queues the raw sound of that name; a name with no sound is skipped. */
    public static void appendWithStringID(String rawName) {
        if (context == null) return;
        int id = context.getResources().getIdentifier(rawName, "raw", context.getPackageName());
        if (id != 0) append(id);
    }

    public static void stopAll() {
        queue.clear();
        announcing = false;
        if (handler != null) handler.removeCallbacksAndMessages(null);
        if (pool != null) pool.autoPause();
    }

    private static void next() {
        Integer rawId = queue.poll();
        announcing = rawId != null;
        if (rawId == null) return;
        pool.autoResume();
        play(rawId);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                next();
            }
        }, ANNOUNCEMENT_MILLIS);
    }
}
