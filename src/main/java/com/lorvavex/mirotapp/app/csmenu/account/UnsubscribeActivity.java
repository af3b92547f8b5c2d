/*
 * Asks the user to confirm account withdrawal. btnFinish returns RESULT_OK, which AccountActivity
 * treats as confirmation and follows with a withdrawal request. btnCancel closes without setting a
 * result, so the caller receives RESULT_CANCELED and does nothing.
 */
package com.lorvavex.mirotapp.app.csmenu.account;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.base.BaseActivity;
import com.lorvavex.mirotapp.databinding.ActivityUnsubscribeBinding;

public class UnsubscribeActivity extends BaseActivity implements View.OnClickListener {

    private ActivityUnsubscribeBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_unsubscribe);
        mBinding.setThemeMode(getThemeMode());

        findViewById(R.id.btnFinish).setOnClickListener(this);
        findViewById(R.id.btnCancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.btnFinish:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.btnCancel:
                finish();
        }
    }
}
