/*
 * Shows the agreement screen. Pressing agree stores true under MAIN_AGREE_DLG and SUB_AGREE_DLG
 * through ShareData, returns RESULT_OK and closes.
 */
package com.lorvavex.mirotapp.app.common;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.util.app.util.ShareData;

public class AgreePageActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agree_page);

        findViewById(R.id.btnAgree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareData.setSharBoolean(AgreePageActivity.this, "MAIN_AGREE_DLG", "SUB_AGREE_DLG", true);
                // A back press skips this call, so the caller then gets the default
                // RESULT_CANCELED and nothing is stored.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
