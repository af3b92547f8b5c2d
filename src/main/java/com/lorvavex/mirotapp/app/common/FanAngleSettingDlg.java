/*
 * Lets the user pick an angle from -60 to +60 degrees on a seek bar, while a preview image rotates
 * and a label shows the signed value. The starting angle comes from the constructor. OK passes the
 * seek bar's current angle to the listener and dismisses. Cancel dismisses without a callback, and
 * the dialog cannot be cancelled any other way.
 */
package com.lorvavex.mirotapp.app.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorvavex.mirotapp.R;

public class FanAngleSettingDlg extends Dialog {
    private Context mContext;
    private ActionListner mDlgListner;

    /**
     * Initial angle in degrees, read only in onCreate to set the seek bar and the first preview.
     */
    private int mValue;

    public FanAngleSettingDlg(Context context, int value, ActionListner listner) {
        super(context);
        mContext = context;
        this.mDlgListner = listner;

        mValue = value;

        setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dlg_fan_angle_setting);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Seek bar progress 0..120 maps to an angle of -60..+60
        SeekBar seekBar = findViewById(R.id.seek_bar);
        seekBar.setMax(120);
        // Shifts the angle into the progress range: an initial -15 gives progress 45.
        seekBar.setProgress(mValue + 60);

        setAngle(mValue);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Reverses that shift, so dragging to progress 105 previews +45 and progress 45
                // previews -15.
                int angle = seekBar.getProgress() - 60;
                setAngle(angle);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        findViewById(R.id.btnCancel).setOnClickListener(v -> dismiss());

        findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the seek bar rather than a stored angle, so an untouched bar reports the
                // initial angle.
                if (mDlgListner != null)
                    mDlgListner.onValue(seekBar.getProgress() - 60);

                dismiss();
            }
        });
    }

    private void setAngle(int angle) {
        ImageView ivFanAngle = findViewById(R.id.iv_fan_angle);
        TextView tvAngle = findViewById(R.id.tv_angle);

        // Only positive angles get an explicit plus sign: 30 shows "+30", -30 shows "-30".
        if (angle == 0) {
            tvAngle.setText("0");
        } else if (angle > 0) {
            tvAngle.setText("+" + String.valueOf(angle));
        } else {
            tvAngle.setText(String.valueOf(angle));
        }

        // Rotates about the image centre by the angle in degrees. Before the first layout (the
        // call from onCreate) the size is 0, and the default pivot, the centre, is kept.
        if (ivFanAngle.getWidth() > 0) {
            ivFanAngle.setPivotX(ivFanAngle.getWidth() / 2);
            ivFanAngle.setPivotY(ivFanAngle.getHeight() / 2);
        }
        // Positive angles turn the image clockwise and negative ones turn it anticlockwise.
        ivFanAngle.setRotation(angle);
    }

    public interface ActionListner {
        void onValue(int value);
    }
}
