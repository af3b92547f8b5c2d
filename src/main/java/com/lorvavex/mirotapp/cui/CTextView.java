/*
 * A TextView that can animate a loading suffix: after setContent stores base text, active(true)
 * starts a Handler loop that shows that text plus one to three dots each second, and active(false)
 * stops it. Focus changes select or deselect a LinearLayout or RelativeLayout parent.
 */
package com.lorvavex.mirotapp.cui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class CTextView extends TextView implements View.OnFocusChangeListener {
    private String strText = "";
    private int nCount = 0;

    public Handler mTextIngHandler = new Handler() {
        public void handleMessage(Message msg) {
            String strLoading = "";

            // Adds nCount + 1 dots. With base text "Wait" the ticks show "Wait.", "Wait..",
            // "Wait...", then nCount wraps to 0 and the cycle repeats.
            for(int i=0;i<=nCount;i++)
                strLoading += ".";

            setText(strText + strLoading);

            nCount++;

            if(nCount > 2)
                nCount = 0;

            mTextIngHandler.sendMessageDelayed(mTextIngHandler.obtainMessage(), 1000);
        }
    };

    public CTextView(Context context) {
        super(context);

        setOnFocusChangeListener(this);
    }

    public CTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setOnFocusChangeListener(this);
    }

    public CTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOnFocusChangeListener(this);
    }

    public void setContent(String str) {
        // Only stores the text, which appears on the loop's next tick.
        strText = str;
    }

    public void active(boolean on) {
        if (on)
            mTextIngHandler.sendEmptyMessage(0);
        else
            mTextIngHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        ViewParent viewParent = getParent();

        if(viewParent instanceof LinearLayout) {
            ((LinearLayout)viewParent).setSelected(hasFocus);
        } else if(viewParent instanceof RelativeLayout) {
            ((RelativeLayout)viewParent).setSelected(hasFocus);
        }
    }
}
