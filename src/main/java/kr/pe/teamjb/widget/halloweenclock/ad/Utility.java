/*
 * Stores and reads the widget's settings as strings in the private "JB_DigitalClock" preferences
 * file, keyed by small integer categories. Each category constant maps to a preference key of the
 * same name. setPref writes and commits one value, and getPref returns the stored value or a
 * default. The static mSharedPref is reopened on every call, so no setup call is needed first.
 */
package kr.pe.teamjb.widget.halloweenclock.ad;

import android.content.Context;
import android.content.SharedPreferences;

/** 
 * SharedPreference Util
 */
public class Utility {

	/**
	 * Reassigned by each setPref and getPref call, so it holds whichever preferences handle was
	 * opened last.
	 */
	public static SharedPreferences mSharedPref;
    
    // 설정변경 브로드캐스트 이름
    public static final String BC_SETTINGSCHANGED = "kr.pe.teamjb.widget.halloweenclock.ad.settingchange";
    
    // 설정 내용
    public static final int GMT_CHECK	 = 0;
    public static final int GMT_SYMBOL	 = 1;
    public static final int GMT_HOUR 	 = 2;
    public static final int GMT_MINS  	 = 3;
    public static final int SKIN_CHECK	 = 4;
    public static final int SKIN 		 = 5;
    public static final int AMPM_CHECK	 = 6;
    public static final int AMPM 		 = 7;

    /**
     * Any exception is swallowed, so a failed write leaves the old value in place without notice,
     * and an unknown category commits an empty edit.
     */
    public static void setPref(Context context, int iCategory, String value){
    	
    	try{
	        mSharedPref = context.getSharedPreferences("JB_DigitalClock", Context.MODE_PRIVATE);
	        SharedPreferences.Editor editor = mSharedPref.edit();
	
	        switch(iCategory){	
		         case GMT_CHECK : editor.putString("GMT_CHECK", value); break;	         
		         case GMT_SYMBOL : editor.putString("GMT_SYMBOL", value); break;	         
		         case GMT_HOUR : editor.putString("GMT_HOUR", value); break;
		         case GMT_MINS : editor.putString("GMT_MINS", value); break;	         
		         case SKIN_CHECK : editor.putString("SKIN_CHECK", value); break;	         
		         case SKIN : editor.putString("SKIN", value); break;
		         case AMPM_CHECK : editor.putString("AMPM_CHECK", value); break;	         
		         case AMPM : editor.putString("AMPM", value); break;
	        }
	        // commit writes synchronously, so a getPref or settings broadcast that follows sees
	        // the new value.
	        editor.commit();
	        
    	} catch(Exception e){}
    }

    /**
     * The check categories default to "true" and the rest to an empty string, so callers can call
     * equals on the result; an unknown category returns null.
     */
    public static String getPref(Context context, int iCategory){
    	
    	mSharedPref = context.getSharedPreferences("JB_DigitalClock", Context.MODE_PRIVATE);
        String returnValue = null;
        
        switch(iCategory){	        
	         case GMT_CHECK : try{ returnValue = mSharedPref.getString("GMT_CHECK", "true");
	            	   }catch(Exception e){}
	                           break;
	         case GMT_SYMBOL : try{ returnValue = mSharedPref.getString("GMT_SYMBOL", "");
	         			}catch(Exception e){}
	         		   break;
	         		   
	         case GMT_HOUR : try{ returnValue = mSharedPref.getString("GMT_HOUR", "");
	         			}catch(Exception e){}
	         		   break;
	         case GMT_MINS : try{ returnValue = mSharedPref.getString("GMT_MINS", "");
	         			}catch(Exception e){}
	         		   break;
	         		   
	         case SKIN_CHECK : try{ returnValue = mSharedPref.getString("SKIN_CHECK", "true");
	            	   }catch(Exception e){}
	                           break;
	         case SKIN : try{ returnValue = mSharedPref.getString("SKIN", "");
	         			}catch(Exception e){}
	         		   break;
	         		   
	         case AMPM_CHECK : try{ returnValue = mSharedPref.getString("AMPM_CHECK", "true");
	         			}catch(Exception e){}
            		   break;
	         case AMPM : try{ returnValue = mSharedPref.getString("AMPM", "");
         				}catch(Exception e){}
         		   	  	break;
        }
        return returnValue;
    }	
}
