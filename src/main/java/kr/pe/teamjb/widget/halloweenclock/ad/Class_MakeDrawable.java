/*
 * Renders the clock widget face: each draw reads settings through Utility.getPref, fetches four
 * formatted time strings from Class_Time for the chosen zone, picks a background skin and paints
 * date and time text over it. mCurrentTime is shared state that getCurrentTime fills and both draw
 * and getBackgroundImage read, so it has to be refreshed first on each draw.
 */
package kr.pe.teamjb.widget.halloweenclock.ad;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/** 
 * 시계 그리기 
 */
public class Class_MakeDrawable extends Drawable {

    private Paint mPaint;
    private Context mContext;
    private Resources mRes;
    
    /**
     * Filled by getCurrentTime from Class_Time.getTime with four strings: date with weekday,
     * 24-hour time, AM/PM marker and 12-hour time.
     */
    private String[] mCurrentTime = new String[4];
    
	public Class_MakeDrawable(Context context) {	
		mContext = context;
		mRes = context.getResources();
	}
	
	@Override 
	public void draw(Canvas canvas) {

		mPaint = new Paint();
		
		// Has to run before getBackgroundImage, which reads the minutes from mCurrentTime[1].
		getCurrentTime();
		
		// 배경 출력
		Drawable mBg = mRes.getDrawable(Class_ImageSelector.selector_ClockSkin(getBackgroundImage()));
		// The skin is drawn into a fixed 220 by 220 pixel square, and the text positions below
		// assume that square.
		mBg.setBounds(0, 0, 220, 220);
		mBg.draw(canvas);
		
		canvas.save();
		
		// When AMPM_CHECK is "true", its default, the device 24-hour setting decides; otherwise a
		// stored AMPM of "1" selects the 12-hour layout and anything else keeps 24-hour.
		boolean b24Hour = true;
		if(Utility.getPref(mContext, Utility.AMPM_CHECK).equals("true")){
			b24Hour = DateFormat.is24HourFormat(mContext);
		}else{
			if(Utility.getPref(mContext, Utility.AMPM).equals("1")){
				b24Hour = false;
			}
		}

		Typeface tf = Typeface.SANS_SERIF;
		
		if(b24Hour){
			
			// 텍스트 출력1 - 날짜/요일
			mPaint.setTextSize(15.0f);
			mPaint.setColor(Color.WHITE);
			mPaint.setAntiAlias(true);
			mPaint.setTypeface(tf);
			canvas.drawText(mCurrentTime[0], 80, 105, mPaint);
			
			// 텍스트 출력2 - Hour:Minute
			mPaint.setTextSize(32.0f);
			mPaint.setColor(Color.YELLOW);
			mPaint.setTypeface(tf);
			canvas.drawText(mCurrentTime[1], 75, 140, mPaint);
		
		}else{
			
			// 텍스트 출력1 - 날짜/요일
			mPaint.setTextSize(15.0f);
			mPaint.setColor(Color.WHITE);
			mPaint.setAntiAlias(true);
			mPaint.setTypeface(tf);
			canvas.drawText(mCurrentTime[0], 80, 105, mPaint);
			
			// 텍스트 출력2 - AM/PM
			mPaint.setTextSize(15.0f);
			mPaint.setColor(Color.YELLOW);
			mPaint.setTypeface(tf);
			canvas.drawText(mCurrentTime[2], 75, 117, mPaint);
			
			// 텍스트 출력3 - Hour:Minute
			mPaint.setTextSize(32.0f);
			mPaint.setColor(Color.YELLOW);
			mPaint.setTypeface(tf);
			canvas.drawText(mCurrentTime[3], 75, 145, mPaint);			
		}
	}

	/**
	 * 설정에 따라 배경 이미지결정
	 * @return drawable
	 */
	private int getBackgroundImage(){
		
		int iBackground = 0;
		
		// With rotating skins the choice follows the minute, for example "10:47" gives 47 % 3 = 2.
		if(Utility.getPref(mContext, Utility.SKIN_CHECK).equals("true")){

			// 분 2자리 추출 
			String sMinutes = mCurrentTime[1].substring(mCurrentTime[1].length()-2, mCurrentTime[1].length());			
			iBackground = Integer.parseInt(sMinutes) % 3;
			
		}else{
			iBackground = Integer.parseInt(Utility.getPref(mContext, Utility.SKIN));
			iBackground = Class_ImageSelector.selector_ClockSkin(iBackground);
		}		
		
		return iBackground;
	}
	
	/**
	 * 현재 시간 정보 획득
	 */
	private void getCurrentTime(){
		
		String sTimeZone;
		
		// When GMT_CHECK is "true" the device zone is used; otherwise the ID is built from stored
		// parts with a "0" appended to the minutes, so "+", "9" and "3" give "GMT+9:30", and an
		// empty symbol gives "GMT+0:00".
		if(!Utility.getPref(mContext, Utility.GMT_CHECK).equals("true")){
			if(!Utility.getPref(mContext, Utility.GMT_SYMBOL).equals("")){
				sTimeZone = "GMT" + Utility.getPref(mContext, Utility.GMT_SYMBOL)
					+ Utility.getPref(mContext, Utility.GMT_HOUR)
					+ ":"
					+ Utility.getPref(mContext, Utility.GMT_MINS)
					+ "0";
			}else{
				sTimeZone = "GMT+0:00";
			}
		}else{

			TimeZone timeZone = Calendar.getInstance().getTimeZone();
			boolean bInDst = timeZone.inDaylightTime(new Date());
	        // DST savings are added only while daylight time is in force, which gives a fixed
	        // offset matching the current local time.
	        char[] gmt_Array = formatOffset(timeZone.getRawOffset() + (bInDst ? timeZone.getDSTSavings() : 0));
	        // "GMT+hh:mm" 형식만 TimeZone ID로 사용
	        sTimeZone = new String(gmt_Array);
		}		

		mCurrentTime = Class_Time.getTime(sTimeZone);
	}
	
	/**
     * GMT Time format
     */
    private char[] formatOffset(int off) {
    	
        // Milliseconds become whole minutes before formatting, so -18000000 gives -300, sign '-',
        // 5 hours and 0 minutes, which is "GMT-05:00".
        off = off / 1000 / 60;
        char[] buf = new char[9];
        buf[0] = 'G';
        buf[1] = 'M';
        buf[2] = 'T';
        if (off < 0) {
            buf[3] = '-';
            off = -off;
        } else {
            buf[3] = '+';
        }

        int hours = off / 60;
        int minutes = off % 60;

        buf[4] = (char) ('0' + hours / 10);
        buf[5] = (char) ('0' + hours % 10);

        buf[6] = ':';

        buf[7] = (char) ('0' + minutes / 10);
        buf[8] = (char) ('0' + minutes % 10);
        return buf;
    }

	@Override
	public void setAlpha(int alpha) {
		
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		
	}

	@Override
	public int getOpacity() {
		// Alpha and color filters are ignored.
		return PixelFormat.UNKNOWN;
	}
}
