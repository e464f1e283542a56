/*
 * Widget provider that ties the time-tick receiver to the widget's lifetime and redraws the clock.
 * onEnabled asks the application to register the receiver once, and onDisabled unregisters it.
 * isWidgetState guards both calls against repeats. onUpdate starts WidgetTimeTickService, which
 * draws Class_MakeDrawable into a bitmap, pushes it to every widget of this provider and makes a
 * tap open Activity_Config.
 */
package kr.pe.teamjb.widget.halloweenclock.ad;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.IBinder;
import android.widget.RemoteViews;

public class AppWidget_Widget extends AppWidgetProvider {
	static IntentFilter mFilter;
	static Class_Receiver mReceiver;
	
    @Override
	public void onEnabled(Context context) {
		super.onEnabled(context);

		// The receiver is kept on the Application object because the provider itself only lives
		// for one broadcast.
		context = context.getApplicationContext();

		if (!((ApplicationHalloween) context).isWidgetState()) {
			((ApplicationHalloween) context).regReceiver();
		}
		((ApplicationHalloween) context).setWidgetState(true);
	}

	@Override
	public void onDisabled(Context context) {
		super.onDisabled(context);
		
		context = context.getApplicationContext();
		
		if (((ApplicationHalloween) context).isWidgetState) {
			((ApplicationHalloween) context).unregReceiver();
		}
		((ApplicationHalloween) context).setWidgetState(false);
	}
	
	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		super.onDeleted(context, appWidgetIds);
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
	}
	
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);
		
		Intent i = new Intent(context, WidgetTimeTickService.class);
		context.startService(i);
	}

	/**
	 * Stateless per start: it builds the views, pushes them and then stops.
	 */
	public static class WidgetTimeTickService extends Service {
		boolean isProcessing = false;

		@Override
		public void onStart(Intent intent, int startId) {
			super.onStart(intent, startId);
			// Skips a redraw while one is still flagged in progress. The flag stays true if the
			// early return below is taken.
			if (!isProcessing) {
				isProcessing = true;

				RemoteViews updateViews = displayRemoteView(this);
				if (updateViews == null) {
					return;
				}
				try {
					ComponentName thisWidget = new ComponentName(this,
							AppWidget_Widget.class);
					if (thisWidget != null) {
						AppWidgetManager manager = AppWidgetManager
								.getInstance(this);
						if ((manager != null) && (updateViews != null)) {
							// Updates all instances of this provider at once, using the
							// ComponentName.
							manager.updateAppWidget(thisWidget, updateViews);
							isProcessing = false;
						}
					}
				} catch (Exception e) {
					isProcessing = false;
				}

			}

			// The redraw is done, so the service stops instead of keeping the process alive.
			stopSelf(startId);
		}

		@Override
		public IBinder onBind(Intent intent) {
			return null;
		}

		public RemoteViews displayRemoteView(Context context) {
			RemoteViews rViews = new RemoteViews(context.getPackageName(),
					R.layout.widget);
			
			Class_MakeDrawable v = new Class_MakeDrawable(context);

			// A 220×220 ARGB canvas, with the drawable's bounds set to match.
			Bitmap bitmap = Bitmap.createBitmap(220, 220, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			v.setBounds(0, 0, 220, 220);
			v.draw(canvas);
			rViews.setImageViewBitmap(R.id.iv_bg_main, bitmap);
			
			Intent iBtn = new Intent(context, Activity_Config.class);
			// No widget id extra is added, so Activity_Config opened from here keeps mAppWidgetId
			// at 0.
			PendingIntent actionPendingIntent = PendingIntent.getActivity(context, 0, iBtn, PendingIntent.FLAG_UPDATE_CURRENT);
			rViews.setOnClickPendingIntent(R.id.iv_bg_main, actionPendingIntent);

			return rViews;
		}
	}
}
