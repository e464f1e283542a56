/*
 * Application-wide holder for the widget-present flag and the time-tick receiver. The flag starts
 * false in onCreate. regReceiver listens for time ticks, time changes and the settings-changed
 * broadcast, and unregReceiver removes the same receiver.
 */
package kr.pe.teamjb.widget.halloweenclock.ad;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;

public class ApplicationHalloween extends Application {
	
	boolean isWidgetState;
	Class_Receiver mReceiver;
	IntentFilter mFilter;
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		setWidgetState(false);
	}
	
	@Override
	public void onTerminate() {
		super.onTerminate();
	}

	public boolean isWidgetState() {
		return isWidgetState;
	}

	public void setWidgetState(boolean isWidgetState) {
		this.isWidgetState = isWidgetState;
	}
	
	public void regReceiver() {
		mReceiver = new Class_Receiver();
		// ACTION_TIME_TICK is only delivered to receivers registered in code, so the receiver is
		// registered here.
		mFilter = new IntentFilter(Intent.ACTION_TIME_TICK);
		mFilter.addAction(Intent.ACTION_TIME_CHANGED);
		mFilter.addAction(Utility.BC_SETTINGSCHANGED);
		registerReceiver(mReceiver, mFilter);
	}
	
	public void unregReceiver() {
		unregisterReceiver(mReceiver);
	}
}
