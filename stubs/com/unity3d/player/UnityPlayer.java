// Stand-in for the Unity engine's player view, which is not rebuilt here: it renders nothing and
// only logs, under the tag "Unity", each call that the Java side makes on it.
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

	public static final String TAG = "Unity";

	public UnityPlayer(Context context) {
		super(context);
	}

	/** Logs the message as gameObject.method(arg), as Unity would receive it. */
	public static void UnitySendMessage(String gameObject, String method, String arg) {
		Log.i(TAG, gameObject + "." + method + "(" + arg + ")");
	}

	public void quit() {
		Log.i(TAG, "quit");
	}

	public void pause() {
		Log.i(TAG, "pause");
	}

	public void resume() {
		Log.i(TAG, "resume");
	}

	public void lowMemory() {
		Log.i(TAG, "lowMemory");
	}

	public void configurationChanged(Configuration newConfig) {
		Log.i(TAG, "configurationChanged " + newConfig);
	}

	public void windowFocusChanged(boolean hasFocus) {
		Log.i(TAG, "windowFocusChanged " + hasFocus);
	}

	/** The engine takes every event. */
	public boolean injectEvent(InputEvent event) {
		Log.i(TAG, "injectEvent " + event);
		return true;
	}
}
