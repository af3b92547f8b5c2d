/*
 * Holds typed references to the 42 views of the activity_sch_setting layout, together with one
 * bindable Integer theme value. Static inflate and bind factories all route to DataBindingUtil
 * with R.layout.activity_sch_setting, and they fill in the default component when none is given.
 * The constructor only stores the views it receives. How the theme reaches them is left to the
 * concrete class that implements setThemeMode. A caller inflates or binds, sets the theme, then
 * configures listeners and values on the public fields, which stay fixed for the binding's
 * lifetime.
 */
package com.lorvavex.mirotapp.databinding;

public abstract class ActivitySchSettingBinding extends android.databinding.ViewDataBinding {

    /**
     * Every view field is final and marked NonNull, and each is set once in the constructor. Code
     * reading a field therefore skips null checks as long as the layout keeps that view.
     */
    @android.support.annotation.NonNull
    public final android.widget.Button btn;
    @android.support.annotation.NonNull
    public final android.widget.Button btnBack;
    /**
     * Seven FrameLayout fields with suffixes 0 to 6 share one type, as do the TextView fields
     * textDay0 to textDay6. Code that picks one by index must map the suffix itself, since nothing
     * here links a FrameLayout to a TextView.
     */
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout btnDay0;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout btnDay1;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout btnDay2;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout btnDay3;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout btnDay4;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout btnDay5;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout btnDay6;
    /**
     * These ImageButtons get no listeners here; any click handling must be set by the code that
     * holds this binding.
     */
    @android.support.annotation.NonNull
    public final android.widget.ImageButton btnHumidityMinus;
    @android.support.annotation.NonNull
    public final android.widget.ImageButton btnHumidityPlus;
    @android.support.annotation.NonNull
    public final android.widget.ImageButton btnRotateMinus;
    @android.support.annotation.NonNull
    public final android.widget.ImageButton btnRotatePlus;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout btnSave;
    /**
     * Three pickers come from the com.shawnlin.numberpicker library rather than the platform
     * widgets. Their ranges and values are not set here and must be configured by the holder.
     */
    @android.support.annotation.NonNull
    public final com.shawnlin.numberpicker.NumberPicker customNumber1;
    @android.support.annotation.NonNull
    public final com.shawnlin.numberpicker.NumberPicker customNumber2;
    @android.support.annotation.NonNull
    public final com.shawnlin.numberpicker.NumberPicker customNumberAmPm;
    /**
     * The LinearLayout groups fanspeed, humidity, power, rotation and tmr are held as plain
     * containers. Showing, hiding or enabling them is up to the holder.
     */
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout fanspeed;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout humidity;
    @android.support.annotation.NonNull
    public final android.widget.ImageView imgIcon;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llSlider2;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llSpeed;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout power;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlSlider2;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout rotation;
    /**
     * The SeekBar's range and progress are left to the holder; nothing in this class reads or
     * writes them.
     */
    @android.support.annotation.NonNull
    public final android.widget.SeekBar seekBar2;
    @android.support.annotation.NonNull
    public final android.widget.TextView textDay0;
    @android.support.annotation.NonNull
    public final android.widget.TextView textDay1;
    @android.support.annotation.NonNull
    public final android.widget.TextView textDay2;
    @android.support.annotation.NonNull
    public final android.widget.TextView textDay3;
    @android.support.annotation.NonNull
    public final android.widget.TextView textDay4;
    @android.support.annotation.NonNull
    public final android.widget.TextView textDay5;
    @android.support.annotation.NonNull
    public final android.widget.TextView textDay6;
    /**
     * textTimer2 and textTimerMax2 are plain TextViews. Nothing in this class sets their text or
     * links them to seekBar2.
     */
    @android.support.annotation.NonNull
    public final android.widget.TextView textTimer2;
    @android.support.annotation.NonNull
    public final android.widget.TextView textTimerMax2;
    @android.support.annotation.NonNull
    public final android.widget.TextView textTlt;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout tmr;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvHumidity;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvNatural;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvRotation;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvSpeed;
    /**
     * Typed as a plain View, so only generic View methods such as setVisibility apply to it.
     */
    @android.support.annotation.NonNull
    public final android.view.View vFanSpeedDivider;
    /**
     * Stays null until setThemeMode runs, and getThemeMode returns it with no default.
     */
    @android.databinding.Bindable
    protected java.lang.Integer mThemeMode;

