/*
 * Launch screen that only shows a dialog. Its title is the app name and its body is three message
 * strings joined together. The home button opens the home screen and finishes, and cancel just
 * finishes. No content view is set.
 */
package kr.pe.teamjb.widget.halloweenclock.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class Activity_Main extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		String appName = getString(R.string.app_name);
		
		AlertDialog mNote =  new AlertDialog.Builder(this).create();
		mNote.setTitle(appName);
		TextView tv = new TextView(this);
		tv.setPadding(5, 5, 5, 5); // Text의 위 , Border(선)간의 거리
		tv.setTextSize(18);
		tv.setText(getString(R.string.dialog_msg_1)+getString(R.string.dialog_msg_2)+getString(R.string.dialog_msg_3));
		mNote.setView(tv);
		// The first button starts the home activity before finishing, so the user lands on the
		// launcher.
		mNote.setButton(getString(R.string.btn_home), new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent defineIntent = new Intent(Intent.ACTION_MAIN);
			  	defineIntent.addCategory(Intent.CATEGORY_HOME);
			  	startActivity(defineIntent);
				finish();
			} 
		}); 
		mNote.setButton2(getString(R.string.btn_cancel), new DialogInterface.OnClickListener() 
		{
			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		}); 
		mNote.show();
	}
}
