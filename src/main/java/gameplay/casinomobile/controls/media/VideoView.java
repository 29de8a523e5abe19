package gameplay.casinomobile.controls.media;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

/**
 * Plays one video stream, like android.widget.VideoView, but on a TextureView so the picture can
 * be drawn into a viewport larger than the view: the tables zoom and crop the dealer's video with
 * setViewport. Playback starts once both the path is known and the view's surface exists; errors
 * are logged and leave the view blank.
 */
public class VideoView extends TextureView implements TextureView.SurfaceTextureListener {
    private static final String TAG = "VideoView";

    private MediaPlayer mPlayer;
    private Surface mSurface;
    private String mPath;
    private boolean mStartWhenPrepared;
    private MediaPlayer.OnPreparedListener mOnPreparedListener;
    /** The rectangle, in view coordinates, the video is drawn into; null fills the view. */
    private int[] mViewport;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setVideoPath(String path) {
        mPath = path;
        openVideo();
    }

    public void start() {
        mStartWhenPrepared = true;
        if (mPlayer != null) {
            try {
                mPlayer.start();
            } catch (IllegalStateException e) {
                // Not prepared yet: the prepared callback starts it.
            }
        }
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void stopPlayback() {
        mPath = null;
        mStartWhenPrepared = false;
        release();
    }

    /**
     * Draws the video into (left, top)-(right, bottom) of this view, e.g. (0, 0, 1.2w, 1.2h) shows
     * the top-left part of the picture 20% larger.
     */
    public void setViewport(int left, int top, int right, int bottom) {
        mViewport = new int[] {left, top, right, bottom};
        applyViewport();
    }

    private void applyViewport() {
        if (mViewport == null || getWidth() == 0 || getHeight() == 0) return;
        Matrix matrix = new Matrix();
        matrix.setScale((mViewport[2] - mViewport[0]) / (float) getWidth(), (mViewport[3] - mViewport[1]) / (float) getHeight());
        matrix.postTranslate(mViewport[0], mViewport[1]);
        setTransform(matrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyViewport();
    }

    private void openVideo() {
        release();
        if (mPath == null || mSurface == null) return;
        try {
            mPlayer = new MediaPlayer();
            mPlayer.setSurface(mSurface);
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (mStartWhenPrepared) mp.start();
                    if (mOnPreparedListener != null) mOnPreparedListener.onPrepared(mp);
                }
            });
            mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Log.w(TAG, "playback error " + what + "/" + extra + " for " + mPath);
                    return true;
                }
            });
            mPlayer.setDataSource(mPath);
            mPlayer.prepareAsync();
        } catch (Exception e) {
            Log.w(TAG, "cannot open " + mPath, e);
            release();
        }
    }

    private void release() {
        if (mPlayer != null) {
            mPlayer.reset();
            mPlayer.release();
            mPlayer = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        mSurface = new Surface(texture);
        applyViewport();
        openVideo();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        applyViewport();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        release();
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
