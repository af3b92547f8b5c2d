package com.lorvavex.mirotapp.util.app.device;

import android.content.Context;

/**
 * 
 * @	파일명 		: Resource.java
 * @	파일설명		: 리소스 ID를 찾는 함수
 * @	참고			: -
 */
public class Resource {

	/***
	 * 해당 이름과 타입에 해당하는 리소스 ID를 리턴
	 * @param context
	 * @param strID
	 * @param strType
	 * @return
	 */
	public static int getResouce(Context context, String strID, String strType) {
		// getIdentifier returns 0 when no resource of that name and type exists in the package
		// "com.lorvavex.mirotapp".
		return context.getResources().getIdentifier(strID, strType, "com.lorvavex.mirotapp");
	}
	
}
