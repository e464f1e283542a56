/*
 * Maps a skin index from 0 to 2 to its drawable id. Any other value is returned unchanged.
 */
package kr.pe.teamjb.widget.halloweenclock.ad;

public class Class_ImageSelector {
	public static int selector_ClockSkin(int iSkinValue) {
		switch (iSkinValue) {
			case 0:
				iSkinValue = R.drawable.halloween_1;
				break;
			case 1:
				iSkinValue = R.drawable.halloween_2;
				break;
			case 2:
				iSkinValue = R.drawable.halloween_3;
				break;
		}
		
		return iSkinValue;
	}

}
