/*
 * Theme chooser for a white or black mode and for a default or custom wallpaper. The mode is
 * stored as "THEME_MODE" and the wallpaper path as "THEME_IMAGE" in the "myinfo" shared data,
 * where an empty path means the default. setThemeSetting writes the mode and sets the check marks
 * of both groups. onResume runs it again from storage, so returning from ThemePickerActivity shows
 * any newly saved wallpaper.
 */
package com.lorvavex.mirotapp.app.csmenu.theme;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.base.BaseActivity;
import com.lorvavex.mirotapp.databinding.ActivityThemeBinding;
import com.lorvavex.mirotapp.util.app.util.ShareData;

public class ThemeActivity extends BaseActivity implements View.OnClickListener {
    ActivityThemeBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_theme);
        mBinding.setThemeMode(getThemeMode());

        findViewById(R.id.relBack).setOnClickListener(this);
        findViewById(R.id.rl_white).setOnClickListener(this);
        findViewById(R.id.rl_black).setOnClickListener(this);
        findViewById(R.id.rl_wallpaper).setOnClickListener(this);
        findViewById(R.id.rl_wallpaper_default).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Falls back to THEME_WHITE when no mode is stored. This runs on every return to the
        // screen.
        setThemeSetting(ShareData.getSharInt(this, "myinfo", "THEME_MODE", THEME_WHITE));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relBack:
                finish();
                break;
            case R.id.rl_white:
                setThemeSetting(THEME_WHITE);
                // Rebinds after setThemeSetting has stored the new mode, so the layout restyles
                // right away.
                mBinding.setThemeMode(getThemeMode());
                break;
            case R.id.rl_black:
                setThemeSetting(THEME_BLACK);
                mBinding.setThemeMode(getThemeMode());
                break;
            case R.id.rl_wallpaper:
                Intent nIntent = new Intent(this, ThemePickerActivity.class);
                startActivity(nIntent);
                break;
            case R.id.rl_wallpaper_default:
                // Clearing the path selects the default wallpaper. The next line then redraws the
                // check marks from storage.
                ShareData.setSharString(this, "myinfo", "THEME_IMAGE", "");
                setThemeSetting(getThemeMode());
                break;
        }
    }

    private void setThemeSetting(int nMode) {
        ShareData.setSharInt(this, "myinfo", "THEME_MODE", nMode);

        if(nMode == THEME_WHITE) {
            findViewById(R.id.iv_white_checked).setVisibility(View.VISIBLE);
            findViewById(R.id.iv_black_checked).setVisibility(View.GONE);
        } else {
            findViewById(R.id.iv_white_checked).setVisibility(View.GONE);
            findViewById(R.id.iv_black_checked).setVisibility(View.VISIBLE);
        }

        String strTheme = ShareData.getSharString(this, "myinfo", "THEME_IMAGE");

        // An empty path checks the default option; any other path checks the custom one.
        if(strTheme.isEmpty()) {
            findViewById(R.id.iv_default_checked).setVisibility(View.VISIBLE);
            findViewById(R.id.iv_new_checked).setVisibility(View.GONE);
        } else {
            findViewById(R.id.iv_default_checked).setVisibility(View.GONE);
            findViewById(R.id.iv_new_checked).setVisibility(View.VISIBLE);
        }
    }
}