    /**
     * Arguments bind by position. The seven FrameLayouts and the many TextView parameters share
     * types, so swapping two of them still compiles and silently points a field at the wrong view.
     */
    protected ActivitySchSettingBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.Button btn
        , android.widget.Button btnBack
        , android.widget.FrameLayout btnDay0
        , android.widget.FrameLayout btnDay1
        , android.widget.FrameLayout btnDay2
        , android.widget.FrameLayout btnDay3
        , android.widget.FrameLayout btnDay4
        , android.widget.FrameLayout btnDay5
        , android.widget.FrameLayout btnDay6
        , android.widget.ImageButton btnHumidityMinus
        , android.widget.ImageButton btnHumidityPlus
        , android.widget.ImageButton btnRotateMinus
        , android.widget.ImageButton btnRotatePlus
        , android.widget.RelativeLayout btnSave
        , com.shawnlin.numberpicker.NumberPicker customNumber1
        , com.shawnlin.numberpicker.NumberPicker customNumber2
        , com.shawnlin.numberpicker.NumberPicker customNumberAmPm
        , android.widget.LinearLayout fanspeed
        , android.widget.LinearLayout humidity
        , android.widget.ImageView imgIcon
        , android.widget.LinearLayout llSlider2
        , android.widget.LinearLayout llSpeed
        , android.widget.LinearLayout power
        , android.widget.RelativeLayout rlSlider2
        , android.widget.LinearLayout rotation
        , android.widget.SeekBar seekBar2
        , android.widget.TextView textDay0
        , android.widget.TextView textDay1
        , android.widget.TextView textDay2
        , android.widget.TextView textDay3
        , android.widget.TextView textDay4
        , android.widget.TextView textDay5
        , android.widget.TextView textDay6
        , android.widget.TextView textTimer2
        , android.widget.TextView textTimerMax2
        , android.widget.TextView textTlt
        , android.widget.LinearLayout tmr
        , android.widget.TextView tvHumidity
        , android.widget.TextView tvNatural
        , android.widget.TextView tvRotation
        , android.widget.TextView tvSpeed
        , android.view.View vFanSpeedDivider
    ) {
        // Super gets the component, the root and the observed-field count before any view field is
        // assigned. Java then requires each final field below to be written exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.btn = btn;
        this.btnBack = btnBack;
        this.btnDay0 = btnDay0;
        this.btnDay1 = btnDay1;
        this.btnDay2 = btnDay2;
        this.btnDay3 = btnDay3;
        this.btnDay4 = btnDay4;
        this.btnDay5 = btnDay5;
        this.btnDay6 = btnDay6;
        this.btnHumidityMinus = btnHumidityMinus;
        this.btnHumidityPlus = btnHumidityPlus;
        this.btnRotateMinus = btnRotateMinus;
        this.btnRotatePlus = btnRotatePlus;
        this.btnSave = btnSave;
        this.customNumber1 = customNumber1;
        this.customNumber2 = customNumber2;
        this.customNumberAmPm = customNumberAmPm;
        this.fanspeed = fanspeed;
        this.humidity = humidity;
        this.imgIcon = imgIcon;
        this.llSlider2 = llSlider2;
        this.llSpeed = llSpeed;
        this.power = power;
        this.rlSlider2 = rlSlider2;
        this.rotation = rotation;
        this.seekBar2 = seekBar2;
        this.textDay0 = textDay0;
        this.textDay1 = textDay1;
        this.textDay2 = textDay2;
        this.textDay3 = textDay3;
        this.textDay4 = textDay4;
        this.textDay5 = textDay5;
        this.textDay6 = textDay6;
        this.textTimer2 = textTimer2;
        this.textTimerMax2 = textTimerMax2;
        this.textTlt = textTlt;
        this.tmr = tmr;
        this.tvHumidity = tvHumidity;
        this.tvNatural = tvNatural;
        this.tvRotation = tvRotation;
        this.tvSpeed = tvSpeed;
        this.vFanSpeedDivider = vFanSpeedDivider;
    }
    /**
     * Abstract with no body, so a concrete subclass decides how the value is stored and when the
     * views update.
     */
    public abstract void setThemeMode(@android.support.annotation.Nullable java.lang.Integer ThemeMode);
    @android.support.annotation.Nullable
    public java.lang.Integer getThemeMode() {
        return mThemeMode;
    }

    @android.support.annotation.NonNull
    public static ActivitySchSettingBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one was registered with
        // setDefaultComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivitySchSettingBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates activity_sch_setting under root. With attachToRoot false, root only provides
        // layout parameters and the caller adds the view later.
        return (ActivitySchSettingBinding)android.databinding.DataBindingUtil.<ActivitySchSettingBinding>inflate(inflater, com.lorvavex.mirotapp.R.layout.activity_sch_setting, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivitySchSettingBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivitySchSettingBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent and false mean the returned root carries no parent layout parameters, and
        // the caller must attach it, for example with setContentView.
        return (ActivitySchSettingBinding)android.databinding.DataBindingUtil.<ActivitySchSettingBinding>inflate(inflater, com.lorvavex.mirotapp.R.layout.activity_sch_setting, null, false, bindingComponent);
    }
    public static ActivitySchSettingBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySchSettingBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Works on a view already inflated from activity_sch_setting and returns its binding,
        // using the same layout id as the inflate overloads.
        return (ActivitySchSettingBinding)bind(bindingComponent, view, com.lorvavex.mirotapp.R.layout.activity_sch_setting);
    }
}
