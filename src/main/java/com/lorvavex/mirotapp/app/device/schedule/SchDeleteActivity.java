/*
 * Only inflates the schedule-delete layout on top of BaseActivity; it reads no extras and sets no
 * listeners.
 */
package com.lorvavex.mirotapp.app.device.schedule;

import android.os.Bundle;

import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.base.BaseActivity;

public class SchDeleteActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sch_delete);
    }
}
