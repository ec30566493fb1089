/*
 * Builds the activity from the manifest under Robolectric, lets one second of main-looper time
 * pass, then replays the u3d script word by word. The main looper is drained after every word, so
 * anything a call posts to the main thread runs before the next word. What the Java side sends to
 * the engine reaches standard output through the log.
 */
package com.mf.czld.mf;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mf.czld.mf.sdk.ZHZFSDK;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start of the app: does Unity's part and no more. Starts the app from its manifest, prints the
 * log, and hands each word of the system property u3d to the activity as Unity would: "exit" to
 * u3dToJava_exit, "banner" to ShowBannerAD, any other word to u3dToJava_msg. Not a test: the
 * default test run leaves it out; README gives the command.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {

	@BeforeClass
	public static void printLog() {
		// Robolectric prints each Log call to this stream as it happens. It is set in @BeforeClass
		// so that messages logged while the activity starts are printed too.
		ShadowLog.stream = System.out;
	}

	@Test
	public void run() {
		UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
		// The paused main looper is advanced by one second so that work the activity posts with a
		// delay during its start runs before the first scripted word.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// With u3d unset, the empty default splits into one empty word, and the isEmpty check
		// skips it. For example, "1  banner exit" gives three words, because \\s+ treats a run of
		// spaces as one separator.
		for (String word : System.getProperty("u3d", "").trim().split("\\s+")) {
			if (word.equals("exit")) {
				activity.u3dToJava_exit();
			} else if (word.equals("banner")) {
				ZHZFSDK.getInstance().ShowBannerAD();
			} else if (!word.isEmpty()) {
				activity.u3dToJava_msg(word);
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
