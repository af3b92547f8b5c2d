/*
 * Shows a custom dialog from the dlg_alert layout with a title, a message and one of three button
 * setups. The constructor stores the texts and starts in message mode. Either setlistner overload
 * switches the dialog to a one-button or two-button setup, but only if called before the dialog is
 * first shown, since onCreate reads the mode once when it builds the views. Both set up buttons go
 * through setOnClicklistner, which dismisses the dialog when no listener is given.
 */
package com.lorvavex.mirotapp.util.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvavex.mirotapp.R;

/**
 *
 * @	파일명		: AlertDialog.java
 * @	파일설명	: Alert 메시지 박스
 * @ 참고		: -
 */
public class AlertDialog extends Dialog {

	private final int TYPE_ALRET	= 0;
	private final int TYPE_QUSTION	= 1;
	private final int TYPE_MSG		= 2;

	private String mStrTitle	= "";
	private String mStrContent	= "";
	private String mStrYes		= "";
	private String mStrNo		= "";

	private View.OnClickListener mOnClicklistnerOK		= null;
	private View.OnClickListener mOnClicklistnerCancle	= null;

	
	/**
	 * Set by whichever of the constructor or setlistner ran last; onCreate branches on it to
	 * choose the buttons.
	 */
	private int mnType = 0; // 0 : alret , 1 : question , 2 : msg
	
	private LinearLayout lineBottom = null;

	/***
	 * MSG 창
	 * @param context
	 * @param strTitle
	 * @param strContent
	 */
	public AlertDialog(Context context, String strTitle, String strContent) {
		super(context);
		
		mStrTitle	= strTitle;
		mStrContent	= strContent;
		mnType = TYPE_MSG;
	}

	/***
	 * 알림 창
	 * @param strYes
	 * @param oYesListener
	 */
	public void setlistner(String strYes, View.OnClickListener oYesListener) {
		mStrYes = strYes;
		mOnClicklistnerOK = oYesListener;
		mnType = TYPE_ALRET;
	}

	/**
	 * 질문 창
	 * @param strYes
	 * @param oYesListener
	 * @param strNo
	 * @param oNoListener
	 */
	public void setlistner(String strYes, View.OnClickListener oYesListener, String strNo, View.OnClickListener oNoListener) {
		mStrYes = strYes;
		mStrNo = strNo;
		mOnClicklistnerOK = oYesListener;
		mOnClicklistnerCancle = oNoListener;
		mnType = TYPE_QUSTION;
	}

	/**
	 * 다이얼로그 생성
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must come before setContentView, which Android requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		setContentView(R.layout.dlg_alert);

		TextView tvTitle	= findViewById(R.id.textTlt);
		TextView tvContent	= findViewById(R.id.textContent);

		tvTitle.setText(mStrTitle);
		tvContent.setText(mStrContent);
		lineBottom = findViewById(R.id.lineBottom);

		if (mnType == TYPE_ALRET) {
			setOnClicklistner(R.id.btnOk, mStrYes, mOnClicklistnerOK);
			findViewById(R.id.btnCancle).setVisibility(View.GONE);
		} else if (mnType == TYPE_MSG) {
			// Message mode hides the whole button row, so the dialog has no buttons to tap.
			lineBottom.setVisibility(View.GONE);
		}else { // 질문창
			setOnClicklistner(R.id.btnOk, mStrYes, mOnClicklistnerOK);
			setOnClicklistner(R.id.btnCancle, mStrNo, mOnClicklistnerCancle);
		}
	}

	/**
	 * 이벤트 생성
	 * @param id			: 버튼 아이디(혹은 xml 아이디)
	 * @param strMSG		: 버튼에 출력할 메시지
	 * @param oListener		: 버튼 클릭시 출력할 이벤트
	 */
	public void setOnClicklistner(int id, String strMSG, View.OnClickListener oListener) {
		// Works only after onCreate has set the content view, since the button is looked up in it;
		// strMSG must not be null, because equals is called on it.
		TextView tv = findViewById(id);

		// An empty label keeps the button's text from the layout.
		if (!strMSG.equals("")) {
			tv.setText(strMSG);	
		}

		// A given listener replaces the default dismiss, so it must close the dialog itself if
		// that is wanted.
		if (oListener == null) {
			tv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
		} else {
			tv.setOnClickListener(oListener);
		}
	}
}
