/*
 * Keeps twenty view slots from the device info layout and recolours the bound ones between a light
 * and a dark palette. The constructor maps the slots, clears their layout tags and calls
 * invalidateAll, which marks everything dirty and asks for a rebind; setThemeMode later sets the
 * theme bit and asks again. Both methods only record bits in mDirtyFlags under the lock on this.
 * executeBindings, run when the rebind is carried out, takes and clears those bits, then works out
 * and applies every colour and drawable in one pass. Any dirty bit recolours all seventeen bound
 * views, since each depends on the theme mode alone.
 */
package com.lorvavex.mirotapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvavex.mirotapp.R;

/**
 * Applies the light or dark palette of the device info screen whenever the theme mode changes:
 * the root and title bar backgrounds, the shadow, the back icon, the row labels, the values and the
 * dividers.
 */
public class ActivityDeviceInfoBindingImpl extends ActivityDeviceInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Slots 0 to 16 carry bound expressions, and slots 17 to 19
        // are found by id only, 20 slots in total.
        sIncludes = null;
        // mapBindings puts views that have an id but no bound expression into these slots; slots
        // 17 to 19 then go to the super constructor as its first three views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnBack, 17);
        sViewsWithIds.put(R.id.btnOK, 18);
        sViewsWithIds.put(R.id.ll_fwver, 19);
    }
    /**
     * Bound views without an id are held only here; bound views that also have an id (slots 6, 8,
     * 9, 12 and 15) are handed to the super constructor and reached through base fields such as
     * tvMirotSn.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View mboundView1;
    @NonNull
    private final RelativeLayout mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final View mboundView7;
    @NonNull
    private final View mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final View mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final View mboundView16;

    /**
     * mapBindings walks the inflated tree under root and returns a 20-entry array indexed by slot,
     * which the private constructor casts into typed views.
     */
    public ActivityDeviceInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing observable is watched, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[17]
            , (RelativeLayout) bindings[18]
            , (LinearLayout) bindings[19]
            , (TextView) bindings[12]
            , (TextView) bindings[15]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            );
        // Clearing each tag after mapping removes the binding marker the layout put there, leaving
        // the view's tag free for other code.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvMirotSn.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        this.tvMirotfwTitle.setTag(null);
        this.tvMirotVer.setTag(null);
        this.mboundView10 = (View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.tvHost.setTag(null);
        this.mboundView13 = (View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.tvHostVer.setTag(null);
        this.mboundView16 = (View) bindings[16];
        this.mboundView16.setTag(null);
        // Registers this binding on the root so DataBindingUtil can find it from the root view.
        setRootTag(root);
        // Schedules the first full pass so the palette applies even if setThemeMode is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means everything is dirty and 0x1 means the theme mode changed. Assigning
                // replaces the all-ones start value.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings for a later frame rather than running it here,
        // so several changes before that frame share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Flags stay nonzero from construction, or from any later setter, until executeBindings
        // has taken them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic path for callers that hold only a variable id. A non-Integer value for id 1 fails
     * the cast with ClassCastException; null passes and later counts as theme mode 0.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the theme mode. Other ids return false without changing anything.
        if (1 == variableId) {
            setThemeMode((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeMode(@Nullable Integer ThemeMode) {
        this.mThemeMode = ThemeMode;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll: a new binding with flags 0x2 followed by
            // setThemeMode(1) gives 0x3, and a single pass handles both.
            mDirtyFlags |= 0x1L;
        }
        // Tells any listeners registered for property id 1 on this binding that the theme mode
        // changed, before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a change arriving mid-pass triggers
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so all seventeen choices below use the same value even if
        // setThemeMode runs during the pass.
        Integer themeMode = mThemeMode;
        // These defaults are placeholders; they are applied only under the same dirty test that
        // assigns them all.
        boolean themeModeInt0 = false;
        int mboundView0BackgroundColor = 0;
        Drawable mboundView1Background = null;
        int mboundView2BackgroundColor = 0;
        Drawable mboundView3Src = null;
        int mboundView4TextColor = 0;
        int mboundView5TextColor = 0;
        int tvMirotSnTextColor = 0;
        int mboundView7BackgroundColor = 0;
        int tvMirotfwTitleTextColor = 0;
        int tvMirotVerTextColor = 0;
        int mboundView10BackgroundColor = 0;
        int mboundView11TextColor = 0;
        int tvHostTextColor = 0;
        int mboundView13BackgroundColor = 0;
        int mboundView14TextColor = 0;
        int tvHostVerTextColor = 0;
        int mboundView16BackgroundColor = 0;

        // Passes when the snapshot holds bit 0x1, 0x2 or both; a pass with no pending change
        // (flags 0) leaves every view as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            // theme mode 0 (or unset) selects the light palette, any other value the dark one
            themeModeInt0 = ViewDataBinding.safeUnbox(themeMode) == 0;

            // Root and title bar take white in light mode and color_1a1a1a in dark mode; each
            // value is resolved through the view passed in.
            mboundView0BackgroundColor = (themeModeInt0) ? (getColorFromResource(mboundView0, R.color.white)) : (getColorFromResource(mboundView0, R.color.color_1a1a1a));
            // The shadow strip and the back icon swap whole drawables instead of colours.
            mboundView1Background = (themeModeInt0) ? (getDrawableFromResource(mboundView1, R.drawable.bg_shadow)) : (getDrawableFromResource(mboundView1, R.drawable.bg_shadow_black));
            mboundView2BackgroundColor = (themeModeInt0) ? (getColorFromResource(mboundView2, R.color.white)) : (getColorFromResource(mboundView2, R.color.color_1a1a1a));
            mboundView3Src = (themeModeInt0) ? (getDrawableFromResource(mboundView3, R.drawable.ic_top_back)) : (getDrawableFromResource(mboundView3, R.drawable.ic_top_back_white));
            // The texts fall into two groups: slots 4, 5, 11 and 14 and tvMirotfwTitle switch
            // between color_3f3f3f and white, while tvMirotSn, tvMirotVer, tvHost and tvHostVer
            // switch between color_999999 and color_e4e4e4; the plain views in slots 7, 10, 13 and
            // 16 switch between lineColor and black backgrounds.
            mboundView4TextColor = (themeModeInt0) ? (getColorFromResource(mboundView4, R.color.color_3f3f3f)) : (getColorFromResource(mboundView4, R.color.white));
            mboundView5TextColor = (themeModeInt0) ? (getColorFromResource(mboundView5, R.color.color_3f3f3f)) : (getColorFromResource(mboundView5, R.color.white));
            tvMirotSnTextColor = (themeModeInt0) ? (getColorFromResource(tvMirotSn, R.color.color_999999)) : (getColorFromResource(tvMirotSn, R.color.color_e4e4e4));
            mboundView7BackgroundColor = (themeModeInt0) ? (getColorFromResource(mboundView7, R.color.lineColor)) : (getColorFromResource(mboundView7, R.color.black));
            tvMirotfwTitleTextColor = (themeModeInt0) ? (getColorFromResource(tvMirotfwTitle, R.color.color_3f3f3f)) : (getColorFromResource(tvMirotfwTitle, R.color.white));
            tvMirotVerTextColor = (themeModeInt0) ? (getColorFromResource(tvMirotVer, R.color.color_999999)) : (getColorFromResource(tvMirotVer, R.color.color_e4e4e4));
            mboundView10BackgroundColor = (themeModeInt0) ? (getColorFromResource(mboundView10, R.color.lineColor)) : (getColorFromResource(mboundView10, R.color.black));
            mboundView11TextColor = (themeModeInt0) ? (getColorFromResource(mboundView11, R.color.color_3f3f3f)) : (getColorFromResource(mboundView11, R.color.white));
            tvHostTextColor = (themeModeInt0) ? (getColorFromResource(tvHost, R.color.color_999999)) : (getColorFromResource(tvHost, R.color.color_e4e4e4));
            mboundView13BackgroundColor = (themeModeInt0) ? (getColorFromResource(mboundView13, R.color.lineColor)) : (getColorFromResource(mboundView13, R.color.black));
            mboundView14TextColor = (themeModeInt0) ? (getColorFromResource(mboundView14, R.color.color_3f3f3f)) : (getColorFromResource(mboundView14, R.color.white));
            tvHostVerTextColor = (themeModeInt0) ? (getColorFromResource(tvHostVer, R.color.color_999999)) : (getColorFromResource(tvHostVer, R.color.color_e4e4e4));
            mboundView16BackgroundColor = (themeModeInt0) ? (getColorFromResource(mboundView16, R.color.lineColor)) : (getColorFromResource(mboundView16, R.color.black));
        }
        // Every colour is resolved before any view is touched; the same mask guards this apply
        // step, so both halves always run together.
        if ((dirtyFlags & 0x3L) != 0) {
            // Solid colours become ColorDrawable backgrounds through Converters, while slot 1 gets
            // the drawable it resolved.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(mboundView0BackgroundColor));
            ViewBindingAdapter.setBackground(this.mboundView1, mboundView1Background);
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(mboundView2BackgroundColor));
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, mboundView3Src);
            this.mboundView4.setTextColor(mboundView4TextColor);
            this.mboundView5.setTextColor(mboundView5TextColor);
            this.tvMirotSn.setTextColor(tvMirotSnTextColor);
            ViewBindingAdapter.setBackground(this.mboundView7, Converters.convertColorToDrawable(mboundView7BackgroundColor));
            this.tvMirotfwTitle.setTextColor(tvMirotfwTitleTextColor);
            this.tvMirotVer.setTextColor(tvMirotVerTextColor);
            ViewBindingAdapter.setBackground(this.mboundView10, Converters.convertColorToDrawable(mboundView10BackgroundColor));
            this.mboundView11.setTextColor(mboundView11TextColor);
            this.tvHost.setTextColor(tvHostTextColor);
            ViewBindingAdapter.setBackground(this.mboundView13, Converters.convertColorToDrawable(mboundView13BackgroundColor));
            this.mboundView14.setTextColor(mboundView14TextColor);
            this.tvHostVer.setTextColor(tvHostVerTextColor);
            ViewBindingAdapter.setBackground(this.mboundView16, Converters.convertColorToDrawable(mboundView16BackgroundColor));
        }
    }
    /**
     * Shared by the setter, invalidateAll, hasPendingBindings and executeBindings, each of which
     * touches it only while holding the lock on this.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
