/*
 * These tests drive Activity_Config as a home screen would: open() places a widget through the
 * shadow AppWidgetManager, checks that the manifest sends the configure action to Activity_Config,
 * and builds the activity through setup so its views and listeners are live. Both tests read the
 * preview drawable and each checkbox–button pair through preview and assertAuto. The first test
 * runs on empty prefs. The second writes prefs before open(), because the screen shows them from
 * its first layout, and then checks what confirm stores, returns and broadcasts.
 */
package kr.pe.teamjb.widget.halloweenclock.ad;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * Set by each open() call and later compared with the widget id in the activity's result
	 * intent.
	 */
	private int widgetId;

	private ActivityController<Activity_Config> open() {
		// Placed as a home screen does before it opens the configure screen.
		widgetId = shadowOf(AppWidgetManager.getInstance(app)).createWidget(AppWidget_Widget.class, R.layout.widget);
		Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
				.setPackage(app.getPackageName())
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
		// Fails if the manifest does not declare a configure intent filter for Activity_Config
		// inside this package.
		assertEquals(Activity_Config.class.getName(),
				app.getPackageManager().resolveActivity(configure, 0).activityInfo.name);
		// setup() takes the activity through create, start and resume, so click listeners are
		// wired before any performClick.
		return Robolectric.buildActivity(Activity_Config.class, configure).setup();
	}

	private int preview(Activity a) {
		// Compares the resource id the preview drawable was loaded from, not its pixels, so a test
		// can name the expected skin as an R.drawable id.
		return shadowOf(((ImageView) a.findViewById(R.id.config_iv_preview)).getDrawable()).getCreatedFromResId();
	}

	/**
	 * auto true means the box is checked and the button is disabled with grey text; false means
	 * unchecked, enabled and black.
	 */
	private void assertAuto(Activity a, int cboxId, int btnId, boolean auto) {
		Button button = (Button) a.findViewById(btnId);
		assertEquals(auto, ((CheckBox) a.findViewById(cboxId)).isChecked());
		assertEquals(!auto, button.isEnabled());
		assertEquals(auto ? Color.GRAY : Color.BLACK, button.getCurrentTextColor());
	}

	@Test
	public void showsDefaultsAndCheckboxesGreyTheirButtons() {
		ActivityController<Activity_Config> controller = open();
		Activity_Config a = controller.get();
		// With empty prefs the preview is halloween_1, all three boxes are checked and the format
		// button reads hour_tv_1.
		assertEquals(R.drawable.halloween_1, preview(a));
		assertAuto(a, R.id.config_cbox_type, R.id.config_btn_type, true);
		assertAuto(a, R.id.config_cbox_gmt, R.id.config_btn_gmt, true);
		assertAuto(a, R.id.config_cbox_format, R.id.config_btn_format, true);
		assertEquals(a.getString(R.string.hour_tv_1), ((Button) a.findViewById(R.id.config_btn_format)).getText().toString());

		// Each click toggles a box from checked to unchecked, which must enable its button and
		// turn the text black.
		a.findViewById(R.id.config_cbox_type).performClick();
		a.findViewById(R.id.config_cbox_gmt).performClick();
		a.findViewById(R.id.config_cbox_format).performClick();
		assertAuto(a, R.id.config_cbox_type, R.id.config_btn_type, false);
		assertAuto(a, R.id.config_cbox_gmt, R.id.config_btn_gmt, false);
		assertAuto(a, R.id.config_cbox_format, R.id.config_btn_format, false);

		// Once GMT is unlocked, its button starts the offset popup for a result rather than as a
		// plain start.
		a.findViewById(R.id.config_btn_gmt).performClick();
		assertEquals(Activity_Popup_GMT.class.getName(),
				shadowOf(a).getNextStartedActivityForResult().intent.getComponent().getClassName());
		controller.destroy();
	}

	@Test
	public void showsStoredSettingsCyclesAndSavesOnConfirm() {
		// Prefs hold strings, so the flags are written as "false" and the indices as "1".
		Utility.setPref(app, Utility.GMT_CHECK, "false");
		Utility.setPref(app, Utility.SKIN_CHECK, "false");
		Utility.setPref(app, Utility.AMPM_CHECK, "false");
		Utility.setPref(app, Utility.SKIN, "1");
		Utility.setPref(app, Utility.AMPM, "1");
		Activity_Config a = open().get();
		// SKIN "1" shows halloween_2 and AMPM "1" shows hour_tv_2, so index n maps to the (n+1)th
		// resource.
		assertEquals(R.drawable.halloween_2, preview(a));
		assertAuto(a, R.id.config_cbox_type, R.id.config_btn_type, false);
		assertAuto(a, R.id.config_cbox_gmt, R.id.config_btn_gmt, false);
		assertAuto(a, R.id.config_cbox_format, R.id.config_btn_format, false);
		Button format = (Button) a.findViewById(R.id.config_btn_format);
		assertEquals(a.getString(R.string.hour_tv_2), format.getText().toString());

		// Type clicks go 1 to 2 (halloween_3), then wrap to 0 (halloween_1).
		a.findViewById(R.id.config_btn_type).performClick();
		assertEquals(R.drawable.halloween_3, preview(a));
		a.findViewById(R.id.config_btn_type).performClick();
		assertEquals(R.drawable.halloween_1, preview(a));
		// Format alternates between two values: 1 to 0, then two more clicks end back on 0.
		format.performClick();
		assertEquals(a.getString(R.string.hour_tv_1), format.getText().toString());
		format.performClick();
		format.performClick();
		// Rechecking the type box stores SKIN_CHECK "true" while SKIN still saves the last shown
		// "0".
		a.findViewById(R.id.config_cbox_type).performClick();

		a.findViewById(R.id.config_btn_confirm).performClick();
		assertEquals("0", Utility.getPref(app, Utility.SKIN));
		assertEquals("true", Utility.getPref(app, Utility.SKIN_CHECK));
		assertEquals("false", Utility.getPref(app, Utility.GMT_CHECK));
		assertEquals("false", Utility.getPref(app, Utility.AMPM_CHECK));
		assertEquals("0", Utility.getPref(app, Utility.AMPM));
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		// The -1 default makes the assertion fail if the extra is missing.
		assertEquals(widgetId, shadowOf(a).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
		// get(0) assumes the settings-change broadcast is the first one this application sent
		// during the test.
		assertEquals(Utility.BC_SETTINGSCHANGED, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
		assertTrue(a.isFinishing());
	}
}
