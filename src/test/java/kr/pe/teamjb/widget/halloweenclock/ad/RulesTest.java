/*
 * Compares Class_Time.getTime with SimpleDateFormat output for the same zone. zoneAt picks GMT
 * offsets that put the present at a chosen hour, which tests midnight, noon and 1 PM without a
 * fake clock. ShadowCanvas's text history records what Class_MakeDrawable writes, showing that the
 * face takes its zone and 12/24-hour form from prefs. Time-based checks read twice and retry once,
 * because the minute can turn between two readings.
 */
package kr.pe.teamjb.widget.halloweenclock.ad;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowSettings;

/** The rules the jobs rest on: the time strings, the zone from the GMT prefs, the prefs' defaults. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	private final Context app = RuntimeEnvironment.getApplication();

	/** Class_Time's four strings, made by the JDK for the same zone and instant. */
	private static List<String> expected(String zone) {
		// One pattern yields the four fields split on "|"; upper-casing turns "pm" and day names
		// into the form Class_Time returns, e.g. "10/31 THU".
		SimpleDateFormat f = new SimpleDateFormat("MM/dd EEE|HH:mm|a|hh:mm", Locale.US);
		f.setTimeZone(TimeZone.getTimeZone(zone));
		return Arrays.asList(f.format(new Date()).toUpperCase(Locale.US).split("\\|"));
	}

	/** Retries once when the minute turns between the two readings; returns Class_Time's strings. */
	private static List<String> assertTime(String zone, int hour) {
		List<String> before = expected(zone);
		List<String> actual = Arrays.asList(Class_Time.getTime(zone));
		// On a mismatch the JDK strings are read again, so only a second mismatch, not a turned
		// minute, fails the test.
		if (!actual.equals(before))
			assertEquals(expected(zone), actual);
		// The hour is the first two characters of the HH:mm field.
		assertEquals(hour, Integer.parseInt(actual.get(1).substring(0, 2)));
		return actual;
	}

	/** A "GMT±h" zone in which it is now the given hour. */
	private static String zoneAt(int hour) {
		// Hours since the epoch, taken mod 24, give the current UTC hour.
		int utcHour = (int) (System.currentTimeMillis() / 3600000 % 24);
		// Adding 36 keeps Java's remainder non-negative, which maps the offset into -12..+11. For
		// example, hour 0 at UTC hour 15 gives (-15 + 36) % 24 - 12 = 9, so GMT+9, where 15 + 9 =
		// 24 is midnight.
		int off = ((hour - utcHour) % 24 + 36) % 24 - 12;
		// A negative offset already carries its minus sign, e.g. "GMT-5".
		return off < 0 ? "GMT" + off : "GMT+" + off;
	}

	@Test
	public void timeStringsAtMidnightNoonAndOnePm() {
		List<String> midnight = assertTime(zoneAt(0), 0);
		assertEquals("AM", midnight.get(2));
		assertTrue(midnight.get(3).startsWith("12:"));
		List<String> noon = assertTime(zoneAt(12), 12);
		assertEquals("PM", noon.get(2));
		assertTrue(noon.get(3).startsWith("12:"));
		List<String> onePm = assertTime(zoneAt(13), 13);
		assertEquals("PM", onePm.get(2));
		assertTrue(onePm.get(3).startsWith("01:"));
	}

	/** What Class_MakeDrawable writes on the face, in order. */
	private List<String> drawnText() {
		// A 220×220 face, the size the widget test reads back.
		Canvas canvas = new Canvas(Bitmap.createBitmap(220, 220, Bitmap.Config.ARGB_8888));
		Class_MakeDrawable face = new Class_MakeDrawable(app);
		face.setBounds(0, 0, 220, 220);
		face.draw(canvas);
		ShadowCanvas shadow = shadowOf(canvas);
		List<String> text = new ArrayList<String>();
		// Each drawText call adds one event, so the list keeps the drawing order.
		for (int i = 0; i < shadow.getTextHistoryCount(); i++)
			text.add(shadow.getDrawnTextEvent(i).text);
		return text;
	}

	/**
	 * parts index getTime's array: 0 date, 1 HH:mm, 2 AM/PM, 3 hh:mm. A failing first attempt is
	 * retried once.
	 */
	private void assertFace(String zone, int... parts) {
		for (int attempt = 0; ; attempt++) {
			String[] time = Class_Time.getTime(zone);
			List<String> want = new ArrayList<String>();
			for (int p : parts)
				want.add(time[p]);
			List<String> drawn = drawnText();
			if (drawn.equals(want) || attempt == 1) {
				assertEquals(want, drawn);
				return;
			}
		}
	}

	@Test
	public void faceZoneAndFormatFollowPrefs() {
		Utility.setPref(app, Utility.GMT_CHECK, "false");
		Utility.setPref(app, Utility.AMPM_CHECK, "false");
		Utility.setPref(app, Utility.AMPM, "0");
		// GMT prefs are still empty here, so the zone is GMT+0:00; AMPM "0" draws date and HH:mm.
		assertFace("GMT+0:00", 0, 1);

		Utility.setPref(app, Utility.GMT_SYMBOL, "-");
		Utility.setPref(app, Utility.GMT_HOUR, "9");
		Utility.setPref(app, Utility.GMT_MINS, "3");
		Utility.setPref(app, Utility.AMPM, "1");
		// Symbol "-", hour "9" and minute "3" form GMT-9:30; AMPM "1" draws date, AM/PM and hh:mm.
		assertFace("GMT-9:30", 0, 2, 3);

		TimeZone device = TimeZone.getDefault();
		try {
			// With the check flags true, the zone comes from the device default. A +5:45 zone
			// cannot come from the half-hour offsets the prefs allow, and the 24-hour form follows
			// the system setting.
			TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kathmandu"));
			Utility.setPref(app, Utility.GMT_CHECK, "true");
			Utility.setPref(app, Utility.AMPM_CHECK, "true");
			ShadowSettings.set24HourTimeFormat(true);
			assertFace("GMT+05:45", 0, 1);
			ShadowSettings.set24HourTimeFormat(false);
			assertFace("GMT+05:45", 0, 2, 3);
		} finally {
			// Restores the JVM-wide default zone so later tests are not affected.
			TimeZone.setDefault(device);
		}
	}

	@Test
	public void prefsDefaultsAndKeys() {
		// The three check flags default to "true" and the other five keys to empty strings; index
		// 8 has no key and gives null.
		assertEquals("true", Utility.getPref(app, Utility.GMT_CHECK));
		assertEquals("true", Utility.getPref(app, Utility.SKIN_CHECK));
		assertEquals("true", Utility.getPref(app, Utility.AMPM_CHECK));
		for (int i : new int[] {Utility.GMT_SYMBOL, Utility.GMT_HOUR, Utility.GMT_MINS, Utility.SKIN, Utility.AMPM})
			assertEquals("", Utility.getPref(app, i));
		assertNull(Utility.getPref(app, 8));

		// Writing a distinct value to every index 0..7 and reading each back shows that no two
		// indices share a key.
		for (int i = 0; i < 8; i++)
			Utility.setPref(app, i, "v" + i);
		for (int i = 0; i < 8; i++)
			assertEquals("v" + i, Utility.getPref(app, i));
	}
}
