/*
 * Each test builds a fresh activity against the SDK stubs and drives it through the calls Unity
 * would make. The stubbed remote strategy comes from system properties that are set once for the
 * class. The shared YJSDKManager singleton has its test switches reset before each activity is
 * built, so a paid flag, queued orders or a queued ad outcome from one test do not reach the next.
 * Tests clear the log before acting, and assertSent clears it after checking, so each step's
 * messages are judged alone.
 */
package com.mf.czld.mf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentCallbacks2;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.mf.czld.mf.sdk.AllSdk;
import com.mf.czld.mf.sdk.ZHZFSDK;
import com.unity3d.player.UnityPlayer;
import com.wpp.yjtool.util.tool.YJSDKManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Each job of the app as its manifest starts it; what Java told Unity is read from the player's log. */
@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {

	private ActivityController<UnityPlayerActivity> controller;
	private UnityPlayerActivity activity;
	/**
	 * YJSDKManager.getInstance always returns the same object, so its switches persist across
	 * tests unless start() resets them.
	 */
	private final YJSDKManager sdk = YJSDKManager.getInstance();

	@BeforeClass
	public static void strategy() {
		// The start-up assertion expects these two values to reach Unity as JiFeiType(1) and
		// ADType(2).
		System.setProperty("um_Number", "2");
		System.setProperty("GGOpen", "2");
	}

	@AfterClass
	public static void clearStrategy() {
		// The properties are cleared so that later classes in the same JVM see the stub's default
		// of 0 again.
		System.clearProperty("um_Number");
		System.clearProperty("GGOpen");
	}

	@Before
	public void start() {
		// The switches are reset before setup because setup already runs the activity's start
		// against the shared SDK.
		sdk.resetTestSwitches();
		controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
		activity = controller.get();
	}

	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	private static List<String> unity() {
		return logs(UnityPlayer.TAG);
	}

	/**
	 * This compares the whole ordered list, so an extra, missing or reordered message fails. With
	 * no arguments it asserts that nothing was sent.
	 */
	private static void assertSent(String... messages) {
		assertEquals(Arrays.asList(messages), unity());
		ShadowLog.clear();
	}

	@Test
	public void startTellsUnityTheRemoteStrategy() {
		// The start also logs other player calls, such as resume, so containsAll checks only that
		// both strategy messages are among them.
		assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof UnityPlayer);
		assertTrue(unity().containsAll(Arrays.asList(
				"Milipay_gobj.javaToU3d_JiFeiType(1)", "Milipay_gobj.javaToU3d_ADType(2)")));
		ShadowLog.clear();

		// Each init call sends exactly two messages, the billing type first and then the ad type.
		activity.init(0, 0);
		assertSent("Milipay_gobj.javaToU3d_JiFeiType(0)", "Milipay_gobj.javaToU3d_ADType(3)");
		activity.init(2, 1);
		assertSent("Milipay_gobj.javaToU3d_JiFeiType(1)", "Milipay_gobj.javaToU3d_ADType(1)");

		// A strategy reply after the start reaches Unity, and asking for it does not block.
		System.setProperty("GGOpen", "1");
		long asked = System.nanoTime();
		// GGOpen is set back to 2 right after this call, so the expected ggType of 1 relies on the
		// value 1 having been read before then. The ADType(1) message is looked for only after the
		// looper is idled.
		AllSdk.getInstance().initApplication(RuntimeEnvironment.getApplication());
		assertTrue(System.nanoTime() - asked < Duration.ofSeconds(1).toNanos());
		System.setProperty("GGOpen", "2");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, UnityPlayerActivity.ggType);
		assertTrue(unity().contains("Milipay_gobj.javaToU3d_ADType(1)"));
	}

	@Test
	public void purchaseFromUnityPaysAndAnswersWithTheId() {
		ShadowLog.clear();
		// Purchase id 1 is tried first with the stub's default unpaid answer and then after
		// setPaid(true). A word that is not a number, such as abc, sends nothing.
		activity.u3dToJava_msg("1");
		assertSent("Milipay_gobj.javaToU3d_back(Fail)");
		sdk.setPaid(true);
		activity.u3dToJava_msg("1");
		assertSent("Milipay_gobj.javaToU3d_back(1)");
		activity.u3dToJava_msg("abc");
		assertSent();
	}

	@Test
	public void paidOrdersAreDeliveredOneSecondAfterStart() {
		// Two orders are left, but only id 1 is expected as GetGold. The stub's orderQuery reports
		// both and then empties its list, so the activity is what holds back id 5.
		sdk.leavePaidOrder(1);
		sdk.leavePaidOrder(5);
		ShadowLog.clear();
		// Virtual time is advanced so that the order query the activity posted with a one-second
		// delay during setup runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertSent("Milipay_gobj.javaToU3d_GetGold(1)");
	}

	@Test
	public void interstitialAnswersUnityAndRewardsOnlyFlag99() {
		ShadowLog.clear();
		activity.u3dToJava_msg("99");
		assertSent("Milipay_gobj.javaToU3d_back(Fail)");
		assertTrue(ShadowToast.showedToast("点击安装广告免费领取50金币"));
		assertTrue(ShadowToast.showedToast("未点击安装广告无法领取奖励"));

		// A queued ad outcome applies to the next ad only, because showAd resets both switches.
		// That is why every request in these tests needs its own setNextAd.
		sdk.setNextAd(true, null);
		activity.u3dToJava_msg("99");
		assertSent("Milipay_gobj.javaToU3d_back(ADSuccess)");
		assertEquals("已获得50金币", ShadowToast.getTextOfLatestToast());

		// The toast count is recorded so the check below can show that flag 98 still answers
		// ADSuccess on a click but gives no reward toast.
		int toasts = ShadowToast.shownToastCount();
		sdk.setNextAd(true, null);
		activity.u3dToJava_msg("98");
		assertSent("Milipay_gobj.javaToU3d_back(ADSuccess)");
		assertEquals(toasts, ShadowToast.shownToastCount());
	}

	@Test
	public void bannerAnswersUnity() {
		ShadowLog.clear();
		ZHZFSDK.getInstance().ShowBannerAD();
		assertSent("Milipay_gobj.javaToU3d_back(Fail)");
		sdk.setNextAd(true, null);
		ZHZFSDK.getInstance().ShowBannerAD();
		assertSent("Milipay_gobj.javaToU3d_back(ADSuccess)");
		// A failure string makes the stub report onAdFailed in place of a click or a close. The
		// banner path answers that with Fail, as it does an unclicked close.
		sdk.setNextAd(false, "no fill");
		ZHZFSDK.getInstance().ShowBannerAD();
		assertSent("Milipay_gobj.javaToU3d_back(Fail)");
		assertEquals(0, ShadowToast.shownToastCount());
	}

	private void answerExitDialog(int button) {
		// This takes the dialog the stub's exitGame showed on this activity. Idling afterwards
		// runs whatever the click posted.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void exitShowsAnAdByStrategyThenTheExitDialog() {
		ShadowLog.clear();
		// ggType is a static that the exit path reads. With 1, an ad is shown before the dialog,
		// and the default unclicked ad answers Fail. With 0, the dialog comes straight away and
		// nothing is sent.
		UnityPlayerActivity.ggType = 1;
		activity.u3dToJava_exit();
		assertSent("Milipay_gobj.javaToU3d_back(Fail)");
		answerExitDialog(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());

		UnityPlayerActivity.ggType = 0;
		activity.u3dToJava_exit();
		assertSent();
		answerExitDialog(DialogInterface.BUTTON_POSITIVE);
		// Confirming makes the stub's positive button call finish(), whereas cancelling only
		// reaches callback.cancel().
		assertTrue(activity.isFinishing());
	}

	@Test
	public void eventsAndLifecycleReachUnityAndTheSdk() {
		ShadowLog.clear();
		// Back is consumed without reaching the player. Other keys are forwarded through
		// injectEvent, and the stub returns true for every event.
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertSent();
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		assertTrue(unity().get(0).startsWith("injectEvent KeyEvent { action=ACTION_DOWN"));
		ShadowLog.clear();

		// A pause and resume must reach both the SDK and the player, which is checked through the
		// logs under each tag.
		controller.pause().resume();
		assertEquals(Arrays.asList("onPause", "onResume"), logs("YJSDK"));
		assertSent("pause", "resume");
		// RUNNING_LOW sends nothing, while RUNNING_CRITICAL is forwarded as lowMemory, so the
		// activity forwards only the more severe of these two levels.
		activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
		assertSent();
		activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
		assertSent("lowMemory");
	}
}
