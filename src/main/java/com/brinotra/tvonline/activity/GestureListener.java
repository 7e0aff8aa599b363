/*
 * Handles touch gestures on the player of VideoScheduleActivity, reading and changing that
 * activity's package-private fields. The start of any gesture hides volumeBrightnessText, and a
 * tap shows or hides the system bars.
 */
package com.brinotra.tvonline.activity;

import android.view.View;

import gesture.TouchGestureDetector;

class GestureListener implements TouchGestureDetector.GestureCallback {
	final VideoScheduleActivity activity;

	GestureListener(VideoScheduleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGestureStart(float x, float y) {
		if (activity.volumeBrightnessText.getVisibility() != View.GONE) {
			activity.volumeBrightnessText.setVisibility(View.GONE);
		}
	}

	@Override
	public void onGestureMove(float x, float y) {
	}

	@Override
	public void onSingleTap(float x, float y) {
		if (activity.fullScreenView.getVisibility() != View.VISIBLE) {
			// In full screen, a tap while the bars are hidden shows them and counts the reveal;
			// the count stops at 4, and above 3 the activity hides the bars on its own.
			if (activity.systemUiHidden) {
				activity.enterLayoutFullscreen();
				if (activity.hideSystemUiCount <= 3) {
					activity.hideSystemUiCount++;
					activity.preferences.edit().putInt("hideSystemUICount", activity.hideSystemUiCount).apply();
				}
			} else {
				activity.enterImmersiveMode();
			}
		} else {
			activity.enterLayoutFullscreen();
		}
	}

	@Override
	public void onGestureEnd(float x, float y, int type) {
	}
}
