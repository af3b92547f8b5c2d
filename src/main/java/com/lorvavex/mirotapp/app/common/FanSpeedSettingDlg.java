/*
 * Lets the user enter a fan speed, prefilled with the constructor's value, and passes it to the
 * listener only if it lies between 1 and 100. Empty or out-of-range input shows the
 * input_fan_speed toast and keeps the dialog open. Cancel closes it without a callback.
 */
package com.lorvavex.mirotapp.app.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.util.common.CommonUtil;

public class FanSpeedSettingDlg extends Dialog {
    private Context mContext;
    private ActionListner mDlgListner;

    private int mValue;

    public FanSpeedSettingDlg(Context context, int value, ActionListner listner) {
        super(context);
        mContext = context;
        this.mDlgListner = listner;

        mValue = value;

        // Only the two buttons close the dialog.
        setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dlg_fan_speeed_setting);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        EditText editText = findViewById(R.id.et_value);
        editText.setText(String.valueOf(mValue));

        findViewById(R.id.btnCancel).setOnClickListener(v -> dismiss());

        findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editText.getText().toString().isEmpty()) {
                    CommonUtil.showToast(mContext, R.string.input_fan_speed);
                    return;
                }

                int value = Integer.parseInt(editText.getText().toString());
                // Both ends are allowed: 1 and 100 pass, while 0 and 101 show the toast.
                if (value < 1 || value > 100) {
                    CommonUtil.showToast(mContext, R.string.input_fan_speed);
                    return;
                }

                if (mDlgListner != null)
                    mDlgListner.onValue(Integer.parseInt(editText.getText().toString()));

                // Dismisses only after a valid value was reported; the early returns leave the
                // dialog up for correction.
                dismiss();
            }
        });
    }

    public interface ActionListner {
        void onValue(int value);
    }
}
