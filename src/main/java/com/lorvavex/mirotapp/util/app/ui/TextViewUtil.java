package com.lorvavex.mirotapp.util.app.ui;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class TextViewUtil {
    /**
     * Appends str sized in dp and colored. The spans cover only str, so existing text keeps its
     * style. A null str throws.
     */
    public static void setAppendCustomText(TextView tv, String str, int textSize, int textColor) {
        if (tv == null) return;

        SpannableStringBuilder span = new SpannableStringBuilder(str);

        span.setSpan(new AbsoluteSizeSpan(textSize, true), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 문자열에 사이즈를 적용시킨다.
        // You can have more than one span on the same string and just change the index values.
        span.setSpan(new ForegroundColorSpan(textColor), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);    // 문자열에 색상을 적용시킨다.

        tv.append(span);
    }
}
