/*
 * Exercises the GMT offset popup, whose state shows as a symbol, an hour and a minute. Its minus
 * and plus buttons wrap around at each end, and confirm stores all three parts.
 */
package kr.pe.teamjb.widget.halloweenclock.ad;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PopupGmtTest {
	private final Context app = RuntimeEnvironment.getApplication();

	/**
	 * Joins the three fields with spaces, e.g. "- 23 30".
	 */
	private String shown(Activity a) {
		return ((TextView) a.findViewById(R.id.popup_tv_symbol)).getText() + " "
				+ ((TextView) a.findViewById(R.id.popup_tv_hour)).getText() + " "
				+ ((TextView) a.findViewById(R.id.popup_tv_min)).getText();
	}

	private void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	@Test
	public void stepsDownWithWrapAndSavesOnConfirm() {
		Activity_Popup_GMT a = Robolectric.setupActivity(Activity_Popup_GMT.class);
		// With empty prefs the popup starts at "+ 0 00".
		assertEquals("+ 0 00", shown(a));
		click(a, R.id.popup_btn_sym_minus);
		click(a, R.id.popup_btn_hour_minus);
		click(a, R.id.popup_btn_min_minus);
		// One minus each: + becomes -, hour 0 wraps to 23, and minutes 00 wrap to 30, so minutes
		// step by half hours.
		assertEquals("- 23 30", shown(a));

		click(a, R.id.popup_btn_confirm);
		assertEquals("-", Utility.getPref(app, Utility.GMT_SYMBOL));
		assertEquals("23", Utility.getPref(app, Utility.GMT_HOUR));
		// The minute is stored as "3" although the popup shows "30".
		assertEquals("3", Utility.getPref(app, Utility.GMT_MINS));
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertTrue(a.isFinishing());
	}

	@Test
	public void showsStoredOffsetAndStepsUpWithWrap() {
		Utility.setPref(app, Utility.GMT_SYMBOL, "-");
		Utility.setPref(app, Utility.GMT_HOUR, "23");
		// A stored "3" must read back as 30 on screen.
		Utility.setPref(app, Utility.GMT_MINS, "3");
		Activity_Popup_GMT a = Robolectric.setupActivity(Activity_Popup_GMT.class);
		assertEquals("- 23 30", shown(a));
		click(a, R.id.popup_btn_sym_plus);
		click(a, R.id.popup_btn_hour_plus);
		click(a, R.id.popup_btn_min_plus);
		// One plus each wraps every field back to its start: - to +, 23 to 0, 30 to 00.
		assertEquals("+ 0 00", shown(a));
	}
}
