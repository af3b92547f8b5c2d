/*
 * Binds the schedule-setting screen's views and recolors them for a light or dark theme driven by
 * one Integer variable, the theme mode. The constructor walks the inflated layout into a 66-slot
 * array, passes the named views to the parent binding and keeps the remaining themed views in
 * private fields. It then calls invalidateAll, which marks everything dirty and schedules a
 * rebind. setThemeMode stores the new value, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later snapshots and clears the dirty flags under the object lock, chooses light
 * or dark resources, and applies colors and drawables to every themed view in one pass.
 */
package com.lorvavex.mirotapp.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lorvavex.mirotapp.R;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Only one variable, the theme mode, feeds all expressions, so every themed view is recomputed
 * together whenever that variable or a full invalidation makes the screen dirty.
 */
public class ActivitySchSettingBindingImpl extends ActivitySchSettingBinding  {

    /**
     * The layout pulls in no included layouts, so mapBindings gets no include description to
     * expand.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots 38 through 65 of the bindings array so mapBindings can place
     * views that have ids but no expressions; slots 0 through 37 are found by their layout tags
     * instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnBack, 38);
        sViewsWithIds.put(R.id.btnSave, 39);
        sViewsWithIds.put(R.id.custom_number_am_pm, 40);
        sViewsWithIds.put(R.id.custom_number1, 41);
        sViewsWithIds.put(R.id.custom_number2, 42);
        sViewsWithIds.put(R.id.btnDay0, 43);
        sViewsWithIds.put(R.id.textDay0, 44);
        sViewsWithIds.put(R.id.btnDay1, 45);
        sViewsWithIds.put(R.id.textDay1, 46);
        sViewsWithIds.put(R.id.btnDay2, 47);
        sViewsWithIds.put(R.id.textDay2, 48);
        sViewsWithIds.put(R.id.btnDay3, 49);
        sViewsWithIds.put(R.id.textDay3, 50);
        sViewsWithIds.put(R.id.btnDay4, 51);
        sViewsWithIds.put(R.id.textDay4, 52);
        sViewsWithIds.put(R.id.btnDay5, 53);
        sViewsWithIds.put(R.id.textDay5, 54);
        sViewsWithIds.put(R.id.btnDay6, 55);
        sViewsWithIds.put(R.id.textDay6, 56);
        sViewsWithIds.put(R.id.power, 57);
        sViewsWithIds.put(R.id.btn, 58);
        sViewsWithIds.put(R.id.humidity, 59);
        sViewsWithIds.put(R.id.tmr, 60);
        sViewsWithIds.put(R.id.rl_slider_2, 61);
        sViewsWithIds.put(R.id.ll_slider_2, 62);
        sViewsWithIds.put(R.id.seekBar_2, 63);
        sViewsWithIds.put(R.id.fanspeed, 64);
        sViewsWithIds.put(R.id.rotation, 65);
    }
    /**
     * Views with expressions but no id are held by their slot number, so mboundView25 is
     * bindings[25] and receives label25TextColor; each one is cast to the type its themed setter
     * needs.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.view.View mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.view.View mboundView18;
    @NonNull
    private final android.widget.ImageView mboundView19;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.view.View mboundView23;
    @NonNull
    private final android.widget.ImageView mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.view.View mboundView30;
    @NonNull
    private final android.widget.ImageView mboundView31;
    @NonNull
    private final android.widget.TextView mboundView32;
    @NonNull
    private final android.widget.LinearLayout mboundView33;
    @NonNull
    private final android.view.View mboundView37;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.view.View mboundView8;

    /**
     * mapBindings walks the view tree under root and returns an array sized 66, one past the
     * highest slot 65 used in sViewsWithIds, so every tagged or id-mapped view has a place.
     */
    public ActivitySchSettingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed to the parent is the count of observable local fields; none are tracked, which
     * matches onFieldChange returning false. The casts must agree with the view types in the
     * layout, or construction fails with ClassCastException.
     */
    private ActivitySchSettingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[58]
            , (android.widget.Button) bindings[38]
            , (android.widget.FrameLayout) bindings[43]
            , (android.widget.FrameLayout) bindings[45]
            , (android.widget.FrameLayout) bindings[47]
            , (android.widget.FrameLayout) bindings[49]
            , (android.widget.FrameLayout) bindings[51]
            , (android.widget.FrameLayout) bindings[53]
            , (android.widget.FrameLayout) bindings[55]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.ImageButton) bindings[34]
            , (android.widget.ImageButton) bindings[36]
            , (android.widget.RelativeLayout) bindings[39]
            , (NumberPicker) bindings[41]
            , (NumberPicker) bindings[42]
            , (NumberPicker) bindings[40]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.RelativeLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.SeekBar) bindings[63]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[29]
            );
        // Views found through layout tags get those tags cleared once mapped, so the lookup tags
        // do not stay on the views; views reached only by id (slots 38 and up) keep their tags.
        this.btnHumidityMinus.setTag(null);
        this.btnHumidityPlus.setTag(null);
        this.btnRotateMinus.setTag(null);
        this.btnRotatePlus.setTag(null);
        this.imgIcon.setTag(null);
        this.llSpeed.setTag(null);
        // Each private field is read from its slot and then has its tag cleared for the same
        // reason as the parent's views above.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView18 = (android.view.View) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView23 = (android.view.View) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.ImageView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.view.View) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.ImageView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.LinearLayout) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView37 = (android.view.View) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.textTimer2.setTag(null);
        this.textTimerMax2.setTag(null);
        this.textTlt.setTag(null);
        this.tvHumidity.setTag(null);
        this.tvNatural.setTag(null);
        this.tvRotation.setTag(null);
        this.tvSpeed.setTag(null);
        this.vFanSpeedDivider.setTag(null);
        // Attaches this binding to the root view so later lookups on that root return this
        // instance rather than building a new one.
        setRootTag(root);
        // Schedules the first bind even if setThemeMode is never called; with a null theme mode
        // safeUnbox gives 0, so the light palette is applied by default.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; because executeBindings tests the mask 0x3,
                // this bit alone is enough to rerun every theme expression. The second flag word
                // is reset so it adds nothing to pending state.
                mDirtyFlags = 0x2L;
                mDirtyFlags_1 = 0x0L;
        }
        // Called outside the lock so the scheduling work does not hold the monitor; it schedules
        // executeBindings rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setThemeMode((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeMode(@Nullable java.lang.Integer ThemeMode) {
        // The field is written before the dirty bit is set so that the rebind triggered below
        // reads the new value. Setting an equal value still marks the binding dirty and causes a
        // full recolor.
        this.mThemeMode = ThemeMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners observing property id 1 hear about the change before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so a setThemeMode that arrives while views
        // are being updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // Locals start as 0 or null and are only replaced inside the mask check below, and the
        // same mask guards every setter, so these defaults never reach a view.
        java.lang.Integer themeMode = mThemeMode;
        boolean lightTheme = false;
        int rootBackgroundColor = 0;
        int headerBackgroundColor = 0;
        int titleTextColor = 0;
        int headerTitleTextColor = 0;
        int contentBackgroundColor = 0;
        int panelBackgroundColor = 0;
        int label6TextColor = 0;
        int label7TextColor = 0;
        int divider8Color = 0;
        int divider11Color = 0;
        int label13TextColor = 0;
        int divider18Color = 0;
        int label20TextColor = 0;
        int divider23Color = 0;
        int label25TextColor = 0;
        int divider30Color = 0;
        int label32TextColor = 0;
        int divider37Color = 0;
        int timerTextColor = 0;
        int timerMaxTextColor = 0;
        int humidityTextColor = 0;
        int rotationTextColor = 0;
        int speedTextColor = 0;
        int fanSpeedDividerColor = 0;
        Drawable shadowBackground = null;
        Drawable steamIcon = null;
        Drawable humidityPanelBackground = null;
        Drawable timerIcon = null;
        Drawable fanSpeedIcon = null;
        Drawable rotationIcon = null;
        Drawable rotationPanelBackground = null;
        Drawable powerIcon = null;
        Drawable speedBackground = null;
        Drawable naturalBackground = null;
        Drawable humidityMinusImage = null;
        Drawable humidityPlusImage = null;
        Drawable rotateMinusImage = null;
        Drawable rotatePlusImage = null;

        // Bit 0x1 means the theme mode changed and 0x2 means full invalidation; for example after
        // setThemeMode(1) the flags are 0x1, 0x1 & 0x3 is 1, and the dark resources are chosen
        // because 1 is not 0.
        if ((dirtyFlags & 0x3L) != 0) {
            // theme mode 0 selects the light palette, anything else the dark one
            lightTheme = ViewDataBinding.safeUnbox(themeMode) == 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(lightTheme) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x800000000L;
                        dirtyFlags |= 0x2000000000L;
                        dirtyFlags |= 0x8000000000L;
                        dirtyFlags |= 0x20000000000L;
                        dirtyFlags |= 0x80000000000L;
                        dirtyFlags |= 0x200000000000L;
                        dirtyFlags |= 0x800000000000L;
                        dirtyFlags |= 0x2000000000000L;
                        dirtyFlags |= 0x8000000000000L;
                        dirtyFlags |= 0x20000000000000L;
                        dirtyFlags |= 0x80000000000000L;
                        dirtyFlags |= 0x200000000000000L;
                        dirtyFlags |= 0x800000000000000L;
                        dirtyFlags |= 0x2000000000000000L;
                        dirtyFlags |= 0x8000000000000000L;
                } else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x1000000000L;
                        dirtyFlags |= 0x4000000000L;
                        dirtyFlags |= 0x10000000000L;
                        dirtyFlags |= 0x40000000000L;
                        dirtyFlags |= 0x100000000000L;
                        dirtyFlags |= 0x400000000000L;
                        dirtyFlags |= 0x1000000000000L;
                        dirtyFlags |= 0x4000000000000L;
                        dirtyFlags |= 0x10000000000000L;
                        dirtyFlags |= 0x40000000000000L;
                        dirtyFlags |= 0x100000000000000L;
                        dirtyFlags |= 0x400000000000000L;
                        dirtyFlags |= 0x1000000000000000L;
                        dirtyFlags |= 0x4000000000000000L;
                }
            }

                // Each color is resolved through getColorFromResource against the view it will be
                // applied to. Light mode uses gray text resources and dark mode uses white; for
                // example mboundView25 gets color_676767 when light and white when dark.
                label25TextColor = ((lightTheme) ? (getColorFromResource(mboundView25, R.color.color_676767)) : (getColorFromResource(mboundView25, R.color.white)));
                // Content and panel backgrounds use white and color_f7f7f7 in light mode but
                // clearColor in dark mode, while the root and header switch from white to
                // color_1a1a1a.
                contentBackgroundColor = ((lightTheme) ? (getColorFromResource(mboundView4, R.color.white)) : (getColorFromResource(mboundView4, R.color.clearColor)));
                // The speed and natural controls swap whole drawable resources between themes, so
                // any per-state look they have comes from those resources, not from this code.
                speedBackground = ((lightTheme) ? (getDrawableFromResource(llSpeed, R.drawable.xml_bg_sch_speed_selector)) : (getDrawableFromResource(llSpeed, R.drawable.xml_bg_sch_speed_black_selector)));
                rootBackgroundColor = ((lightTheme) ? (getColorFromResource(mboundView0, R.color.white)) : (getColorFromResource(mboundView0, R.color.color_1a1a1a)));
                // Every plus and minus button picks between the plain icon and its _black variant;
                // the humidity and rotation pairs share the same two resources per theme.
                humidityMinusImage = ((lightTheme) ? (getDrawableFromResource(btnHumidityMinus, R.drawable.ic_btn_minus)) : (getDrawableFromResource(btnHumidityMinus, R.drawable.ic_btn_minus_black)));
                titleTextColor = ((lightTheme) ? (getColorFromResource(textTlt, R.color.color_676767)) : (getColorFromResource(textTlt, R.color.white)));
                // Divider views use lineColor when light and black when dark; the fan speed
                // divider alone uses a different pair, resolved at the end of this block.
                divider11Color = ((lightTheme) ? (getColorFromResource(mboundView11, R.color.lineColor)) : (getColorFromResource(mboundView11, R.color.black)));
                // The humidity and rotation panels share one rounded background resource per
                // theme, so a change to that resource affects both panels.
                humidityPanelBackground = ((lightTheme) ? (getDrawableFromResource(mboundView14, R.drawable.xml_bg_rounded_device_choice1)) : (getDrawableFromResource(mboundView14, R.drawable.xml_bg_rounded_device_choice1_black)));
                speedTextColor = ((lightTheme) ? (getColorFromResource(tvSpeed, R.color.color_464646)) : (getColorFromResource(tvSpeed, R.color.white)));
                shadowBackground = ((lightTheme) ? (getDrawableFromResource(mboundView1, R.drawable.bg_shadow)) : (getDrawableFromResource(mboundView1, R.drawable.bg_shadow_black)));
                // Icons for timer, steam, fan speed, rotation and power swap to a _white or _black
                // variant in dark mode; the suffix differs per icon, so each resource name must be
                // matched individually.
                timerIcon = ((lightTheme) ? (getDrawableFromResource(mboundView19, R.drawable.ic_schedule_timer)) : (getDrawableFromResource(mboundView19, R.drawable.ic_schedule_timer_white)));
                divider8Color = ((lightTheme) ? (getColorFromResource(mboundView8, R.color.lineColor)) : (getColorFromResource(mboundView8, R.color.black)));
                timerTextColor = ((lightTheme) ? (getColorFromResource(textTimer2, R.color.color_999999)) : (getColorFromResource(textTimer2, R.color.white)));
                label20TextColor = ((lightTheme) ? (getColorFromResource(mboundView20, R.color.color_676767)) : (getColorFromResource(mboundView20, R.color.white)));
                steamIcon = ((lightTheme) ? (getDrawableFromResource(mboundView12, R.drawable.ic_schedule_steam)) : (getDrawableFromResource(mboundView12, R.drawable.ic_schedule_steam_white)));
                fanSpeedIcon = ((lightTheme) ? (getDrawableFromResource(mboundView24, R.drawable.ic_schedule_icon_fan_speed)) : (getDrawableFromResource(mboundView24, R.drawable.ic_schedule_icon_fan_speed_black)));
                rotationIcon = ((lightTheme) ? (getDrawableFromResource(mboundView31, R.drawable.ic_schedule_icon_rotation)) :  (getDrawableFromResource(mboundView31, R.drawable.ic_schedule_icon_rotation_black)));
                powerIcon = ((lightTheme) ? (getDrawableFromResource(imgIcon, R.drawable.ic_schedule_power)) :  (getDrawableFromResource(imgIcon, R.drawable.ic_schedule_power_white)));
                humidityTextColor = ((lightTheme) ? (getColorFromResource(tvHumidity, R.color.color_6c6c6c)) :  (getColorFromResource(tvHumidity, R.color.white)));
                label13TextColor = ((lightTheme) ? (getColorFromResource(mboundView13, R.color.color_676767)) : (getColorFromResource(mboundView13, R.color.white)));
                rotatePlusImage = ((lightTheme) ? (getDrawableFromResource(btnRotatePlus, R.drawable.ic_btn_plus)) : (getDrawableFromResource(btnRotatePlus, R.drawable.ic_btn_plus_black)));
                divider30Color = ((lightTheme) ? (getColorFromResource(mboundView30, R.color.lineColor)) : (getColorFromResource(mboundView30, R.color.black)));
                divider37Color = ((lightTheme) ? (getColorFromResource(mboundView37, R.color.lineColor)) : (getColorFromResource(mboundView37, R.color.black)));
                timerMaxTextColor = ((lightTheme) ? (getColorFromResource(textTimerMax2, R.color.color_8f8f8f)) : (getColorFromResource(textTimerMax2, R.color.white)));
                headerTitleTextColor = ((lightTheme) ? (getColorFromResource(mboundView3, R.color.color_3f3f3f)) :  (getColorFromResource(mboundView3, R.color.white)));
                panelBackgroundColor = ((lightTheme) ? (getColorFromResource(mboundView5, R.color.color_f7f7f7)) : (getColorFromResource(mboundView5, R.color.clearColor)));
                label6TextColor = ((lightTheme) ? (getColorFromResource(mboundView6, R.color.color_626262)) : (getColorFromResource(mboundView6, R.color.white)));
                divider23Color = ((lightTheme) ? (getColorFromResource(mboundView23, R.color.lineColor)) : (getColorFromResource(mboundView23, R.color.black)));
                rotationTextColor = ((lightTheme) ? (getColorFromResource(tvRotation, R.color.color_6c6c6c)) :  (getColorFromResource(tvRotation, R.color.white)));
                rotateMinusImage = ((lightTheme) ? (getDrawableFromResource(btnRotateMinus, R.drawable.ic_btn_minus)) :  (getDrawableFromResource(btnRotateMinus, R.drawable.ic_btn_minus_black)));
                divider18Color = ((lightTheme) ? (getColorFromResource(mboundView18, R.color.lineColor)) : (getColorFromResource(mboundView18, R.color.black)));
                headerBackgroundColor = ((lightTheme) ? (getColorFromResource(mboundView2, R.color.white)) : (getColorFromResource(mboundView2, R.color.color_1a1a1a)));
                label32TextColor = ((lightTheme) ? (getColorFromResource(mboundView32, R.color.color_676767)) : (getColorFromResource(mboundView32, R.color.white)));
                rotationPanelBackground = ((lightTheme) ? (getDrawableFromResource(mboundView33, R.drawable.xml_bg_rounded_device_choice1)) : (getDrawableFromResource(mboundView33, R.drawable.xml_bg_rounded_device_choice1_black)));
                humidityPlusImage = ((lightTheme) ? (getDrawableFromResource(btnHumidityPlus, R.drawable.ic_btn_plus)) : (getDrawableFromResource(btnHumidityPlus, R.drawable.ic_btn_plus_black)));
                naturalBackground = ((lightTheme) ? (getDrawableFromResource(tvNatural, R.drawable.xml_bg_sch_natural_selector)) : (getDrawableFromResource(tvNatural, R.drawable.xml_bg_sch_natural_black_selector)));
                label7TextColor = ((lightTheme) ? (getColorFromResource(mboundView7, R.color.color_626262)) : (getColorFromResource(mboundView7, R.color.white)));
                // Unlike the lines above, this picks the resource id first and resolves it once:
                // color_e5e5e5 for light, color_7a7a7a for dark.
                fanSpeedDividerColor = getColorFromResource(vFanSpeedDivider,  ((lightTheme) ? (R.color.color_e5e5e5) : (R.color.color_7a7a7a)));
        }

        // Guarded by the same mask as the computation, so views are only touched when their values
        // were just computed in this pass.
        if ((dirtyFlags & 0x3L) != 0) {
            // Image buttons receive their drawables through the image adapter, which changes the
            // foreground icon and leaves the button background alone.
            ImageViewBindingAdapter.setImageDrawable(this.btnHumidityMinus, humidityMinusImage);
            ImageViewBindingAdapter.setImageDrawable(this.btnHumidityPlus, humidityPlusImage);
            ImageViewBindingAdapter.setImageDrawable(this.btnRotateMinus, rotateMinusImage);
            ImageViewBindingAdapter.setImageDrawable(this.btnRotatePlus, rotatePlusImage);
            ImageViewBindingAdapter.setImageDrawable(this.imgIcon, powerIcon);
            ViewBindingAdapter.setBackground(this.llSpeed, speedBackground);
            // Resolved color ints are wrapped by convertColorToDrawable because setBackground
            // takes a Drawable; a plain color becomes a solid drawable filling the view.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(rootBackgroundColor));
            ViewBindingAdapter.setBackground(this.mboundView1, shadowBackground);
            ViewBindingAdapter.setBackground(this.mboundView11, Converters.convertColorToDrawable(divider11Color));
            ImageViewBindingAdapter.setImageDrawable(this.mboundView12, steamIcon);
            // Text views take the color int directly through setTextColor, with no drawable
            // conversion.
            this.mboundView13.setTextColor(label13TextColor);
            ViewBindingAdapter.setBackground(this.mboundView14, humidityPanelBackground);
            ViewBindingAdapter.setBackground(this.mboundView18, Converters.convertColorToDrawable(divider18Color));
            ImageViewBindingAdapter.setImageDrawable(this.mboundView19, timerIcon);
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(headerBackgroundColor));
            this.mboundView20.setTextColor(label20TextColor);
            ViewBindingAdapter.setBackground(this.mboundView23, Converters.convertColorToDrawable(divider23Color));
            ImageViewBindingAdapter.setImageDrawable(this.mboundView24, fanSpeedIcon);
            this.mboundView25.setTextColor(label25TextColor);
            this.mboundView3.setTextColor(headerTitleTextColor);
            ViewBindingAdapter.setBackground(this.mboundView30, Converters.convertColorToDrawable(divider30Color));
            ImageViewBindingAdapter.setImageDrawable(this.mboundView31, rotationIcon);
            this.mboundView32.setTextColor(label32TextColor);
            ViewBindingAdapter.setBackground(this.mboundView33, rotationPanelBackground);
            ViewBindingAdapter.setBackground(this.mboundView37, Converters.convertColorToDrawable(divider37Color));
            ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(contentBackgroundColor));
            ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(panelBackgroundColor));
            this.mboundView6.setTextColor(label6TextColor);
            this.mboundView7.setTextColor(label7TextColor);
            ViewBindingAdapter.setBackground(this.mboundView8, Converters.convertColorToDrawable(divider8Color));
            this.textTimer2.setTextColor(timerTextColor);
            this.textTimerMax2.setTextColor(timerMaxTextColor);
            this.textTlt.setTextColor(titleTextColor);
            this.tvHumidity.setTextColor(humidityTextColor);
            // The natural and speed controls get drawable backgrounds directly, without color
            // conversion, since their values are already Drawables.
            ViewBindingAdapter.setBackground(this.tvNatural, naturalBackground);
            this.tvRotation.setTextColor(rotationTextColor);
            this.tvSpeed.setTextColor(speedTextColor);
            ViewBindingAdapter.setBackground(this.vFanSpeedDivider, Converters.convertColorToDrawable(fanSpeedDividerColor));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
     * any bind runs, so the first pass takes the theme branch either way.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * A second flag word checked by hasPendingBindings and cleared by invalidateAll and
     * executeBindings alongside the first, read and written only under the object lock.
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
}
