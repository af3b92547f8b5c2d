/*
 * Shows twelve color swatches plus a rainbow option and returns the user's pick to the calling
 * screen. onCreate reads the "color_state" and "color" extras, passes the first through
 * PackDataUtil.getLMState, and preselects either the rainbow or one swatch. Clicks then update a
 * single selection, held in mSelectView or in the rainbow's selected flag. On OK, the activity
 * sets a RESULT_OK intent carrying "index" and a "color" string from textColor and finishes. Back
 * finishes without calling setResult.
 */
package com.lorvavex.mirotapp.base.ctrl;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.app.ble.PackDataUtil;
import com.lorvavex.mirotapp.base.BaseActivity;
import com.lorvavex.mirotapp.databinding.ActivityLightColorBinding;
import com.lorvavex.mirotapp.util.app.device.Resource;

public class LightColorActivity extends BaseActivity implements View.OnClickListener{

    public static final String[] textColorHex =  {"#ebf2f9", "#fdf5e2", "#edf0df", "#d7e4bd", "#b7dde8", "#91ccdb",
            "#0071c1", "#fce9ff", "#fdcbff", "#fce9da", "#f4baae", "#ffc599" };
    /**
     * Indexed by swatch tag minus one, so swatch n maps to entry n-1. Entry 0 also serves the
     * rainbow choice, so rainbow and swatch 1 return the same color string and differ only in
     * "index" (0 versus 1).
     */
    public static final String[] textColor =  {"R:60:G:80:B:30", "R:100:G:100:B:30", "R:60:G:85:B:10", "R:65:G:100:B:5",
            "R:50:G:100:B:50", "R:10:G:60:B:30", "R:20:G:90:B:70", "R:55:G:50:B:50", "R:100:G:50:B:50",
            "R:100:G:100:B:40", "R:100:G:50:B:10", "R:100:G:70:B:0"};



    /**
     * The chosen swatch, whose tag holds its 1-based number. It is null when no swatch is chosen
     * or after the rainbow is picked.
     */
    private ImageView mSelectView = null;
    private ActivityLightColorBinding mBinding = null;
    /**
     * Both arrays are filled in onCreate by name lookup. Their size of 12 must match the loop
     * bound and the btnColor1..12 and ivCheck1..12 ids in the layout.
     */
    private ImageView[] mBtnColor = new ImageView[12];
    private ImageView[] mBtnCheckedColor = new ImageView[12];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_light_color);
        mBinding.setThemeMode(getThemeMode());

        // Get the Special Extra
        int clickIndex = getIntent().getIntExtra("color_state", -1);
        int colorIndex = getIntent().getIntExtra("color", 0);

        int lmOn = PackDataUtil.getLMState(clickIndex);
        // A missing or zero "color" extra falls back to the first swatch.
        if (colorIndex == 0)
            colorIndex = 1;

        if (lmOn == 0) {
            findViewById(R.id.iv_rainbow).setSelected(true);
        } else {
            findViewById(R.id.iv_rainbow).setSelected(false);
        }

        findViewById(R.id.btnBack).setOnClickListener(this);
        findViewById(R.id.btnOK).setOnClickListener(this);

        // The method reference is the same handler as passing this.
        findViewById(R.id.iv_rainbow).setOnClickListener(this::onClick);

        // Set the Colors Button
        for(int i =0; i < 12; i++){
            // Ids are resolved by building the names "btnColor"+n and "ivCheck"+n, so renaming
            // them in the layout breaks this lookup.
            int imgResouceId = Resource.getResouce(this, "btnColor" + (i+1), "id");
            mBtnColor[i] = findViewById(imgResouceId);
            // Stores the 1-based swatch number, which onClick reads back to index textColor.
            mBtnColor[i].setTag(i+1);
            mBtnColor[i].setOnClickListener(this);

            int checkResouceId = Resource.getResouce(this, "ivCheck" + (i+1), "id");
            mBtnCheckedColor[i] = findViewById(checkResouceId);
            mBtnCheckedColor[i].setVisibility(View.INVISIBLE);

            // Only the swatch matching colorIndex is checked; for example colorIndex 3 shows
            // ivCheck3 at i = 2. If colorIndex is outside 1..12, nothing is selected and OK does
            // nothing until the user picks.
            if(lmOn != 0 && (i + 1) == colorIndex) {
                mBtnCheckedColor[i].setVisibility(View.VISIBLE);
                mSelectView = mBtnColor[i];
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.btnBack:
                this.finish();
                break;
            case R.id.btnOK: {
                // The rainbow wins over any remembered swatch.
                if(findViewById(R.id.iv_rainbow).isSelected()) {
                    int rainbowIdx = 0;
                    Intent resultIntent = new Intent();

                    resultIntent.putExtra("index", rainbowIdx);
                    resultIntent.putExtra("color", textColor[rainbowIdx]);
                    setResult(RESULT_OK, resultIntent);
                    finish();
                } else {
                    // Neither a swatch nor the rainbow is chosen, so OK leaves the screen open.
                    if (mSelectView == null)
                        return;

                    int selectIdx = (int) mSelectView.getTag();
                    Intent resultIntent = new Intent();

                    resultIntent.putExtra("index", selectIdx);
                    // For example, tag 5 returns textColor[4], "R:50:G:100:B:50".
                    resultIntent.putExtra("color", textColor[selectIdx - 1]);
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }
                break;
            }
            case R.id.btnColor1:
            case R.id.btnColor2:
            case R.id.btnColor3:
            case R.id.btnColor4:
            case R.id.btnColor5:
            case R.id.btnColor6:
            case R.id.btnColor7:
            case R.id.btnColor8:
            case R.id.btnColor9:
            case R.id.btnColor10:
            case R.id.btnColor11:
            case R.id.btnColor12:
                // Picking a swatch shows only its check mark, hides the others with GONE (onCreate
                // uses INVISIBLE), and clears the rainbow.
                mSelectView = (ImageView)view;

                int idx = (int)mSelectView.getTag() - 1;

                for(int i = 0; i < mBtnCheckedColor.length; i++)
                    if(idx == i) mBtnCheckedColor[i].setVisibility(View.VISIBLE);
                    else mBtnCheckedColor[i].setVisibility(View.GONE);

                findViewById(R.id.iv_rainbow).setSelected(false);
                break;
            case R.id.iv_rainbow:
                // The rainbow toggles. Turning it on hides every check mark and forgets the
                // swatch. Turning it off leaves nothing chosen, so OK is ignored until a swatch is
                // tapped.
                if (!view.isSelected()) {
                    view.setSelected(true);
                    for (int i = 0; i < mBtnCheckedColor.length; i++) {
                        mBtnCheckedColor[i].setVisibility(View.GONE);
                    }
                    mSelectView = null;
                } else {
                    view.setSelected(false);
                }
                break;
        }
    }
}
