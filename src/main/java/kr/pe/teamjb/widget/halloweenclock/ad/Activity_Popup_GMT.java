package kr.pe.teamjb.widget.halloweenclock.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

/**
 * GMT offset screen. On confirm it writes GMT_SYMBOL (the sign), GMT_HOUR (the hour) and GMT_MINS
 * (tens of minutes).
 */
public class Activity_Popup_GMT extends Activity implements
		View.OnClickListener { // 선언부
	private TextView tv_symbol, tv_hour, tv_min;
	/**
	 * mMin is only ever 0 or 3, meaning 00 or 30 minutes. The views show it with a trailing "0".
	 */
	private int mHour = 0, mMin = 0;
	private String mSymbol;
	private Button btn_sym_plus, btn_sym_minus, btn_hour_plus, btn_hour_minus,
			btn_min_plus, btn_min_minus, btn_confirm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.popup_gmt);

		tv_symbol = findViewById(R.id.popup_tv_symbol);
		tv_hour = findViewById(R.id.popup_tv_hour);
		tv_min = findViewById(R.id.popup_tv_min);

		btn_sym_plus = findViewById(R.id.popup_btn_sym_plus);
		btn_sym_minus = findViewById(R.id.popup_btn_sym_minus);
		btn_hour_plus = findViewById(R.id.popup_btn_hour_plus);
		btn_hour_minus = findViewById(R.id.popup_btn_hour_minus);
		btn_min_plus = findViewById(R.id.popup_btn_min_plus);
		btn_min_minus = findViewById(R.id.popup_btn_min_minus);

		btn_confirm = findViewById(R.id.popup_btn_confirm);

		btn_sym_plus.setOnClickListener(this);
		btn_sym_minus.setOnClickListener(this);
		btn_hour_plus.setOnClickListener(this);
		btn_hour_minus.setOnClickListener(this);
		btn_min_plus.setOnClickListener(this);
		btn_min_minus.setOnClickListener(this);

		btn_confirm.setOnClickListener(this);
		
		getSettingValue();
	}

	// 설정값을 불러와 TextView에 표시
	public void getSettingValue() {
		// The sign pref decides whether all three values are read. Once it is set, GMT_HOUR and
		// GMT_MINS must hold integers or parseInt throws. Example: "-", "9", "3" displays - 9 30.
		if (!Utility.getPref(this, Utility.GMT_SYMBOL).equals("")) {
			mSymbol = Utility.getPref(this, Utility.GMT_SYMBOL);
			mHour = Integer.parseInt(Utility.getPref(this, Utility.GMT_HOUR));
			mMin = Integer.parseInt(Utility.getPref(this, Utility.GMT_MINS));
			tv_symbol.setText(mSymbol);
			tv_hour.setText(mHour + "");
			tv_min.setText(mMin + "0");
		} else {
			mSymbol = "+";
			mHour = 0;
			mMin = 0;
			tv_symbol.setText(mSymbol);
			tv_hour.setText(mHour + "");
			tv_min.setText(mMin + "0");
		}
	}

	// 설정한 값들을 저장
	public void setValue() {
		Utility.setPref(this, Utility.GMT_SYMBOL, mSymbol);
		Utility.setPref(this, Utility.GMT_HOUR, mHour + "");
		Utility.setPref(this, Utility.GMT_MINS, mMin + "");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) { // 버튼 선언부
		// Both sign buttons flip the sign, and both minute buttons flip between 00 and 30.
		case R.id.popup_btn_sym_plus: // GMT 부호 +
		case R.id.popup_btn_sym_minus: // GMT부호 -
			setSymbol();
			break;
		case R.id.popup_btn_hour_plus: // GMT 시간 +
			upHour();
			break;
		case R.id.popup_btn_hour_minus: // GMT 시간 -
			downHour();
			break;
		case R.id.popup_btn_min_plus: // GMT 분 +
		case R.id.popup_btn_min_minus: // GMT 분 -
			setMin();
			break;
		case R.id.popup_btn_confirm: // 확인 버튼
			setValue();

			Intent result = new Intent();
			setResult(RESULT_OK, result);

			finish();
			break;
		}
	}

	public void upHour() {
		mHour++;

		// Hours wrap within 0–23. Here 23 goes to 0, and downHour turns 0 into 23.
		if (mHour > 23) {
			mHour = 0;
		}

		tv_hour.setText(mHour + "");
	}

	public void downHour() {
		mHour--;
		if (mHour < 0) {
			mHour = 23;
		}

		tv_hour.setText(mHour + "");
	}

	public void setMin() {
		if (mMin == 3) { // 입력값이 30일때
			mMin = 0; // 입력값을 00으로 바꿈

			tv_min.setText(mMin + "0");
		} else { // 입력값이 30이 아닐때
			mMin = 3; // 입력값을 30으로 바꿈
			tv_min.setText(mMin + "0");
		}

	}

	public void setSymbol() {
		if (mSymbol.equals("+")) {
			mSymbol = "-";
			tv_symbol.setText(mSymbol);
		} else {
			mSymbol = "+";
			tv_symbol.setText(mSymbol);
		}
	}
}
