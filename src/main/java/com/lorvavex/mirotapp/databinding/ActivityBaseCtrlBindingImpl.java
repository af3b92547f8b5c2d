/*
 * Applies a light or dark palette to the activity_base_ctrl views according to the themeMode
 * variable. The constructor locates every view in a 26-slot array, passes the named views up to
 * the parent's fields, keeps the other themed views privately and marks everything dirty.
 * setThemeMode and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object lock and, when either low bit is set,
 * resolves each color or drawable from resources and pushes it onto the views. Only themeMode
 * drives any view state here.
 */
package com.lorvavex.mirotapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvavex.mirotapp.R;

public class ActivityBaseCtrlBindingImpl extends ActivityBaseCtrlBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so no nested bindings are created for this layout.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 15 to 25 hold views that have
        // an id but no bound expression; slots 0 to 14 are the views the layout binds, and none of
        // those appear here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnBack, 15);
        sViewsWithIds.put(R.id.swipe_layout, 16);
        sViewsWithIds.put(R.id.ll_content, 17);
        sViewsWithIds.put(R.id.lineDeviceState, 18);
        sViewsWithIds.put(R.id.rl_image, 19);
        sViewsWithIds.put(R.id.imgDevice, 20);
        sViewsWithIds.put(R.id.iv_empty, 21);
        sViewsWithIds.put(R.id.rl_ctrl_buttons, 22);
        sViewsWithIds.put(R.id.rv_ctrl_button, 23);
        sViewsWithIds.put(R.id.ll_ctrl_list, 24);
        sViewsWithIds.put(R.id.rv_ctrl_list, 25);
    }
    // views
    @NonNull
    private final View mboundView1;
    /**
     * These unnamed views (slots 1, 2, 3, 4, 6, 7, 9 and 14) exist only so executeBindings can
     * recolor them; they have no public handle.
     */
    @NonNull
    private final View mboundView14;
    @NonNull
    private final RelativeLayout mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView9;

    /**
     * Bit 0x1 marks a themeMode change and 0x2 a full invalidation. The initial -1 sets every bit,
     * but the constructor's invalidateAll call overwrites it with 0x2 before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityBaseCtrlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 26-element array: slot 0 is the root
        // itself (lineRoot), and the other slots are filled from view tags or from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityBaseCtrlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[15]
            , (ImageView) bindings[20]
            , (ImageView) bindings[21]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[24]
            , (RelativeLayout) bindings[22]
            , (RelativeLayout) bindings[19]
            , (RecyclerView) bindings[23]
            , (RecyclerView) bindings[25]
            , (SwipeRefreshLayout) bindings[16]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            );
        // The tags of the bound views, the root's included, are cleared once the views have been
        // found; setRootTag then marks root as belonging to this binding so a later bind() on the
        // same view can find it.
        this.lineRoot.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView14 = (View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.textModel.setTag(null);
        this.textName.setTag(null);
        this.textStatus.setTag(null);
        this.textType.setTag(null);
        this.tvHumidity.setTag(null);
        this.tvTemperature.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings pass to apply the theme even though setThemeMode has
        // not been called; with mThemeMode still null, that pass uses the light colors.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 alone already triggers the full recolor in
                // executeBindings, so any bits it replaces would have selected the same work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still pending; executeBindings resets the flags to
            // 0 when it runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the themeMode variable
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
        // The field is written before the dirty bit and before notifyPropertyChanged, so both
        // listeners and the next executeBindings see the new value.
        this.mThemeMode = ThemeMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Schedules executeBindings instead of running it; calls made before it runs accumulate
        // their dirty bits and share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given 0 observable fields, so no field change can mark this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a setThemeMode that arrives while views are being
            // updated sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer themeMode = mThemeMode;
        boolean themeMode0 = false;
        int lineRootColor = 0;
        Drawable mboundView1Background = null;
        int mboundView14Color = 0;
        int mboundView2Color = 0;
        int mboundView3Color = 0;
        int mboundView4Color = 0;
        int mboundView6Color = 0;
        int mboundView7Color = 0;
        int mboundView9Color = 0;
        int textModelColor = 0;
        int textNameColor = 0;
        int textStatusColor = 0;
        int textTypeColor = 0;
        int tvHumidityColor = 0;
        int tvTemperatureColor = 0;

        // 0x3 covers both a themeMode change and invalidateAll; when neither is set, no resources
        // are looked up and no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
                // theme mode 0 is the light theme; a null theme mode counts as 0
                themeMode0 = (ViewDataBinding.safeUnbox(themeMode)) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(themeMode0) {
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
                }
                else {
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
                }
            }

                // Each value is chosen by themeMode0 and looked up through the target view. For
                // example, themeMode 1 gives textStatus color_e4e4e4 and lineRoot color_1a1a1a,
                // while 0 gives color_999999 and white.
                textStatusColor = ((themeMode0) ? (getColorFromResource(textStatus, R.color.color_999999)) : (getColorFromResource(textStatus, R.color.color_e4e4e4)));
                mboundView6Color = ((themeMode0) ? (getColorFromResource(mboundView6, R.color.color_cfcfcf)) : (getColorFromResource(mboundView6, R.color.white)));
                lineRootColor = ((themeMode0) ? (getColorFromResource(lineRoot, R.color.white)) : (getColorFromResource(lineRoot, R.color.color_1a1a1a)));
                mboundView14Color = ((themeMode0) ? (getColorFromResource(mboundView14, R.color.lineColor)) : (getColorFromResource(mboundView14, R.color.black)));
                textModelColor = ((themeMode0) ? (getColorFromResource(textModel, R.color.color_656565)) : (getColorFromResource(textModel, R.color.white)));
                textTypeColor = ((themeMode0) ? (getColorFromResource(textType, R.color.color_656565)) : (getColorFromResource(textType, R.color.white)));
                mboundView3Color = ((themeMode0) ? (getColorFromResource(mboundView3, R.color.color_3f3f3f)) : (getColorFromResource(mboundView3, R.color.white)));
                tvTemperatureColor = ((themeMode0) ? (getColorFromResource(tvTemperature, R.color.color_7b7b7b)) : (getColorFromResource(tvTemperature, R.color.white)));
                mboundView1Background = ((themeMode0) ? (getDrawableFromResource(mboundView1, R.drawable.bg_shadow)) : (getDrawableFromResource(mboundView1, R.drawable.bg_shadow_black)));
                tvHumidityColor = ((themeMode0) ? (getColorFromResource(tvHumidity, R.color.color_7b7b7b)) : (getColorFromResource(tvHumidity, R.color.white)));
                mboundView9Color = ((themeMode0) ? (getColorFromResource(mboundView9, R.color.color_cfcfcf)) : (getColorFromResource(mboundView9, R.color.white)));
                mboundView4Color = ((themeMode0) ? (getColorFromResource(mboundView4, R.color.color_cfcfcf)) : (getColorFromResource(mboundView4, R.color.color_ececec)));
                textNameColor = ((themeMode0) ? (getColorFromResource(textName, R.color.color_363636)) : (getColorFromResource(textName, R.color.white)));
                mboundView7Color = ((themeMode0) ? (getColorFromResource(mboundView7, R.color.color_cfcfcf)) : (getColorFromResource(mboundView7, R.color.color_ececec)));
                mboundView2Color = ((themeMode0) ? (getColorFromResource(mboundView2, R.color.white)) : (getColorFromResource(mboundView2, R.color.color_1a1a1a)));
        }
        // Same condition as above, so views are only written in a pass that computed their values;
        // otherwise the zero defaults declared earlier would be applied.
        if ((dirtyFlags & 0x3L) != 0) {
            // Background colors are wrapped as drawables by Converters.convertColorToDrawable
            // before being set, except mboundView1, which takes a drawable directly; the text
            // views below take plain color ints.
            ViewBindingAdapter.setBackground(this.lineRoot, Converters.convertColorToDrawable(lineRootColor));
            ViewBindingAdapter.setBackground(this.mboundView1, mboundView1Background);
            ViewBindingAdapter.setBackground(this.mboundView14, Converters.convertColorToDrawable(mboundView14Color));
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(mboundView2Color));
            this.mboundView3.setTextColor(mboundView3Color);
            this.mboundView4.setTextColor(mboundView4Color);
            this.mboundView6.setTextColor(mboundView6Color);
            this.mboundView7.setTextColor(mboundView7Color);
            this.mboundView9.setTextColor(mboundView9Color);
            this.textModel.setTextColor(textModelColor);
            this.textName.setTextColor(textNameColor);
            this.textStatus.setTextColor(textStatusColor);
            this.textType.setTextColor(textTypeColor);
            this.tvHumidity.setTextColor(tvHumidityColor);
            this.tvTemperature.setTextColor(tvTemperatureColor);
        }
    }
}
