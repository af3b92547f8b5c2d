package com.lorvavex.mirotapp.app.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.lorvavex.mirotapp.R;

/**
 * Usage guide for the fan (mf01) controls. OK calls onYes (when a listener is given) and closes
 * the dialog. The caller keeps the "shown once" flag.
 */
public class FanUsageGuideDlg extends Dialog {
    private Context mContext;
    private ActionListner mDlgListner;

    public FanUsageGuideDlg(Context context, ActionListner listner) {
        super(context);
        mContext = context;
        this.mDlgListner = listner;

        setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dlg_fan_usage_guide);

        findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDlgListner != null)
                    mDlgListner.onYes();

                dismiss();
            }
        });
    }

    public interface ActionListner {
        void onYes();
    }
}
