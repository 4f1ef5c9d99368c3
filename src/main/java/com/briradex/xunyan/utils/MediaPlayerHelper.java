/*
 * Plays audio files through one static MediaPlayer shared by all callers, so starting a new sound
 * stops whatever was playing. isPause lets resume restart only playback that pause stopped.
 * realese frees the player until the next playSound creates another.
 */
package com.briradex.xunyan.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

public class MediaPlayerHelper {
	private static MediaPlayer mMediaPlayer;
	private static boolean isPause = false;

	/**
	 * 播放音频的方法
	 *
	 * @param filePath
	 */
	public static void playSound(String filePath) {
		playSound(filePath, null);

	}

	/**
	 * 播放音频的方法
	 *
	 * @param filePath
	 * @param onCompletionListener
	 */
	public static void playSound(String filePath,
			MediaPlayer.OnCompletionListener onCompletionListener) {
		if (mMediaPlayer == null) {
			mMediaPlayer = new MediaPlayer();
			// 如果发生错误，重置播放器
			mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					mMediaPlayer.reset();
					// Returning false marks the error as unhandled, which makes MediaPlayer call
					// the completion listener.
					return false;
				}
			});
		} else {
			mMediaPlayer.reset();
		}

		try {
			mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			if (onCompletionListener != null) {
				mMediaPlayer.setOnCompletionListener(onCompletionListener);
			}
			mMediaPlayer.setDataSource(filePath);
			// prepare is synchronous and blocks the calling thread until the file is ready. Any
			// exception is only printed, and the player is reset on the next call.
			mMediaPlayer.prepare();
			mMediaPlayer.start();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 暂停播放的方法
	 */
	public static void pause() {
		if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
			mMediaPlayer.pause();
			isPause = true;
		}
	}

	/**
	 * 继续播放的方法
	 */
	public static void resume() {
		if (mMediaPlayer != null && isPause) {
			mMediaPlayer.start();
			isPause = false;
		}
	}

	public static void realese() {
		if (mMediaPlayer != null) {
			mMediaPlayer.release();
			mMediaPlayer = null;
			isPause = true;
		}
	}
}
