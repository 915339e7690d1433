package uie.multiaccess.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.security.InvalidParameterException;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import uie.multiaccess.AppResources;
import uie.multiaccess.app.UMAApplication;
import uie.multiaccess.app.UMAPresentation;
import uie.multiaccess.input.UMASimpleHIDInputCallback;
import uie.multiaccess.media.MusicContentsLoader;
import uie.multiaccess.service.UMAWindowManager;
import uie.multiaccess.util.UMALog;
import uie.multiaccess.view.UMAFocusManager;
import uie.multiaccess.widget.internal.ProgressBarAnimation;

/**
 * This widget implements a music playback controller for a small screen. It
 * is shown with {@link #showIn(UMAPresentation)} and hidden with
 * {@link #dismiss()}.
 */
public class UMAMiniPlayer extends FrameLayout implements
		MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener,
		View.OnClickListener {

	/**
	 * The repeat mode constant to specify repeat all tracks in mini player.
	 */
	public static final int REPEAT_MODE_ALL = 2;
	
	/**
	 * The repeat mode constant to specify repeat none tracks in mini player.
	 */
	public static final int REPEAT_MODE_NONE = 0;
	
	/**
	 * In this mode the player takes the focus: showIn pushes the focus state and dismiss pops it.
	 */
	public static final int MINIPLAYER_MODE_OPERATABLE = 0;
	
	/**
	 * In this mode the focus manager is left untouched.
	 */
	public static final int MINIPLAYER_MODE_VIEWER = 1;
	
	/**
	 * {@link ThreadLocal} map holding the media player and track cursor shared
	 * by the mini players of this thread.
	 */
	private static ThreadLocal threadValues = new ThreadLocal() {

		// Every mini player created on the same thread shares one MediaPlayer, so playback carries
		// on across instances. setTrackCursor adds the "cursor" entry.
		protected Map initialValue() {
			Map retValue = new HashMap();
			retValue.put("player", new MediaPlayer());
			return retValue;
		}
	};

	/**
	 * Bound {@link UMAPresentation} object.
	 */
	private UMAPresentation presentation;

	/**
	 * Media player {@link Cursor} to store enabled tracks.
	 */
	private Cursor cursor;

	/**
	 * Observer of mini player behavior.
	 */
	private UMAMiniPlayerListener listener;

	/**
	 * To hide mini player UI(disappear mini player view).
	 */
	private Timer dismissTimer;

	/**
	 * Progress bar of the current track.
	 */
	private ImageView progressBar;

	/**
	 * Maximum system volume of AudioManager.STREAM_MUSIC
	 */
	private int maxVolume = -1;

	/**
	 * Current system volume of AudioManager.STREAM_MUSIC
	 */
	private int currentVolume = -1;

	/**
	 * Indicate whether volume expanded(1) or not.
	 */
	private int volumeExpanded = 0;

	/**
	 * The flag to indicate the current state of the media player. 0: init,
	 * 1: started, 2: paused, 3: stopped
	 */
	private int playState = 0;

	/**
	 * The flag to indicate the current repeat mode. If repeat is all then the
	 * all tracks would be repeated.
	 */
	private int repeatMode = REPEAT_MODE_ALL;

	/**
	 * Time interval in milliseconds to hide miniplayer automatically.
	 */
	private long dismissDelay = 0;

	/**
	 * UMAMiniPlayer mode
	 */
	private int mode = MINIPLAYER_MODE_OPERATABLE;
	
	/**
	 * Media player instance.
	 */
	private MediaPlayer mediaPlayer;

	/**
	 * Represents MediaStore tracks.
	 */
	private MusicContentsLoader contentsLoader;

	private TrackItem currentItem;

	private UMAApplication app = UMAApplication.INSTANCE;

	private static class TrackItem {
		public String title;
		public String artist;
		public String dataPath;
		public Long id;
		public Long albumId;
		public Long duration;
	}
	
	/**
	 * The receiver for getting notification about change of system volume.
	 */
	private BroadcastReceiver volumeReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {			
			Bundle bundle = intent.getExtras();
			if (bundle.getInt("android.media.EXTRA_VOLUME_STREAM_TYPE", -1) != AudioManager.STREAM_MUSIC) {
				return;
			}
			// Mirrors system volume changes into the bar. setVolumeLevel only writes the volume
			// back when it differs, so this does not loop.
			int volume = (Integer) bundle.get("android.media.EXTRA_VOLUME_STREAM_VALUE");
			setVolumeLevel(volume);
		}
	};

	/**
	 * Adjusts the volume with the dial while the volume bar is expanded.
	 */
	private UMASimpleHIDInputCallback hidCallback = new UMASimpleHIDInputCallback() {

		// Rotation only changes the volume, and only consumes the event, while the volume bar is
		// expanded. rotateState 1 raises the volume by rotateSpeed and any other value lowers it.
		// setVolumeLevel clamps the result.
		public boolean onRotate(int rotateSpeed, int rotateState) {
			if (volumeExpanded == 1) {
				int adjustedVolume = currentVolume;
				if (rotateState == 1) {
					adjustedVolume += rotateSpeed;
				} else {
					adjustedVolume -= rotateSpeed;
				}
				setVolumeLevel(adjustedVolume);
				return true;
			} else {
				return false;
			}
		}
	};

	/**
	 * Runs on the Timer thread. The Handler is bound to the thread that builds the task, which is
	 * the thread calling showIn, so dismiss runs there.
	 */
	class DismissTask extends TimerTask {

		private Handler handler;

		public DismissTask() {
			super();
			handler = new Handler();
		}

		@Override
		public void run() {
			handler.post(new Runnable() {

				public void run() {
					dismiss();
				}
			});
		}
	}

	/**
	 * Hide miniplayer.
	 */
	public void dismiss() {
		// Only acts while attached; once removed from its parent, a call does nothing.
		if (this.getParent() != null) {
			cancelDismissTimer();
			if (getContext() != null) {
				getContext().unregisterReceiver(volumeReceiver);
			}

			// Slides down by its own height over 350 ms. The view is removed, and the dial
			// listener detached, only when the slide ends.
			Animation animation = new TranslateAnimation(
					Animation.RELATIVE_TO_PARENT, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 1.0f);
			animation.setDuration(350);
			animation.setFillAfter(true);
			animation.setInterpolator(new LinearInterpolator());
			animation.setAnimationListener(new Animation.AnimationListener() {

				public void onAnimationEnd(Animation animation) {
					presentation.removeHIDInputEventListener(hidCallback);
					((ViewGroup) UMAMiniPlayer.this.getParent())
							.removeView(UMAMiniPlayer.this);
				}

				public void onAnimationRepeat(Animation animation) {
				}

				public void onAnimationStart(Animation animation) {
				}

			});
			startAnimation(animation);

			// This pop pairs with the push in showIn. Mode cannot change while the player is
			// shown, so the two always match.
			if (mode == MINIPLAYER_MODE_OPERATABLE) {
				UMAFocusManager focusManager = (UMAFocusManager) app
						.getUMAService("focus-manager");
				focusManager.popState();
			}
			if (this.listener != null) {
				listener.onStateChanged(21, null);
			}
		}
	}

	/**
	 * Pause progress animation on progress bar.
	 */
	private void pauseProgressAnimation() {
		ProgressBarAnimation animation = (ProgressBarAnimation) progressBar
				.getAnimation();
		if (animation != null) {
			animation.pause();
		}
	}

	/**
	 * Proceed next track to playback.
	 * 
	 * @param startFlag
	 *            If true start playback, otherwise just proceeding the cursor
	 *            to next.
	 * @return Returns true if next track is available, otherwise false.
	 */
	private boolean playNext(boolean startFlag) {
		if (cursor != null) {
			// There is no wrap-around. On the last row this returns false, so onCompletion stops
			// playback even with REPEAT_MODE_ALL.
			if (cursor.getPosition() + 1 >= cursor.getCount()) {
				return false;
			}

			if (cursor.moveToNext()) {
				TrackItem trackItem = getCurrentTrackItem();
				if (trackItem == null) {
					return false;
				}
				bindTrackItem(trackItem);
				// onCompletion passes startFlag, because the player is no longer playing by then.
				// Otherwise playback only carries on if the player was playing. A paused player
				// just moves the cursor and ends up stopped (state 3).
				if (startFlag || mediaPlayer.isPlaying()) {
					try {
						mediaPlayer.reset();
						mediaPlayer.setDataSource(currentItem.dataPath);
						mediaPlayer.prepare();
						mediaPlayer.start();
						playState = 1;
						if (listener != null) {
							listener.onStateChanged(
									10,
									cursor.getLong(cursor
											.getColumnIndex(MediaStore.Audio.Media._ID)));
						}
						resetProgressBar();
						startProgressAnimation(trackItem.duration, 0L);
					} catch (IOException ex) {
						// If the track fails to load, the error is logged and playState keeps its
						// previous value.
						UMALog.w(ex);
					}
				} else {
					resetProgressBar();
					playState = 3;
					if (listener != null) {
						listener.onStateChanged(
								3, null);
					}
					mediaPlayer.reset();
				}

				return true;
			}
		}

		return false;
	}

	/**
	 * Proceed previous track to playback. If no previous track is available, do
	 * nothing.
	 */
	private void playPrevious() {
		if (cursor != null) {
			int position = cursor.getPosition() - 1;

			// On the first row there is no previous track and nothing changes.
			if (position < 0 || position >= cursor.getCount()) {
				return;
			}

			if (cursor.moveToPrevious()) {
				TrackItem trackItem = getCurrentTrackItem();
				bindTrackItem(trackItem);
				if (mediaPlayer.isPlaying()) {
					try {
						mediaPlayer.reset();
						mediaPlayer.setDataSource(currentItem.dataPath);
						mediaPlayer.prepare();
						mediaPlayer.start();
						playState = 1;
						if (listener != null) {
							listener.onStateChanged(
									10,
									cursor.getLong(cursor
											.getColumnIndex(MediaStore.Audio.Media._ID)));
						}
						resetProgressBar();
						startProgressAnimation(trackItem.duration, 0L);
					} catch (IOException ex) {
						UMALog.w(ex);
					}
				} else {
					resetProgressBar();
					playState = 3;
					if (listener != null) {
						listener.onStateChanged(
								3, null);
					}
					mediaPlayer.reset();
				}
			}
		}
	}

	/**
	 * Reset progress bar(clear progress images and hide it early).
	 */
	private void resetProgressBar() {
		progressBar.clearAnimation();
		progressBar.setVisibility(View.INVISIBLE);
	}

	/**
	 * Schedule hiding the mini player UI after the dismiss delay. This will
	 * automatically call "dismiss()" method to hide mini player widget from the
	 * screen.
	 */
	private void scheduleDismiss() {
		// At most one dismiss timer is pending at a time. A second call is ignored until
		// cancelDismissTimer clears the timer.
		if (dismissTimer == null) {
			dismissTimer = new Timer();
			dismissTimer.schedule(new DismissTask(), dismissDelay);
		}
	}

	private void startProgressAnimation(long duration, long from) {
		ProgressBarAnimation animation = new ProgressBarAnimation((float) from
				/ duration);
		animation.setDuration(duration);
		progressBar.startAnimation(animation);
		progressBar.setVisibility(View.VISIBLE);
	}

	/**
	 * Toggle play and stop state of player.
	 */
	private void togglePlayback() {
		ImageButton playButton = (ImageButton) findViewById(AppResources.ViewIds.miniplayer_play);
		// State 1 pauses and state 2 resumes. Any other state (0 or 3) reloads currentItem from
		// the start, which must already be bound.
		switch (playState) {
		case 1:
			pauseProgressAnimation();
			playButton.setImageResource(AppResources.drawable.mcon_c_play);
			mediaPlayer.pause();
			playState = 2;
			if (listener != null) {
				listener.onStateChanged(2,
						null);
			}
			break;
		case 2:
			// pause() toggles, so a paused animation resumes where it stopped. One that is not
			// paused (a rewind by togglePlayWithId) starts again from the player's position.
			ProgressBarAnimation animation = (ProgressBarAnimation) progressBar.getAnimation();
			playButton.setImageResource(AppResources.drawable.mcon_c_stop);
			mediaPlayer.start();
			if (animation != null && animation.isPaused()) {
				animation.pause();
			} else {
				startProgressAnimation(mediaPlayer.getDuration(), mediaPlayer.getCurrentPosition());
			}
			playState = 1;
			if (listener != null) {
				listener.onStateChanged(1,
						this.cursor.getLong(cursor
								.getColumnIndex(MediaStore.Audio.Media._ID)));
			}
			break;
		default:
			try {
				mediaPlayer.reset();
				mediaPlayer.setDataSource(currentItem.dataPath);
				mediaPlayer.prepare();
				mediaPlayer.start();
				playState = 1;

				if (listener != null) {
					listener.onStateChanged(1,
							this.cursor.getLong(cursor
									.getColumnIndex(MediaStore.Audio.Media._ID)));
				}
				resetProgressBar();
				startProgressAnimation(currentItem.duration, 0L);
				playButton.setImageResource(AppResources.drawable.mcon_c_stop);
			} catch (IOException ex) {
				UMALog.w(ex);
			}
		}
	}

	private void bindTrackItem(final TrackItem item) {
		if (item == null) {
			return;
		}

		final ImageView imageView = (ImageView) findViewById(AppResources.ViewIds.miniplayer_artwork);
		final TextView trackInfoTextView = (TextView) findViewById(AppResources.ViewIds.miniplayer_track_label);
		final TextView artistInfoTextView = (TextView) findViewById(AppResources.ViewIds.miniplayer_artist_label);

		trackInfoTextView.setText(item.title);
		artistInfoTextView.setText(item.artist);

		// The artwork is loaded once the image view has been measured, so the bitmap is requested
		// at the view's real size.
		imageView.post(new Runnable() {

			public void run() {
				Bitmap bitmap = contentsLoader.getArtwork(item.albumId,
						imageView.getMeasuredWidth(),
						imageView.getMeasuredHeight());
				if (bitmap != null) {
					imageView.setImageBitmap(bitmap);
				}
			}
		});

		currentItem = item;
	}

	private void setVolumeLevel(int volume) {
		ImageView volumeDownView = (ImageView) findViewById(AppResources.ViewIds.miniplayer_volume_down);
		ImageView volumeLevelFocusView = (ImageView) findViewById(AppResources.ViewIds.miniplayer_volume_level_focus);
		// This runs before clamping and compares against the previous level. It shows the mute
		// icon at or below 0 and restores the down icon when leaving 0.
		if (volume <= 0) {
			volumeDownView.setImageResource(AppResources.drawable.mcon_v_mute);
		} else if (currentVolume == 0) {
			volumeDownView.setImageResource(AppResources.drawable.mcon_v_down);
		}
		volume = Math.max(0, Math.min(volume, maxVolume));
				
		float percent = volume / (float) maxVolume;
		View volumeBar = findViewById(AppResources.ViewIds.miniplayer_volume_level);
		View parent = (View) volumeBar.getParent();
		int maxWidth = parent.getMeasuredWidth();
		LayoutParams volumeLevelLayoutParams = (FrameLayout.LayoutParams) volumeBar.getLayoutParams();		
		volumeBar.getLayoutParams().width = (int) (maxWidth * percent);		
		ViewGroup.LayoutParams focusLevelParam = volumeLevelFocusView.getLayoutParams();
		// The focus bar covers the same fraction of the width inside the margins, plus the
		// margins. For width 200, margins 10 and 10, and 50%: the bar is 100 and the focus bar is
		// 90 + 20 = 110.
		focusLevelParam.width = percent == 0 ? 0 : ((int) (((float) (maxWidth - (volumeLevelLayoutParams.leftMargin + volumeLevelLayoutParams.rightMargin)) * percent)) + volumeLevelLayoutParams.leftMargin + volumeLevelLayoutParams.rightMargin);
		volumeBar.requestLayout();
		volumeLevelFocusView.requestLayout();
		
		// The volume is written only when it changes. The first call, from the constructor, always
		// writes because currentVolume starts at -1.
		if (currentVolume != volume) {
			AudioManager audioManager = (AudioManager) getContext()
					.getSystemService(Context.AUDIO_SERVICE);
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
			currentVolume = volume;
		}
	}

	/**
	 * Set cursor position as indicated track.
	 * 
	 * @param id
	 *            The track id to move.
	 */
	private void setCurrentTrackById(Long id) {
		if (cursor != null) {
			int base = cursor.getPosition();
			int i;
			// Leaves the cursor on the matching row. If no row matches, it returns to the position
			// it started from. The id must not be null.
			for (i = 0; i < cursor.getCount(); i++) {
				if (cursor.moveToPosition(i)) {
					if (id.equals(cursor.getLong(cursor
							.getColumnIndex(MediaStore.Audio.Media._ID)))) {
						break;
					}
				}
			}
			if (i == cursor.getCount()) {
				cursor.moveToPosition(base);
			}
		}
	}

	/**
	 * Cancel the timer task.
	 */
	private void cancelDismissTimer() {
		if (dismissTimer != null) {
			dismissTimer.cancel();
			dismissTimer = null;
			// Clearing the delay means a later showIn will not dismiss automatically unless
			// setDismissTimer is called again first.
			dismissDelay = 0;
		}
	}

	/**
	 * Show the mini player in the given presentation.
	 * 
	 * @param presentation
	 *            The {@link UMAPresentation} to be showed.
	 */
	public void showIn(UMAPresentation presentation) {
		showIn(presentation, null);
	}

	public void showIn(UMAPresentation presentation, Animation.AnimationListener listener) {
		if (presentation == null) {
			throw new InvalidParameterException("presentation must not be null");
		}

		// Calling showIn again while the player is attached does nothing.
		if (this.getParent() == null) {
			// Reuse the track cursor shared through the thread-local map, if any.
			if (((Map) threadValues.get()).containsKey("cursor")) {
				this.cursor = (Cursor) ((Map) threadValues.get())
						.get("cursor");
				bindTrackItem(getCurrentTrackItem());
				int from = mediaPlayer.getCurrentPosition();
				int to = mediaPlayer.getDuration();
				if (mediaPlayer.isPlaying()) {
					((ImageButton) findViewById(AppResources.ViewIds.miniplayer_play))
							.setImageResource(AppResources.drawable.mcon_c_stop);
					playState = 1;
					if (this.listener != null) {
						this.listener.onStateChanged(
								1,
								cursor.getLong(cursor
										.getColumnIndex(MediaStore.Audio.Media._ID)));
					}
					startProgressAnimation(to, from);
				} else {
					// A stopped player that has moved past the start is treated as paused. The
					// progress is drawn at its position and frozen once the animation has started.
					if (from > 1) {
						startProgressAnimation(to, from);
						post(new Runnable() {

							public void run() {
								pauseProgressAnimation();
							}
						});
						playState = 2;
					}
				}
			} else {
				setTrackCursor(this.contentsLoader.fetchTrackCursor());
				if (this.cursor != null
						&& this.cursor.moveToFirst()) {
					bindTrackItem(getCurrentTrackItem());
				}
			}
			
			this.presentation = presentation;
			this.presentation.addHIDInputEventListener(hidCallback);
			UMAWindowManager windowManager = (UMAWindowManager) app
					.getUMAService("window-manager");
			windowManager.addView(this);

			IntentFilter filter = new IntentFilter();
			filter.addAction("android.media.VOLUME_CHANGED_ACTION");
			if (getContext() != null) {
				getContext().registerReceiver(volumeReceiver, filter);
			}
			
			if (mode == MINIPLAYER_MODE_OPERATABLE) {
				UMAFocusManager focusManager = (UMAFocusManager) app
						.getUMAService("focus-manager");
				focusManager.pushState();
				focusManager.setFocusRoot(this);								
				focusManager.requestFocusForView(findViewById(AppResources.ViewIds.miniplayer_play));
				focusManager.setVisibility(View.VISIBLE);
			}
			// Slides up from one own height below over 350 ms. The caller's listener gets this
			// animation's callbacks.
			Animation animation = new TranslateAnimation(
					Animation.RELATIVE_TO_PARENT, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 1.0f,
					Animation.RELATIVE_TO_SELF, 0.0f);
			animation.setDuration(350);
			animation.setFillAfter(true);
			animation.setInterpolator(new LinearInterpolator());
			if (listener != null) {
				animation.setAnimationListener(listener);
			}
			startAnimation(animation);			

			if (this.listener != null) {
				this.listener.onStateChanged(20, null);
			}

			// Only a delay set before showIn arms the auto-dismiss.
			if (dismissDelay > 0) {
				scheduleDismiss();
			}
		}
	}

	/**
	 * Construct uma-mini-player with given context {@link Context}.
	 * 
	 * @param context
	 *            Typically the context from parent presentation.
	 */
	public UMAMiniPlayer(Context context) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(AppResources.layout.miniplayer, this, true);

		progressBar = (ImageView) findViewById(AppResources.ViewIds.miniplayer_progress_bar);
		mediaPlayer = (MediaPlayer) ((Map) threadValues.get()).get("player");
		// The shared player reports back to the most recently built mini player on this thread.
		mediaPlayer.setOnCompletionListener(this);
		mediaPlayer.setOnPreparedListener(this);
		contentsLoader = new MusicContentsLoader(context.getContentResolver());

		// Add event listener
		findViewById(AppResources.ViewIds.miniplayer_back).setOnClickListener(this);
		findViewById(AppResources.ViewIds.miniplayer_play).setOnClickListener(this);
		findViewById(AppResources.ViewIds.miniplayer_forward).setOnClickListener(this);
		findViewById(AppResources.ViewIds.miniplayer_volume_layout).setOnClickListener(this);

		final AudioManager audioManager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		maxVolume = audioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		final int volume = audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		// Posted so the bar's parent has a measured width when the level is drawn.
		post(new Runnable() {
			public void run() {
				setVolumeLevel(volume);
			}
		});
	}

	/**
	 * Returns null only when a read throws IllegalStateException. bindTrackItem ignores null.
	 */
	private TrackItem getCurrentTrackItem() {
		TrackItem item;
		try {
			item = new TrackItem();
			item.title = this.cursor.getString(this.cursor
					.getColumnIndex(MediaStore.Audio.Media.TITLE));
			item.artist = this.cursor.getString(this.cursor
					.getColumnIndex(MediaStore.Audio.Media.ARTIST));
			item.id = this.cursor.getLong(this.cursor
					.getColumnIndex(MediaStore.Audio.Media._ID));
			item.dataPath = this.cursor.getString(this.cursor
					.getColumnIndex(MediaStore.Audio.Media.DATA));
			item.duration = this.cursor.getLong(this.cursor
					.getColumnIndex(MediaStore.Audio.Media.DURATION));
			item.albumId = this.cursor.getLong(this.cursor
					.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
		} catch (IllegalStateException e) {			
			UMALog.w(UMALog.stringifyStackTrace(e));
			return null;
		}
		return item;
	}

	/**
	 * Set media track cursor to be enabled in mini player. The indicated cursor
	 * would replace of it's original.
	 * 
	 * @param cursor
	 *            The cursor of the tracks to play.
	 */
	public void setTrackCursor(Cursor cursor) {
		// Closing the old cursor also affects any other player on this thread that still holds it.
		// The new cursor is stored in the shared map.
		if (this.cursor != null && this.cursor != cursor) {
			this.cursor.close();
		}
		this.cursor = cursor;
		((Map) threadValues.get()).put("cursor",
				this.cursor);
	}

	/**
	 * Set time interval to automatically close mini player widget.
	 * 
	 * @param delay
	 *            The time span in milliseconds to dismiss mini player widget.
	 */
	public void setDismissTimer(long delay) {
		// The delay can only be changed while the player is hidden, and setMode follows the same
		// rule.
		if (!this.isShown()) {
			dismissDelay = delay;
		}
	}

	public void setMode(int mode) {
		if (!this.isShown()) {
			if (mode == MINIPLAYER_MODE_OPERATABLE || mode == MINIPLAYER_MODE_VIEWER) {
				this.mode = mode;
			}
		}
	}
	
	/**
	 * Indicate a listener to optional playback control behavior.
	 * 
	 * @param listener
	 *            The listener should implement {@link UMAMiniPlayerListener}.
	 */
	public void setListener(UMAMiniPlayerListener listener) {
		this.listener = listener;
	}

	/**
	 * Indicate a media track to toggle in miniplayer.
	 * 
	 * @param trackId
	 *            The id of the track to toggle.
	 * @param cursor
	 *            The cursor of the tracks containing the track.
	 */
	public void togglePlayWithId(Long trackId, Cursor cursor) {
		// The current id is read before the cursor changes. For the same track, a playing player
		// pauses, and a non-playing one is rewound and resumed from the start. For a different
		// track, the player is stopped so that togglePlayback loads it afresh.
		if (this.cursor != null) {
			Long currentTrackId = this.cursor.getLong(this.cursor
					.getColumnIndex(MediaStore.Audio.Media._ID));
			if (this.cursor != cursor) {
				setTrackCursor(cursor);
			}
			setCurrentTrackById(trackId);
			bindTrackItem(getCurrentTrackItem());
			if (currentTrackId.equals(trackId)) {
				if (!mediaPlayer.isPlaying()) {
					playState = 2;
					mediaPlayer.seekTo(0);
				} else {
					playState = 1;
				}
			} else {
				mediaPlayer.stop();
				playState = 3;
			}
		} else {
			setTrackCursor(cursor);
			setCurrentTrackById(trackId);
			bindTrackItem(getCurrentTrackItem());
		}
		togglePlayback();
	}

	public void onClick(View view) {
		int id = view.getId();
		if (id == AppResources.ViewIds.miniplayer_back) {
			playPrevious();
		} else if (id == AppResources.ViewIds.miniplayer_play) {
			togglePlayback();
		} else if (id == AppResources.ViewIds.miniplayer_forward) {
			playNext(false);
		} else if (id == AppResources.ViewIds.miniplayer_volume_layout) {
			UMAFocusManager focusManager = (UMAFocusManager) app
					.getUMAService("focus-manager");
			ImageView volumeLevelView = (ImageView) findViewById(AppResources.ViewIds.miniplayer_volume_level);
			ImageView volumeLevelFocusView = (ImageView) findViewById(AppResources.ViewIds.miniplayer_volume_level_focus);
			if (volumeExpanded == 0) {				
				// While the bar is expanded, the focus highlight is hidden and rotating the dial
				// sets the volume through hidCallback.
				focusManager.setVisibility(View.GONE);
				volumeLevelView.setBackgroundResource(AppResources.drawable.mcon_v_bar_focus);
				volumeLevelFocusView.setVisibility(View.VISIBLE);
				volumeExpanded = 1;
			} else if (volumeExpanded == 1) {
				focusManager.setVisibility(View.VISIBLE);
				volumeLevelView.setBackgroundResource(AppResources.drawable.mcon_v_bar);
				volumeLevelFocusView.setVisibility(View.GONE);
				volumeExpanded = 0;
			}
			volumeLevelView.requestFocus();
		}
	}

	public void onCompletion(MediaPlayer player) {
		boolean stopped = true;
		// With REPEAT_MODE_ALL the next track starts. Playback stops only when there is no next
		// track, or when repeat is off.
		if (repeatMode == REPEAT_MODE_ALL) {
			stopped = playNext(true) == false;
		}

		if (stopped) {
			((ImageButton) findViewById(AppResources.ViewIds.miniplayer_play)).setImageResource(AppResources.drawable.mcon_c_play);
			playState = 3;
			if (listener != null) {
				listener.onStateChanged(3,
						null);
			}
		}
	}

	public void onPrepared(MediaPlayer player) {

	}
}
