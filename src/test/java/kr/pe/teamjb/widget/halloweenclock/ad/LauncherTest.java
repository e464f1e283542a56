/*
 * Launches Activity_Main with the launcher intent the manifest declares, then checks the note
 * dialog it shows at once. The positive button must open the home screen and finish; the negative
 * one must only finish.
 */
package kr.pe.teamjb.widget.halloweenclock.ad;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

	private Activity_Main launch() {
		Context app = RuntimeEnvironment.getApplication();
		// The manifest must name ApplicationHalloween as the application class, or this cast check
		// fails.
		assertTrue(app instanceof ApplicationHalloween);
		// The launcher entry comes from the manifest, as on a phone.
		Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(Activity_Main.class.getName(), start.getComponent().getClassName());
		return Robolectric.buildActivity(Activity_Main.class, start).setup().get();
	}

	@Test
	public void showsNoteAndHomeOpensHomeScreen() {
		Activity_Main activity = launch();
		AlertDialog note = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(note.isShowing());
		assertEquals(activity.getString(R.string.app_name), shadowOf(note).getTitle().toString());
		// The message is three strings joined with no separator, shown in a TextView set as the
		// dialog's view.
		assertEquals(activity.getString(R.string.dialog_msg_1) + activity.getString(R.string.dialog_msg_2)
				+ activity.getString(R.string.dialog_msg_3),
				((TextView) shadowOf(note).getView()).getText().toString());

		note.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs anything the click posted, so the started activity and
		// finishing state are final before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void cancelOnlyFinishes() {
		Activity_Main activity = launch();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// null means the cancel path started no activity at all.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(activity.isFinishing());
	}
}
