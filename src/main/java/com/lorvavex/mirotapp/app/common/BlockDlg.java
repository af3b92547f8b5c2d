/*
 * Covers the screen with a translucent dialog that the user cannot cancel, and reveals a progress
 * view about 2 s after creation. The handler then polls every 500 ms. It closes the dialog once
 * timeOutDissmiss has flagged the work finished, or 20 s after the progress view appeared. On both
 * paths close stops the polling and notifies the listener.
 */
package com.lorvavex.mirotapp.app.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.util.LogW;

public class BlockDlg extends Dialog {
    /**
     * Milliseconds the progress view may stay up. With the first tick at about 2 s, a timeout
     * closes the dialog about 22 s after creation.
     */
    private final long lifeTime = 20000;
    /**
     * Zero means the first tick has not run yet; after it, this holds the wall-clock time of that
     * tick.
     */
    private long prograssTime = 0;
    private BlockDissmislistner blockDissmislistner;
    private LinearLayout linePrograss;
    private boolean bFinish = false;

    public interface BlockDissmislistner {
        void dissmiss();
        void faile();
    }

    public BlockDlg(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dlg_block);

        setCancelable(false);

        linePrograss = findViewById(R.id.linePrograss);

        mWaiteHandler.sendEmptyMessageDelayed(0, 2000);
    }

    @Override
    public void show() {
        super.show();
        // The first show runs onCreate, so the view exists here; it stays hidden until the first
        // handler tick.
        linePrograss.setVisibility(View.GONE);
    }

    public void timeOutDissmiss(BlockDissmislistner blockDissmislistner) {
        bFinish = true;
        this.blockDissmislistner = blockDissmislistner;

        // Before the first tick nothing has been shown, so the dialog closes at once; otherwise
        // the next poll, within 500 ms, closes it.
        if (prograssTime == 0) {
            close();
        }
    }

    public void close() {
        dismiss();

        if (mWaiteHandler != null) {
            mWaiteHandler.removeCallbacksAndMessages(null);
        }

        if (blockDissmislistner != null) {
            blockDissmislistner.dissmiss();
        }
    }

    // Shows the progress view on the first tick, then polls every 500 ms until finished or timed out
    public Handler mWaiteHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            try {
                if (prograssTime == 0) {
                    prograssTime = System.currentTimeMillis();
                    linePrograss.setVisibility(View.VISIBLE);
                    mWaiteHandler.sendEmptyMessageDelayed(0, 500);
                } else if ((prograssTime + lifeTime) < System.currentTimeMillis()){
                    close();
                } else {
                    if (bFinish) {
                        close();
                    } else {
                        mWaiteHandler.sendEmptyMessageDelayed(0, 500);
                    }
                }
            } catch (Exception e) {
                LogW.log(this, e.toString());
            }
        }
    };
}
