/*
 * Starts the widget's WidgetTimeTickService whenever it receives a minute tick, a settings-changed
 * broadcast or a device time change, so the clock face is redrawn. doSendBroadCast lets other code
 * raise such a broadcast by its action name.
 */
package kr.pe.teamjb.widget.halloweenclock.ad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** 
 * 위젯의 수신처리
 */
public class Class_Receiver extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {

		// System tick event called
		if(intent.getAction().equals(Intent.ACTION_TIME_TICK)){
	        Intent clockTickService = new Intent(context, AppWidget_Widget.WidgetTimeTickService.class);
	        context.startService(clockTickService);
		}
		
		// Settings change event called
		if(intent.getAction().equals(Utility.BC_SETTINGSCHANGED)){
			Intent clockTickService = new Intent(context, AppWidget_Widget.WidgetTimeTickService.class);
			context.startService(clockTickService);
		}
		
		// Device`s time settings changed
		if(intent.getAction().equalsIgnoreCase(Intent.ACTION_TIME_CHANGED)){
			Intent clockTickService = new Intent(context, AppWidget_Widget.WidgetTimeTickService.class);
			context.startService(clockTickService);
		}
	}
	
	// 설정변경 브로드캐스트
	public static void doSendBroadCast(Context context, String action){
		// Sends an implicit broadcast that carries only the given action, such as
		// BC_SETTINGSCHANGED, which onReceive above turns into a service start.
		Intent iBroadcast = new Intent(action);
		context.sendBroadcast(iBroadcast);
	}
}
