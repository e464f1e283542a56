/*
 * Configuration screen for one widget instance. onCreate reads the saved skin, three check flags
 * and the hour format from prefs into fields and views. Its buttons cycle the skin, flip the
 * format or open the GMT popup, and each checkbox disables its matching preview button. Confirm
 * writes every field back to prefs, refreshes the widget, returns RESULT_OK with the widget id,
 * broadcasts BC_SETTINGSCHANGED and finishes.
 */
package kr.pe.teamjb.widget.halloweenclock.ad;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RemoteViews;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class Activity_Config extends Activity implements View.OnClickListener{

	private Context mContext;
	/**
	 * Stays 0 when the launching intent carries no extras.
	 */
	private int mAppWidgetId;

	private String mSkinType;
	private String mFormat;
	private boolean bCheckGMT, bCheckType, bCheckFormat;

	private Button btn_Preview_gmt, btn_Preview_type, btn_Preview_format; 
	private Button btn_confirm;
	private ImageView iv_preview;
	private CheckBox cbox_gmt, cbox_type, cbox_format;
	
	private LinearLayout adContainer;
	private AdView adView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.config);
		
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
        if (extras != null) {
        	// With no EXTRA_APPWIDGET_ID extra the id falls back to 0.
        	mAppWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
        } 
        
		mContext = this;
		
        adContainer = findViewById(R.id.adcontainer);
        // The banner lives in the adcontainer view and is released in onDestroy.
        adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
        adContainer.addView(adView);
        adView.loadAd(new AdRequest());
		
		btn_Preview_gmt = findViewById(R.id.config_btn_gmt);
		btn_Preview_gmt.setOnClickListener(this);
		btn_Preview_type = findViewById(R.id.config_btn_type);
		btn_Preview_type.setOnClickListener(this);
		btn_Preview_format = findViewById(R.id.config_btn_format);
		btn_Preview_format.setOnClickListener(this);
		btn_confirm = findViewById(R.id.config_btn_confirm);
		btn_confirm.setOnClickListener(this);
		
		iv_preview = findViewById(R.id.config_iv_preview);
		
		cbox_type = findViewById(R.id.config_cbox_type);
		// Checked means the preview button is disabled and greyed out; unchecking restores it.
		cbox_type.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					bCheckType = true;
					btn_Preview_type.setEnabled(false);
					btn_Preview_type.setTextColor(Color.GRAY);
				} else {
					bCheckType = false;
					btn_Preview_type.setEnabled(true);
					btn_Preview_type.setTextColor(Color.BLACK);
				}
			}
		});
		
		cbox_gmt = findViewById(R.id.config_cbox_gmt);
		cbox_gmt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					bCheckGMT = true;
					btn_Preview_gmt.setEnabled(false);
					btn_Preview_gmt.setTextColor(Color.GRAY);
				} else {
					bCheckGMT = false;
					btn_Preview_gmt.setEnabled(true);
					btn_Preview_gmt.setTextColor(Color.BLACK);
				}
			}
		});
		
		cbox_format = findViewById(R.id.config_cbox_format);
		cbox_format.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					bCheckFormat = true;
					btn_Preview_format.setEnabled(false);
					btn_Preview_format.setTextColor(Color.GRAY);
				} else {
					bCheckFormat = false;
					btn_Preview_format.setEnabled(true);
					btn_Preview_format.setTextColor(Color.BLACK);
				}
			}
		});
		
		
		// These must run after the views and listeners above are set up. setChecked(true) in
		// loadCheckValue fires a listener only when the box actually changes, and that is what
		// disables the button.
		loadSkinValue();
		loadCheckValue();
		loadFormatValue();
	}
	
	@Override
	protected void onDestroy() {
		// Releases the banner before the activity is torn down.
		adView.destroy();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.config_btn_type:
			rollSkinValue();
			break;
			
		case R.id.config_btn_gmt:
			Intent i = new Intent(this, Activity_Popup_GMT.class);
			// The popup writes the GMT prefs itself on its own confirm.
			startActivityForResult(i, 0);
			break;
			
		case R.id.config_btn_format:
			// After setFormatText mFormat holds "0" or "1", so each press flips between the two
			// labels.
			if (mFormat.equals("0"))
				setFormatText("1");
			else
				setFormatText("0");
			break;
			
		case R.id.config_btn_confirm:
			// Prefs are written before the broadcast below, so any handler that reads prefs sees
			// the new values.
			setValue();
			
			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(mContext);
			// A bare widget layout with nothing set on it.
			RemoteViews views = new RemoteViews(mContext.getPackageName(),
					R.layout.widget);
			appWidgetManager.updateAppWidget(mAppWidgetId, views);

			Intent resultValue = new Intent();
			resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
					mAppWidgetId);
			// RESULT_OK with the widget id tells the host that configuration succeeded.
			setResult(RESULT_OK, resultValue);
			
			Class_Receiver.doSendBroadCast(mContext, Utility.BC_SETTINGSCHANGED);
			finish();
			break;
		}
	}

	/**
	 * GMT_CHECK, SKIN_CHECK and AMPM_CHECK hold "true" or "false". Any other value, including
	 * empty, counts as unchecked.
	 */
	private void loadCheckValue() {
		if (Utility.getPref(this, Utility.GMT_CHECK).equals("true")) {
			bCheckGMT = true;
			cbox_gmt.setChecked(true);
			btn_Preview_gmt.setTextColor(Color.GRAY);
		} else {
			bCheckGMT = false;
			cbox_gmt.setChecked(false);
			btn_Preview_gmt.setTextColor(Color.BLACK);
		}

		if (Utility.getPref(Activity_Config.this, Utility.SKIN_CHECK).equals("true")) {
			bCheckType = true;
			cbox_type.setChecked(true);
			btn_Preview_type.setTextColor(Color.GRAY);
		} else {
			bCheckType = false;
			cbox_type.setChecked(false);
			btn_Preview_type.setTextColor(Color.BLACK);
		}
		
		if (Utility.getPref(Activity_Config.this, Utility.AMPM_CHECK).equals("true")) {
			bCheckFormat = true;
			cbox_format.setChecked(true);
			btn_Preview_format.setTextColor(Color.GRAY);
		} else {
			bCheckFormat = false;
			cbox_format.setChecked(false);
			btn_Preview_format.setTextColor(Color.BLACK);
		}
	}
	
	// 스킨 표시
	private void loadSkinValue() {
		// An empty pref means skin 0. A value that is not a number would make parseInt throw.
		mSkinType = Utility.getPref(Activity_Config.this, Utility.SKIN);
		if (mSkinType.equals(""))
			mSkinType = "0";
		iv_preview.setImageResource(Class_ImageSelector.selector_ClockSkin(Integer.parseInt(mSkinType)));
	}
	
	private void loadFormatValue() {
		mFormat = Utility.getPref(Activity_Config.this, Utility.AMPM);
		// setFormatText also normalizes mFormat: "" or "0" becomes "0", anything else becomes "1".
		setFormatText(mFormat);
	}

	private void setFormatText(String str) {
		// Example: "1" gives "1" with the hour_tv_2 label, and "x" also gives "1".
		if (str.equals("0") || str.equals("")) {
			mFormat = "0";
			btn_Preview_format.setText(getString(R.string.hour_tv_1));
		} else {
			mFormat = "1";
			btn_Preview_format.setText(getString(R.string.hour_tv_2));
		}
	}
	
	// 다음 스킨으로 변경
	private void rollSkinValue() {
		// Cycles 0 → 1 → 2 → 0. For example, 2 + 1 = 3 is greater than 2, so it wraps to 0.
		int iValue = Integer.parseInt(mSkinType) + 1;
		if (iValue > 2)
			iValue = 0;
		iv_preview.setImageResource(Class_ImageSelector.selector_ClockSkin(iValue));
		mSkinType = Integer.toString(iValue);
	}

	// 설정값 저장
	private void setValue() {
		// The flags are stored as the strings "true" or "false", which loadCheckValue compares
		// against.
		Utility.setPref(Activity_Config.this, Utility.SKIN, mSkinType);
		Utility.setPref(Activity_Config.this, Utility.SKIN_CHECK, Boolean.toString(bCheckType));
		Utility.setPref(Activity_Config.this, Utility.GMT_CHECK, Boolean.toString(bCheckGMT));
		Utility.setPref(Activity_Config.this, Utility.AMPM_CHECK, Boolean.toString(bCheckFormat));
		Utility.setPref(Activity_Config.this, Utility.AMPM, mFormat);
	}

}
