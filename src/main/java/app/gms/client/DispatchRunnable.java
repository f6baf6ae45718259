/*
 * Runs one of five jobs chosen by kind, which each constructor fixes along with the target and an
 * int argument. Kind 0 forwards a suspension cause to a ClientConnection, and kind 1 fetches ad
 * info for an AdInfoState with retries. Kind 2 applies an audio focus change to the listener's
 * controller, and kinds 3 and 4 forward a window visibility to the VideoHost or VideoContainer
 * listener. The cast in run must match the kind set by the constructor.
 */
package app.gms.client;

import android.content.pm.PackageInfo;
import android.media.AudioManager;
import android.util.Log;

import app.ads.AdUtils;

import adsimpl.AdInfoState;
import adsimpl.AudioFocusController;
import adsimpl.AudioFocusListener;
import adsimpl.VideoContainer;
import adsimpl.VideoHost;
import adsimpl.VideoListener;

import adsinternal.AdInfo;
import adsinternal.VideoViewListener;

import java.util.concurrent.Future;

import api.ClientConnection;

public final class DispatchRunnable implements Runnable {
	public final int kind;
	public final Object target;
	/**
	 * Meaning depends on kind: suspension cause, retry step, focus change or visibility.
	 */
	public final int argument;

	public DispatchRunnable(ClientConnection target, int argument) {
		this.kind = 0;
		this.target = target;
		this.argument = argument;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0:
				((ClientConnection) this.target).onConnectionSuspended(this.argument);
				return;
			case 1:
				// For ad info the argument is both the delay in seconds and the retry counter, so
				// each retry waits one second longer.
				if (this.argument > 0) {
					try {
						Thread.sleep(this.argument * 1000);
					} catch (InterruptedException ignore) {
					}
				}

				// Any failure while fetching leaves adInfo null, which counts as unusable below.
				AdInfo adInfo = null;
				try {
					PackageInfo packageInfo = ((AdInfoState) this.target).context.getPackageManager().getPackageInfo(((AdInfoState) this.target).context.getPackageName(), 0);

					// app 정보 획득
					adInfo = AdUtils.getAdInfoBlocking(((AdInfoState)this.target).context, ((AdInfoState) this.target).context.getPackageName(), Integer.toString(packageInfo.versionCode));

				} catch (Throwable e) {
				}

				((AdInfoState) this.target).adInfo = adInfo;
				// The fetched result, even null, is already stored on the state. Retries happen
				// only below 4: starting from 0, attempts wait 0, 1, 2, 3 and 4 seconds, so there
				// are at most five fetches, and the last is kept without retry.
				if (this.argument < 4) {
					// A result is usable only when every nested check passes; a missing part, the
					// listed id value or a stamp of -2 falls through to a retry.
					if (adInfo != null) {
						if (adInfo.hasId()) { // 정상 유무 체크
							if (!adInfo.getId().equals("0000000000000000000000000000000000000000000000000000000000000000")) {
								if (adInfo.hasStamp()) {
									if (adInfo.getStamp().hasValue()) {
										if (adInfo.getStamp().getValue() != -2L) {
											return;
										}
									}
								}
							}
						}
					}

					AdInfoState streamInfo = (AdInfoState) this.target;
					int nextArgument = this.argument + 1;
					// A retry is scheduled only while the state is still running, on its own
					// executor.
					if (streamInfo.running) {
						Future future = streamInfo.executor.submit(new DispatchRunnable(streamInfo, nextArgument));
						if (nextArgument == 0) {
							streamInfo.pendingFetch = future;
						}
					}
				}
				return;
			case 2:
				AudioFocusListener focus = (AudioFocusListener) this.target;
				int focusChange = this.argument;
				AudioFocusController controller = focus.controller;
				// A ducking loss sets focus state 3; a transient loss runs command 0 and sets state 2;
				// a loss runs command -1 and abandons focus; a gain sets state 1 and runs command 1.
				if (focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK && focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
					if (focusChange != AudioManager.AUDIOFOCUS_LOSS) {
						if (focusChange != AudioManager.AUDIOFOCUS_GAIN) {
							// Any other value is only logged.
							Log.w("AudioFocusManager", "Unknown focus change type: " + focusChange);
						} else {
							controller.setFocusState(1);
							controller.runPlayerCommand(1);
						}
					} else {
						controller.runPlayerCommand(-1);
						controller.abandonFocus();
					}
				} else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
					controller.runPlayerCommand(0);
					controller.setFocusState(2);
				} else {
					controller.setFocusState(3);
				}

				return;
			case 3: {
				VideoHost host = (VideoHost) this.target;
				int visibility = this.argument;
				VideoListener listener = host.listener;
				// Visibility changes are dropped when no listener is attached.
				if (listener != null) {
					((VideoViewListener) listener).onWindowVisibilityChanged(visibility);
				}

				return;
			}
			default: {
				VideoContainer host = (VideoContainer) this.target;
				int visibility = this.argument;
				VideoListener listener = host.listener;
				if (listener != null) {
					((VideoViewListener) listener).onWindowVisibilityChanged(visibility);
				}

			}
		}
	}

	public DispatchRunnable(AdInfoState streamInfo, int argument) {
		this.kind = 1;
		this.target = streamInfo;
		this.argument = argument;
	}

	public DispatchRunnable(VideoHost host, int argument) {
		this.kind = 3;
		this.target = host;
		this.argument = argument;
	}

	public DispatchRunnable(VideoContainer host, int argument) {
		this.kind = 4;
		this.target = host;
		this.argument = argument;
	}

	public DispatchRunnable(AudioFocusListener focus, int focusChange) {
		this.kind = 2;
		this.target = focus;
		this.argument = focusChange;
	}
}
