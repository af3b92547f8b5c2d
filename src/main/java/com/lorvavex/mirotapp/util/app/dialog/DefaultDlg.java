package com.lorvavex.mirotapp.util.app.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.lorvavex.mirotapp.R;

/**
 * 
 * @	파일명 		: DefaultDlg.java
 * @	파일설명	: 기본 다이얼로그
 * @	참고			: -
 */
public class DefaultDlg {

	/***
	 * 메시지 출력
	 * @param context
	 * @param message
	 */
	public static void showMsg(Context context, String message) {
		// One OK button, no listener, and the dialog can be cancelled with back.
		showMsg(context, message, R.string.ok, null, -1, null, true);
	}

	/**
	 * 메시지 출력
	 * @param context
	 * @param message
	 * @param nOk
	 * @param dialogOKClickListner
	 * @param bShowNo
	 */
	public static void showMsg(Context context, String message, int nOk, DialogInterface.OnClickListener dialogOKClickListner, boolean bShowNo) {
		showMsg(context, message, nOk, dialogOKClickListner, -1, null, bShowNo);
	}

	/**
	 * 메시지 출력
	 * @param context
	 * @param message
	 * @param nOk
	 * @param dialogOKClickListner
	 * @param nNo
	 * @param dialogCancleClickListner
	 * @param bShowNo
	 */
	public static void showMsg(Context context, String message, int nOk, DialogInterface.OnClickListener dialogOKClickListner,
							   int nNo, DialogInterface.OnClickListener dialogCancleClickListner, boolean bShowNo) {

		DisplayMessage(context, message, nOk, dialogOKClickListner, nNo, dialogCancleClickListner, null, bShowNo);
	}

	/**
	 *
	 * @param context
	 * @param message
	 * @param nOk
	 * @param dialogOKClickListner
	 * @param nNo
	 * @param dialogCancleClickListner
	 * @param dialogCancelClickListner
	 * @param bShowNo
	 */
	public static void DisplayMessage(Context context, String message, int nOk, DialogInterface.OnClickListener dialogOKClickListner,
							   int nNo, DialogInterface.OnClickListener dialogCancleClickListner, DialogInterface.OnCancelListener dialogCancelClickListner, boolean bShowNo) {

		// bShowNo only sets whether back or an outside touch cancels the dialog; it does not add a
		// button. When it is false the OnCancelListener never fires from those actions.
		android.app.AlertDialog alertBuilder = null;
		alertBuilder = new android.app.AlertDialog.Builder(context).create();
		alertBuilder.setTitle(context.getString(R.string.alram));
		alertBuilder.setMessage(message);
		alertBuilder.setIcon(android.R.drawable.ic_dialog_info);
		// nOk and nNo are string resource ids, not texts.
		alertBuilder.setButton(DialogInterface.BUTTON_POSITIVE, context.getText(nOk), dialogOKClickListner);

		// A negative nNo, such as the -1 passed by the shorter overloads, means no negative
		// button.
		if (nNo >=0)
			alertBuilder.setButton(DialogInterface.BUTTON_NEGATIVE, context.getText(nNo), dialogCancleClickListner);
		if (dialogCancelClickListner != null)
			alertBuilder.setOnCancelListener(dialogCancelClickListner);

		alertBuilder.setCancelable(bShowNo);
		alertBuilder.show();

	}
}
