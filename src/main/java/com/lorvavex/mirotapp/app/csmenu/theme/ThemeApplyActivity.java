/*
 * Previews a wallpaper Image passed in the "THEME_IMAGE" intent extra behind one of two sample
 * layouts. The stored "WIDGET_MODE" decides which sample layout is shown. Pressing relNext saves
 * the image path under "THEME_IMAGE", the key ThemeActivity reads, and closes the screen, while
 * back closes it without saving.
 */
package com.lorvavex.mirotapp.app.csmenu.theme;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.app.csmenu.theme.gallary.Image;
import com.lorvavex.mirotapp.base.BaseActivity;
import com.lorvavex.mirotapp.databinding.ActivityThemeApplyBinding;
import com.lorvavex.mirotapp.util.app.util.ShareData;
import com.lorvavex.mirotapp.util.common.CommonUtil;

public class ThemeApplyActivity extends BaseActivity implements View.OnClickListener {
    ActivityThemeApplyBinding mBinding;
    View mSampleView1;
    View mSampleView2;
    private Image mSelectedImage = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_theme_apply);
        mBinding.setThemeMode(getThemeMode());

        findViewById(R.id.relBack).setOnClickListener(this);
        findViewById(R.id.relNext).setOnClickListener(this);

        ImageView photoView = findViewById(R.id.iv_photo);

        mSampleView1 = findViewById(R.id.ll_sample1);
        mSampleView2 = findViewById(R.id.ll_sample2);

        int nMode = ShareData.getSharInt(this, "myinfo", "WIDGET_MODE", 0);

        // Only mode 1 shows the first sample. Any other value, including the default 0, shows the
        // second.
        if(nMode == 1) {
            mSampleView1.setVisibility(View.VISIBLE);
            mSampleView2.setVisibility(View.GONE);
        } else {
            mSampleView1.setVisibility(View.GONE);
            mSampleView2.setVisibility(View.VISIBLE);
        }

        // The screen needs this extra: its path is read here and saved later.
        mSelectedImage = getIntent().getParcelableExtra("THEME_IMAGE");
        CommonUtil.setImage(photoView, R.drawable.bg_main, mSelectedImage.getPath());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relBack:
                finish();
                break;
            case R.id.relNext:
                // A non-empty path here makes ThemeActivity mark the custom wallpaper as chosen.
                ShareData.setSharString(this, "myinfo", "THEME_IMAGE", mSelectedImage.getPath());
                finish();
                break;
        }
    }
}
