/*
 * Builds WidgetTimeTickService, runs one start command and applies its RemoteViews to real views.
 * Native graphics mode gives the face bitmap real pixels, so one pixel tells which skin was drawn.
 * The lifecycle test sends enabled and disabled actions straight to the provider's onReceive. It
 * counts registered Class_Receiver instances and records which broadcasts start the redraw
 * service.
 */
package kr.pe.teamjb.widget.halloweenclock.ad;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The widget's lifecycle and its face, drawn for real so that the skin's colour can be read. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetTest {
	/**
	 * The pixel read at (110, 30) for each skin, indexed by the SKIN value.
	 */
	private static final int[] SKIN_COLOURS = {0xff3b1456, 0xff143d1e, 0xff5a1e0a};
	private final ApplicationHalloween app = (ApplicationHalloween) RuntimeEnvironment.getApplication();

	private View face() {
		// startCommand passes flags 0 and start id 1, which is enough for one redraw.
		AppWidget_Widget.WidgetTimeTickService service = Robolectric.buildService(
				AppWidget_Widget.WidgetTimeTickService.class).create().startCommand(0, 1).get();
		// A redraw is done once the start is handled; the service must not keep the process alive.
		assertTrue(shadowOf(service).isStoppedBySelf());
		RemoteViews views = service.displayRemoteView(service);
		// Inflating the remote views with the application context and no parent gives views that
		// can be read and clicked.
		return views.apply(app, null).findViewById(R.id.iv_bg_main);
	}

	private static int skinColour(View face) {
		Bitmap bitmap = ((BitmapDrawable) ((ImageView) face).getDrawable()).getBitmap();
		assertEquals(220, bitmap.getWidth());
		// A point near the top centre of the 220-pixel face, expected to show the skin's colour.
		return bitmap.getPixel(110, 30);
	}

	@Test
	public void faceShowsChosenSkinAndTapOpensSettings() {
		Utility.setPref(app, Utility.SKIN_CHECK, "false");
		Utility.setPref(app, Utility.SKIN, "2");
		View face = face();
		// With automatic skin off, SKIN "2" must draw the third colour.
		assertEquals(SKIN_COLOURS[2], skinColour(face));

		// The click fires the face's pending intent, which starts Activity_Config.
		face.performClick();
		assertEquals(Activity_Config.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void automaticSkinFollowsMinuteModThree() {
		// The automatic skin is the minute mod 3; reading the minute before and after accepts
		// either skin if the minute turns during the draw.
		int before = Calendar.getInstance().get(Calendar.MINUTE) % 3;
		int colour = skinColour(face());
		int after = Calendar.getInstance().get(Calendar.MINUTE) % 3;
		assertTrue(colour == SKIN_COLOURS[before] || colour == SKIN_COLOURS[after]);
	}

	private String redrawStartedBy(Intent broadcast) {
		app.sendBroadcast(broadcast);
		shadowOf(Looper.getMainLooper()).idle();
		// Returns null when the broadcast started no service.
		Intent started = shadowOf(app).getNextStartedService();
		return started == null ? null : started.getComponent().getClassName();
	}

	private long timeReceivers() {
		// Counts only Class_Receiver registrations, ignoring any other receivers the application
		// holds.
		return shadowOf(app).getRegisteredReceivers().stream()
				.filter(w -> w.broadcastReceiver instanceof Class_Receiver).count();
	}

	@Test
	public void lifecycleRegistersOnceRedrawsAndUnregisters() {
		String redraw = AppWidget_Widget.WidgetTimeTickService.class.getName();
		// The host calls the provider that the manifest declares.
		new AppWidget_Widget().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
		// A second enable must not register a second receiver, as the count of 1 below checks.
		new AppWidget_Widget().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
		assertTrue(app.isWidgetState());
		assertEquals(1, timeReceivers());

		// Tick, time change and settings change must each start the redraw service.
		assertEquals(redraw, redrawStartedBy(new Intent(Intent.ACTION_TIME_TICK)));
		assertEquals(redraw, redrawStartedBy(new Intent(Intent.ACTION_TIME_CHANGED)));
		assertEquals(redraw, redrawStartedBy(new Intent(Utility.BC_SETTINGSCHANGED)));

		// Adding a widget makes the host send an update, which also starts a redraw.
		shadowOf(AppWidgetManager.getInstance(app)).createWidget(AppWidget_Widget.class, R.layout.widget);
		assertEquals(redraw, shadowOf(app).getNextStartedService().getComponent().getClassName());

		// Disable clears the application's flag and unregisters the receiver, so a later tick
		// starts nothing.
		new AppWidget_Widget().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
		assertFalse(app.isWidgetState());
		assertEquals(0, timeReceivers());
		assertNull(redrawStartedBy(new Intent(Intent.ACTION_TIME_TICK)));
	}
}
