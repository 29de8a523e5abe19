package gameplay.casinomobile.controls.cards;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.events.OpenCardEvent;

import javax.inject.Inject;

/**
 * One large card, face down, that the player squeezes open by dragging its bottom edge upwards:
 * the lifted part of the cover folds back over the card and the face shows below the fold. Past
 * OPEN_AT of the height the card flips open by itself; a shorter drag falls back. When the card
 * is open, by hand or by autoFlip, OpenCardEvent with its position is posted once.
 */
public class CardCurlView extends View {
    /** Share of the height the fold must pass for the card to open. */
    private static final float OPEN_AT = 0.6f;
    private static final long FRAME_MS = 16;

    @Inject
    Bus mBus;

    private Drawable mFace;
    private Drawable mCover;
    private final Paint mFlapPaint = new Paint();
    private final Paint mFoldPaint = new Paint();

    private int mPos;
    /** Height of the lifted part, in pixels from the bottom edge. */
    private int mFold;
    private int mInitialOffset;
    private int mSpeed = 20;
    private boolean mOpened;
    private float mTouchY;
    private int mTouchFold;
    /** Where the running animation stops, or -1 for none. */
    private int mTarget = -1;

    public CardCurlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) ((BaseActivity) context).inject(this);

        mCover = getResources().getDrawable(R.drawable.full_card_cover);
        mFlapPaint.setColor(0xFFE8E8E8);
        mFoldPaint.setColor(Color.DKGRAY);
        mFoldPaint.setStrokeWidth(2);
    }

    /**
     * The card to squeeze: its face drawable and its position on the table.
     */
    public void setCurlView(int drawableResId, int pos) {
        mFace = drawableResId != 0 ? getResources().getDrawable(drawableResId) : null;
        mPos = pos;
    }

    /**
     * Pixels the fold moves per frame while the card flips open or falls back.
     */
    public void SetCurlSpeed(int speed) {
        mSpeed = Math.max(1, speed);
    }

    /**
     * How far, in pixels, the bottom edge is lifted before the player touches it.
     */
    public void SetInitialEdgeOffset(int offset) {
        mInitialOffset = Math.max(0, offset);
    }

    /**
     * Face down again, with the initial edge lifted.
     */
    public void reset() {
        removeCallbacks(mAnimator);
        mTarget = -1;
        mOpened = false;
        mFold = mInitialOffset;
        invalidate();
    }

    /**
     * Flips the shown card fully open. Nothing happens when no card is shown or it is open already.
     */
    public void autoFlip() {
        if (getVisibility() != VISIBLE || mPos <= 0 || mOpened) return;
        open();
    }

    private void open() {
        mOpened = true;
        animateTo(getHeight());
        mBus.post(new OpenCardEvent(mPos));
    }

    private void animateTo(int target) {
        mTarget = target;
        removeCallbacks(mAnimator);
        post(mAnimator);
    }

    private final Runnable mAnimator = new Runnable() {
        @Override
        public void run() {
            if (mTarget < 0) return;
            if (Math.abs(mTarget - mFold) <= mSpeed) {
                mFold = mTarget;
                mTarget = -1;
            } else {
                mFold += mTarget > mFold ? mSpeed : -mSpeed;
                postDelayed(this, FRAME_MS);
            }
            invalidate();
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mOpened || mPos <= 0) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(mAnimator);
                mTarget = -1;
                mTouchY = event.getY();
                mTouchFold = mFold;
                return true;
            case MotionEvent.ACTION_MOVE:
                mFold = Math.max(0, Math.min(getHeight(), mTouchFold + (int) (mTouchY - event.getY())));
                invalidate();
                if (mFold >= getHeight() * OPEN_AT) open();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                animateTo(mInitialOffset);
                return true;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (mFace != null) {
            mFace.setBounds(0, 0, w, h);
            mFace.draw(canvas);
        }

        // The cover stays above the fold line; the lifted part lies folded back above the line.
        int foldY = h - mFold;
        canvas.save();
        canvas.clipRect(0, 0, w, foldY);
        mCover.setBounds(0, 0, w, h);
        mCover.draw(canvas);
        canvas.restore();

        int flap = Math.min(mFold, foldY);
        if (flap > 0) {
            canvas.drawRect(0, foldY - flap, w, foldY, mFlapPaint);
            canvas.drawLine(0, foldY, w, foldY, mFoldPaint);
        }
    }
}
