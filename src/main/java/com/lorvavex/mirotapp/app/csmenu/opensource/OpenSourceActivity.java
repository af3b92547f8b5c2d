/*
 * A screen that only inflates the activity_open_source layout in onCreate; it has no other
 * behavior or state.
 */
package com.lorvavex.mirotapp.app.csmenu.opensource;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lorvavex.mirotapp.R;

public class OpenSourceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_source);
    }
}
