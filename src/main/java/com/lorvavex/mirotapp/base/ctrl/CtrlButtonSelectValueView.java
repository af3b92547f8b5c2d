/*
 * A compound control that shows either a horizontal list of values or a slider, and reports the
 * user's choice through an ActionListener. showValueSelect fills the list adapter and shows the
 * list. showValueSlider maps a list of items onto SeekBar positions, labels the current and last
 * value according to the control type, and shows the slider. Each show call replaces the shared
 * mListener, so every callback installed earlier reports to the newest listener. Both paths end in
 * showBottomTitle, which clears the background of one of three title views, chosen by position
 * modulo three.
 */
package com.lorvavex.mirotapp.base.ctrl;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.app.common.FanSpeedSettingDlg;
import com.lorvavex.mirotapp.base.BaseActivity;
import com.lorvavex.mirotapp.databinding.LayoutCtrlValueSelectBinding;

import java.util.ArrayList;
import java.util.List;

public class CtrlButtonSelectValueView extends LinearLayout
{
    LayoutCtrlValueSelectBinding mBinding;

    public CtrlButtonSelectValueView(Context context) {
        super(context);

        initView();
    }

    public CtrlButtonSelectValueView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
        getAttrs(attrs);
    }

    /**
     * defStyle reaches only the attribute lookup; the super call receives only context and attrs.
     */
    public CtrlButtonSelectValueView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);

        initView();
        getAttrs(attrs, defStyle);
    }

    public void setThemeMode(int mode) {
        mBinding.setThemeMode(mode);
    }

    private void initView() {
        // The layout is inflated without a parent, so its root is attached by the addView at the
        // end of this method.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mBinding = LayoutCtrlValueSelectBinding.inflate(inflater);

        // Values are laid out in one horizontal row. The adapter starts with an empty list that
        // showValueSelect fills later.
        mBinding.rvValue.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new UIListItemAdapter(getContext(), R.layout.item_device_val, new ArrayList<UIListItem>());
        mBinding.rvValue.setAdapter(mAdapter);

        addView(mBinding.getRoot());
    }

    /**
     * This initializer runs right after super() returns and before initView in the constructor
     * body, so this null never overwrites the adapter that initView creates.
     */
    private UIListItemAdapter mAdapter = null;

    /**
     * The one-argument constructor skips attribute reading and keeps the layout's defaults.
     */
    private void getAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CtrlButtonSelectValueView);
        setTypeArray(typedArray);
    }

    private void getAttrs(AttributeSet attrs, int defStyle) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CtrlButtonSelectValueView, defStyle, 0);
        setTypeArray(typedArray);
    }

    /**
     * Indexes 0 and 1 are positions in the CtrlButtonSelectValueView styleable array. Index 0 is a
     * background drawable that defaults to the rounded choice background, and index 1 is the
     * initial tvProgress text, which is null when unset. The array is recycled once read.
     */
    private void setTypeArray(TypedArray attrs) {
        int bgRID = attrs.getResourceId(0, R.drawable.xml_bg_rounded_device_choice);
        mBinding.rlBg.setBackgroundResource(bgRID);

        String val = attrs.getString(1);
        mBinding.tvProgress.setText(val);

        attrs.recycle();
    }

    /**
     * Shared by both show modes and by every callback they install; it is null-checked before each
     * use.
     */
    ActionListener mListener = null;
    public interface ActionListener {
        /**
         * resultValue is normally an index. The slider's FAN_SPEED release passes the speed value
         * itself, and the fan speed dialog passes -1 when no item range holds the value.
         */
        public void onSelectValue(final int resultValue, final UIListItem value);
    }

    public void showValueSelect(final List<UIListItem> values, int position, ActionListener listener) {
        mListener = listener;
        mAdapter.setList(values);
        // The click reports the item at the clicked index from the list passed to this call, not
        // the u supplied by the adapter.
        mAdapter.setAdapterListener(new UIListItemAdapter.AdapterListener() {
            @Override
            public void onClick(int pos, UIListItem u) {
                if (mListener != null) {
                    mListener.onSelectValue(pos, values.get(pos));
                }
            }
        });
        mAdapter.notifyDataSetChanged();

        mBinding.rvValue.setVisibility(View.VISIBLE);
        mBinding.rlSlider.setVisibility(View.GONE);
        showBottomTitle(position);
    }

    public void showValueSlider(final List<UIListItem> values, int position, final int fanSpeed, UICtrlItem.EUIName type, ActionListener listener) {

        mListener = listener;

        // Seek positions map one to one onto list indexes, so five items give max 4. The TIMER and
        // FAN_SPEED labels read values.get(maxValue), so those types need a non-empty list.
        int maxValue = values.size() - 1;

        // The slider opens at the first item flagged selected, or at 0 when none is flagged. For
        // example, a flagged third item gives current 2.
        int current = 0;
        for (int k = 0; k < values.size(); k++) {
            UIListItem uiListItem = values.get(k);

            if (uiListItem.isIs_select()) {
                current = k;
                break;
            }
        }

        // Detaching the listener first stops setMax and setProgress from firing a listener left by
        // an earlier call, which still holds that call's list and type.
        mBinding.seekBar.setOnSeekBarChangeListener(null);

        mBinding.seekBar.setMax(maxValue);
        mBinding.seekBar.setProgress(current);
        mBinding.tvProgress.setVisibility(View.VISIBLE);
        mBinding.tvProgress1.setVisibility(View.GONE);

        // Position 0 reads as off and any other position shows its item value with an h suffix, so
        // value 8 shows 8h.
        if (type == UICtrlItem.EUIName.TIMER) {
            if (current == 0)
                mBinding.tvProgress.setText(R.string.off);
            else
                mBinding.tvProgress.setText(String.format("%dh", values.get(current).getValue()));
            mBinding.tvMax.setText(String.format("%dh", values.get(maxValue).getValue()));
        }
        else if (type == UICtrlItem.EUIName.BLIGHT) {
            mBinding.tvProgress.setText(String.format("%d", current));
            mBinding.tvMax.setText(String.format(getContext().getString(R.string.step_format), maxValue));
        }
        else if (type == UICtrlItem.EUIName.FAN_SPEED) {
            mBinding.tvProgress1.setText(String.format("%d", fanSpeed));
            mBinding.tvProgress1.setVisibility(View.VISIBLE);
            mBinding.tvMax.setText(String.format("%d", values.get(maxValue).getValue()));

            CtrlButtonSelectValueView _view = this;
            mBinding.tvProgress1.setOnClickListener(v -> {

                if (mListener != null) {

                    // The dialog opens only while a listener is set, and it is seeded with the
                    // number currently shown; that text must parse as an integer.
                    int value = Integer.parseInt(_view.mBinding.tvProgress1.getText().toString());

                    FanSpeedSettingDlg dlg = new FanSpeedSettingDlg(getContext(), value, new FanSpeedSettingDlg.ActionListner() {
                        @Override
                        public void onValue(int value) {
                            _view.mBinding.tvProgress1.setText(String.format("%d", value));

                            UIListItem u = null;
                            int pos = -1;
                            // Every item whose min..max range holds the value is flagged selected
                            // and the rest are cleared. The last match supplies pos and u, and
                            // with no match the listener gets -1 and null. For example, ranges 1-3
                            // and 4-6 with value 5 give pos 1.
                            for (int k = 0; k < values.size(); k++) {
                                if (values.get(k).getMin() <= value && values.get(k).getMax() >= value)  {
                                    values.get(k).setIs_select(true);
                                    _view.mBinding.seekBar.setProgress(k);
                                    u = values.get(k);
                                    pos = k;
                                    u.setValue(value);
                                }
                                else
                                    values.get(k).setIs_select(false);
                            }

                            if (mListener != null) {
                                mListener.onSelectValue(pos, u);
                            }
                        }
                    });
                    dlg.show();
                }
            });
        }

        mBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (type == UICtrlItem.EUIName.TIMER) {
                    if (progress == 0)
                        mBinding.tvProgress.setText(R.string.off);
                    else
                        mBinding.tvProgress.setText(String.format("%dh", values.get(progress).getValue()));
                }
                else if (type == UICtrlItem.EUIName.BLIGHT) {
                    mBinding.tvProgress.setText(String.format("%d", progress));
                }
                else if (type == UICtrlItem.EUIName.FAN_SPEED) {
                    // The release handler below reads this text back as the speed to report.
                    mBinding.tvProgress1.setText(String.format("%d", values.get(progress).getValue()));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Returning true for up or outside consumes that event before the SeekBar's own touch
        // handling. Every other event returns false, so dragging still moves the thumb.
        mBinding.seekBar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_OUTSIDE) {

                    if (type == UICtrlItem.EUIName.TIMER || type == UICtrlItem.EUIName.BLIGHT) {
                        if (mListener != null) {
                            mListener.onSelectValue(mBinding.seekBar.getProgress(), values.get(mBinding.seekBar.getProgress()));
                        }
                    }
                    else if (type == UICtrlItem.EUIName.FAN_SPEED) {

                        // The reported number is whatever onProgressChanged or the dialog last
                        // wrote to tvProgress1. The matching item is flagged the same way as in
                        // the dialog path.
                        int value = Integer.valueOf(mBinding.tvProgress1.getText().toString());

                        if (mListener != null) {

                            UIListItem u = null;
                            for (int k = 0; k < values.size(); k++) {
                                if (values.get(k).getMin() <= value && values.get(k).getMax() >= value)  {
                                    values.get(k).setIs_select(true);
                                    u = values.get(k);
                                    u.setValue(value);
                                }
                                else
                                    values.get(k).setIs_select(false);
                            }

                            // The first argument here is the speed value, not an index.
                            mListener.onSelectValue(value, u);
                        }
                    }
                    return true;
                }

                return false;
            }
        });

        mBinding.rvValue.setVisibility(View.GONE);
        mBinding.rlSlider.setVisibility(View.VISIBLE);

        showBottomTitle(position);
    }

    private void showBottomTitle(int position) {
        // For example, position 4 gives index 1 and clears tvTitle2. A negative position gives a
        // negative remainder, so no title is cleared.
        int index = (position % 3);

        // Theme mode stays null until setThemeMode is called, and null falls through to the white
        // backgrounds.
        if (mBinding.getThemeMode() != null && mBinding.getThemeMode() == BaseActivity.THEME_BLACK) {
            mBinding.tvTitle1.setBackgroundColor(getResources().getColor(R.color.color_1a1a1a));
            mBinding.tvTitle2.setBackgroundColor(getResources().getColor(R.color.color_1a1a1a));
            mBinding.tvTitle3.setBackgroundColor(getResources().getColor(R.color.color_1a1a1a));
        } else {
            mBinding.tvTitle1.setBackgroundColor(getResources().getColor(R.color.white));
            mBinding.tvTitle2.setBackgroundColor(getResources().getColor(R.color.white));
            mBinding.tvTitle3.setBackgroundColor(getResources().getColor(R.color.white));
        }

        // All three titles were just reset to the theme color, so only the chosen title ends up
        // transparent.
        if (index == 0) {
            mBinding.tvTitle1.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
        else if (index == 1) {
            mBinding.tvTitle2.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
        else if (index == 2) {
            mBinding.tvTitle3.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }


}
