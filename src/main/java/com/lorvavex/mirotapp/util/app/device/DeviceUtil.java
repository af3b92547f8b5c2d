package com.lorvavex.mirotapp.util.app.device;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 *
 * @	파일명		: DeviceUtil.java
 * @	파일설명	: 모바일 정보를 담당하는 Util
 * @ 참고		: -
 */
public class DeviceUtil {
	
	/**
	 * Loaded on the first getTypeFace call and shared for the life of the process.
	 */
	private static Typeface mTypeface = null;
	
	/**
	 * 모바일 기기의 가로사이즈 값
	 * @param activity
	 * @return
	 */
	public static int deviceWidth(Activity activity) {
		WindowManager		winManager	= null;
		Display 			display		= null;
		DisplayMetrics 		metrics		= null;

		int displayWidth = 0;

		winManager		= activity.getWindowManager();
		display			= winManager.getDefaultDisplay();
		metrics			= new DisplayMetrics();
		
		// getMetrics fills the passed object in place, so the pixel sizes can only be read after
		// this call.
		display.getMetrics(metrics);

		displayWidth	= metrics.widthPixels;

		return displayWidth;
	}

	/**
	 * 모바일 기기의 세로 사이즈 값
	 * @param activity
	 * @return
	 */
	public static int deviceHeight(Activity activity) {
		WindowManager		winManager	= null;
		Display 			display		= null;
		DisplayMetrics 		metrics		= null;

		int displayHeight = 0;

		winManager		= activity.getWindowManager();
		display			= winManager.getDefaultDisplay();
		metrics			= new DisplayMetrics();
		
		display.getMetrics(metrics);

		displayHeight	= metrics.heightPixels;

		return displayHeight;
	}
	
	/**
	 * DP 값 가져오기
	 * @param context
	 * @return
	 */
	public static float getDP(Context context) {
		Resources resources = context.getResources();
		// This is the density scale factor, not a dp size. At 2.0 one dp is two pixels, so 16dp is
		// 32px.
		return resources.getDisplayMetrics().density;
	}	
	
	/**
	 * 전화번호를 이용해 전화번호부에 등록된 이름을 가져오자
	 * @param context
	 * @param strPhoneNo
	 * @return
	 */
	public static String getPhoneName(Context context, String strPhoneNo) {
		// Returns the display name of the first contact with a stored number equal to strPhoneNo.
		// It runs one number query per contact that has numbers, so the cost grows with the
		// address book.
		String strResult = "";
		//전화번호가 등록되어있는경우는 전화번호부에 저장되어있는 번호를 가져와서 비교한다.
		ContentResolver cResolver = null;
		Uri	strUserAddUri = ContactsContract.Contacts.CONTENT_URI;

		String strIds			= ContactsContract.Contacts._ID;
		String strDisName		= ContactsContract.Contacts.DISPLAY_NAME;
		String strPhone			= ContactsContract.Contacts.HAS_PHONE_NUMBER;
		Cursor userMang			= null;
		int		nCount			= 0;
		int		nIndex			= 0;
		String	strContactId	= "";
		boolean	bCheck			= false;
		
		cResolver	= context.getContentResolver();
		userMang	= cResolver.query(strUserAddUri, new String[] {strIds, strDisName,
			strPhone }, null, null, null);
		// Projection order sets the column indexes read below: 0 is _ID, 1 is DISPLAY_NAME, 2 is
		// HAS_PHONE_NUMBER.
		nCount = userMang.getCount();
		
		if(nCount > 0) {
			while(userMang.moveToNext()) {
				nIndex = userMang.getInt(2);//has_phone_number 필드(index 2)의 값
				if(nIndex == 1) { //전화번호 부에 번호가 등록된 사람중 연락처와 비교할 사람을 찾는 반복문
					//contact_id을 이용해 전화번호부에 등록되어있는 번호를 가져오는 함수로 넘어가자.
					strContactId = userMang.getString(0);
					bCheck = LoadPhoneNumbers(context, strContactId, strPhoneNo);
					if(bCheck == true) { //전화번호부의 전화번호와 전달받은 전화번호 값이 일치하는경우 중지
						strResult = userMang.getString(1);
						break;
					}
				}
			}
		}
		userMang.close();
		
		// The input number comes back unchanged when no contact matches, and also when the matched
		// contact's name is empty.
		if(strResult.equals("")) { //전화번호부에 없는 전화번호인경우는 걍 전화번호 등록
			strResult = strPhoneNo;
		}

		return strResult;
	}
	
	/**
	 * 전화번호를 이용해 전화번호부에 등록된 번호를 가져오자
	 * @param strContactId
	 * @param strCompNo
	 * @return
	 */
	private static boolean LoadPhoneNumbers(Context context, String strContactId, String strCompNo) {
		// True only when some number of the contact, with "-" removed, equals strCompNo exactly.
		// Other separators or a country prefix still make the strings differ.
		ContentResolver cResolver = null;
		Uri		strNumberUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
		String[] strNumProjection = new String[] { ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.NUMBER };
		
		Cursor phones=null;
		boolean bCheck = false;
		
		cResolver		= context.getContentResolver();
		phones			= cResolver.query(strNumberUri, strNumProjection, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[] {strContactId}, null);
		
		while(phones.moveToNext()) { //전화번호부에 등록된 사람의 contact_id를 통해서 전화번호부에 등록되어있는 여러개의 전화번호와 비교하자.
			// Index 1 is NUMBER because the projection lists TYPE first.
			String strPhoneNo = phones.getString(1);
			strPhoneNo = strPhoneNo.replace("-", "");//-을 없애자.
			
			if(strCompNo.equals(strPhoneNo)) {
				bCheck = true;
				break;
			}
		}
		phones.close();
		
		return bCheck;
	}
	
	/**
	 * 글꼴 타입
	 * @param context
	 * @return
	 */
	public static Typeface getTypeFace(Context context){	

		// Later calls return the same Typeface whatever context they pass.
		if( mTypeface == null )
			mTypeface = Typeface.createFromAsset(context.getAssets(), "nanumgodic.ttf");
		return mTypeface;
	}

}
