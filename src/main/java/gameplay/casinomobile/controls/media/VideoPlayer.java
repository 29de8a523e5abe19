/*
 * Shows a video area with a splash layer over it until playback is ready. Construction inflates
 * the layout, binds the views and starts a fade animation on the loading text. play sets the path,
 * starts the video and shows the splash; onPrepared hides the splash once the MediaPlayer is
 * prepared; novideo stops playback and hides both layers.
 */
package gameplay.casinomobile.controls.media;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import gameplay.casinomobile.R;

public class VideoPlayer extends LinearLayout implements MediaPlayer.OnPreparedListener {
	@InjectView(R.id.video_view) public VideoView videoView;
	@InjectView(R.id.splash_screen) public View splashScreen;
	@InjectView(R.id.loading_text) public TextView loadingText;

	/**
	 * The only constructor takes attributes, so the player is built from XML.
	 */
	public VideoPlayer(Context context, AttributeSet attrs) {
		super(context, attrs);

		inflate(context, R.layout.view_videoplayer, this);
		ButterKnife.inject(this);

		// In the layout editor the splash is hidden so the video area can be seen.
		if (isInEditMode()) {
			splashScreen.setVisibility(View.INVISIBLE);
		}

		Animation anim = AnimationUtils.loadAnimation(context, R.anim.fade_in_fade_out);

		loadingText.startAnimation(anim);
	}

	public void play(String uri) {
		// A null uri is ignored, and the current playback and visibility stay as they are.
		if (uri != null) {
			videoView.setVideoPath(uri);
			videoView.start();
			videoView.setKeepScreenOn(true);
			// This player receives onPrepared, which is what hides the splash again.
			videoView.setOnPreparedListener(this);
			videoView.setVisibility(VideoView.VISIBLE);

			// The splash covers the video from here until onPrepared makes it GONE.
			splashScreen.setVisibility(View.VISIBLE);
		}
	}

	public void stop() {
		videoView.stopPlayback();
	}

	public void setViewport(int left, int top, int right, int bottom) {
		videoView.setViewport(left, top, right, bottom);
	}

	public void novideo() {
		stop();

		// INVISIBLE keeps both views' space, so the surrounding layout does not shift.
		videoView.setVisibility(View.INVISIBLE);
		splashScreen.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onPrepared(MediaPlayer mediaPlayer) {
		splashScreen.setVisibility(View.GONE);
	}

	/**
	 * Replaces the splash background in place, so it also applies while the splash is showing.
	 */
	public void updateLoadingBackground(Drawable background) {
		splashScreen.setBackgroundDrawable(background);
	}
}
