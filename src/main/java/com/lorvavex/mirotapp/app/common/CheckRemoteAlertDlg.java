package com.lorvavex.mirotapp.app.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.lorvavex.mirotapp.R;

/**
 * Notice shown before auto mode is used for the first time: auto mode runs through the device's
 * remote controller, so the user is asked to check that it is paired and working. OK calls onYes
 * (when a listener is given) and closes the dialog. The callers keep the "shown once" flag.
 */
public class CheckRemoteAlertDlg extends Dialog {
    private Context mContext;
    private ActionListner mDlgListner;

    public CheckRemoteAlertDlg(Context context, ActionListner listner) {
        super(context);
        mContext = context;
        this.mDlgListner = listner;

        setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dlg_check_remote_alert);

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
