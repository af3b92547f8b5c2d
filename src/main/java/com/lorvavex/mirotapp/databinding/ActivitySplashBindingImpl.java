/*
 * Binds the splash screen's theme mode to its root and its text. setThemeMode stores the value,
 * sets dirty bit 0x1 and requests a rebind. executeBindings later claims the dirty bits under the
 * lock and applies one of two colours to each of the two views.
 */
package com.lorvavex.mirotapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvavex.mirotapp.R;

/**
 * Applies the light or dark palette of the splash screen: the root background and the app name.
 */
public class ActivitySplashBindingImpl extends ActivitySplashBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views found by id only. Both slots carry bound
        // expressions.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the 2 tagged views into an array indexed by binding slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing observable is watched, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Frees the tag that mapBindings relied on, so the view's tag can be used elsewhere.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Makes the first binding pass apply the colours even when no mode is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full invalidation; together with the theme bit 0x1 it forms
                // the 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1, the id that setThemeMode announces, is accepted; other ids return false
        // without effect.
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
            // OR keeps a pending invalidate-all bit in place.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing in one locked step means a mode set during this pass marks the flags
        // again and triggers a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer themeMode = mThemeMode;
        boolean themeModeInt0 = false;
        int mboundView0BackgroundColor = 0;
        int mboundView1TextColor = 0;

        // Example: setThemeMode(1) leaves the flags at 0x1, themeModeInt0 becomes false, and the
        // root gets color_1a1a1a while the text turns white.
        if ((dirtyFlags & 0x3L) != 0) {
            // theme mode 0 (or unset) selects the light palette, any other value the dark one
            themeModeInt0 = ViewDataBinding.safeUnbox(themeMode) == 0;

            mboundView0BackgroundColor = (themeModeInt0) ? (getColorFromResource(mboundView0, R.color.white)) : (getColorFromResource(mboundView0, R.color.color_1a1a1a));
            mboundView1TextColor = (themeModeInt0) ? (getColorFromResource(mboundView1, R.color.color_3f3f3f)) : (getColorFromResource(mboundView1, R.color.white));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The background colour is wrapped in a ColorDrawable before it is set.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(mboundView0BackgroundColor));
            this.mboundView1.setTextColor(mboundView1TextColor);
        }
    }
    /**
     * The initializer sets all bits after the super constructor returns, and the constructor's
     * invalidateAll then narrows them to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
