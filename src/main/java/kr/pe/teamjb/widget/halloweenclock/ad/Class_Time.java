/*
 * Builds the four strings the clock face shows for the current moment in a given zone ID: index 0
 * "MM/DD DAY", 1 the 24-hour "HH:mm", 2 "AM" or "PM", and 3 the 12-hour "hh:mm".
 */
package kr.pe.teamjb.widget.halloweenclock.ad;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/** 
 * 현재 시간 정보 생성
 */
public class Class_Time {
	
	public static String[] getTime(String sTimeZone){
    	
    	String[] sDayofWeek = {"SUN", "MON", "TUE", "WED","THU", "FRI", "SAT"};
    	String[] sCurrentTime = new String[4];
    	StringBuilder sBuilder = new StringBuilder();
    	StringBuilder sBuilder2 = new StringBuilder();

    	Date curTime = new Date();
    	
    	// TimeZone.getTimeZone falls back to GMT for an ID it cannot parse, so a malformed zone
    	// string shows GMT time.
    	TimeZone tzZone = TimeZone.getTimeZone(sTimeZone);
    	Calendar cal = Calendar.getInstance(tzZone);
    	cal.setTime(curTime);

    	// 날짜 (MM/DD 요일)
    	if((cal.get(Calendar.MONTH)+1) < 10)
    		sBuilder.append("0"+(cal.get(Calendar.MONTH)+1));
    	else
    		sBuilder.append((cal.get(Calendar.MONTH)+1));
    	if(cal.get(Calendar.DAY_OF_MONTH) < 10)
    		sBuilder.append("/0"+cal.get(Calendar.DAY_OF_MONTH));
    	else
    		sBuilder.append("/"+cal.get(Calendar.DAY_OF_MONTH));
    	// DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting one indexes the array, which
    	// starts with SUN.
    	sBuilder.append(" " + sDayofWeek[cal.get(Calendar.DAY_OF_WEEK)-1]);
    	sCurrentTime[0] = sBuilder.toString();
    	sBuilder = new StringBuilder();

    	//24시간 -> 12시간 계산
	 	int hour12 = cal.get(Calendar.HOUR_OF_DAY);
	 	String ampmUnit = "AM";

	 	// Hours 12 to 23 become PM minus twelve, and 0 becomes 12, so 00:05 gives "12:05" AM and
	 	// 13:07 gives "01:07" PM.
	 	if(hour12>11){
	 		hour12 = hour12-12;
	 		ampmUnit = "PM";
	 	}
	 	if(hour12 == 0) hour12 = 12;

	 	// 24시간 형식 (HH:mm)
	 	if(cal.get(Calendar.HOUR_OF_DAY) < 10)
	 		sBuilder.append("0"+cal.get(Calendar.HOUR_OF_DAY));
	 	else
	 		sBuilder.append(""+cal.get(Calendar.HOUR_OF_DAY));

    	if(cal.get(Calendar.MINUTE) < 10)
    		sBuilder.append(":0" + cal.get(Calendar.MINUTE));
    	else
    		sBuilder.append(":" + cal.get(Calendar.MINUTE));

    	sCurrentTime[1] = sBuilder.toString();

    	// AM/PM 및 12시간 형식 (hh:mm)
    	sCurrentTime[2] = ampmUnit;	
    	
    	if(hour12 < 10)
    		sBuilder2.append("0"+hour12);
    	else
    		sBuilder2.append(""+hour12);
    	
    	if(cal.get(Calendar.MINUTE) < 10)
    		sBuilder2.append(":0" + cal.get(Calendar.MINUTE));
    	else
    		sBuilder2.append(":" + cal.get(Calendar.MINUTE));

    	sCurrentTime[3] = sBuilder2.toString();
    	
		return sCurrentTime;
    }
}
