/*
 * Applies the theme mode to the activity_unsubscribe views. The constructor maps the layout's
 * views into an array, keeps the root and three text views privately, passes the two buttons up
 * and forces a first binding. setThemeMode and invalidateAll set bits in a shared dirty mask under
 * the object's lock and request a rebind. executeBindings later snapshots and clears that mask,
 * picks one colour per view from whether themeMode equals 0, and applies those colours.
 * hasPendingBindings reports whether any bit is still set.
 */
package com.lorvavex.mirotapp.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lorvavex.mirotapp.R;

public class ActivityUnsubscribeBindingImpl extends ActivityUnsubscribeBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // mapBindings places the views found by these ids at slots 4 and 5, after slots 0 to 3,
        // which hold the tagged root and text views. The array size of 6 in the constructor must
        // cover slot 5.
        sViewsWithIds.put(R.id.btnFinish, 4);
        sViewsWithIds.put(R.id.btnCancel, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityUnsubscribeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityUnsubscribeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is btnCancel and slot 4 is btnFinish, matching sViewsWithIds. Zero local fields
        // means no observable objects are watched, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tag that each bound view carried in the layout. setRootTag then stores
        // this binding on the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Without this first pass, the views would keep their layout colours until setThemeMode is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones mask with bit 0x2 alone. executeBindings treats
                // that full-rebind bit the same as a theme change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, either 0x1 from setThemeMode or 0x2 from invalidateAll, means
            // executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the property id that setThemeMode also passes to notifyPropertyChanged. A
        // non-Integer value makes the cast throw ClassCastException, and any other id returns
        // false without side effects.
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
            // The field is written before the bit is set, so a rebind that sees 0x1 reads the new
            // value. The lock keeps executeBindings from clearing the mask at the same moment.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners, then schedules executeBindings instead of touching the
        // views here, so several changes before the next pass collapse into one update.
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
        synchronized(this) {
            // Copies and zeroes the mask in one locked step. A setter that runs after this sets
            // its bit again and requests another pass, so its change is picked up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean themeModeBoolean0 = false;
        // Reads the field once, so every colour below is chosen from the same value.
        java.lang.Integer themeMode = mThemeMode;
        int androidRColorWhiteMboundView0AndroidRColorColor_1a1a1a = 0;
        int androidRColorWhiteMboundView1AndroidRColorColor_2b2b2b = 0;
        int androidRColorWhiteMboundView2AndroidRColorColor_535353 = 0;
        int androidRColorWhiteMboundView3AndroidRColorColor_929292 = 0;

        // Mask 0x3 covers both the theme bit and the full-rebind bit. safeUnbox turns a null
        // themeMode into 0, so null takes the same branch as 0. For example, setThemeMode(null)
        // gives a white root background and text colours color_2b2b2b, color_535353 and
        // color_929292, while setThemeMode(1) gives a color_1a1a1a background and white text on
        // all three views.
        if ((dirtyFlags & 0x3L) != 0) {



                // read themeMode == 0
                themeModeBoolean0 = (ViewDataBinding.safeUnbox(themeMode) == 0);
            if((dirtyFlags & 0x3L) != 0) {
                if(themeModeBoolean0) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
                // read themeMode == 0 ? @color/white : @color/color_1a1a1a
                androidRColorWhiteMboundView0AndroidRColorColor_1a1a1a = ((themeModeBoolean0) ? (getColorFromResource(mboundView0, R.color.white)) : (getColorFromResource(mboundView0, R.color.color_1a1a1a)));
                // read themeMode == 0 ? @color/color_2b2b2b : @color/white
                androidRColorWhiteMboundView1AndroidRColorColor_2b2b2b = ((themeModeBoolean0) ? (getColorFromResource(mboundView1, R.color.color_2b2b2b)) : (getColorFromResource(mboundView1, R.color.white)));
                // read themeMode == 0 ? @color/color_535353 : @color/white
                androidRColorWhiteMboundView2AndroidRColorColor_535353 = ((themeModeBoolean0) ? (getColorFromResource(mboundView2, R.color.color_535353)) : (getColorFromResource(mboundView2, R.color.white)));
                // read themeMode == 0 ? @color/color_929292 : @color/white
                androidRColorWhiteMboundView3AndroidRColorColor_929292 = ((themeModeBoolean0) ? (getColorFromResource(mboundView3, R.color.color_929292)) : (getColorFromResource(mboundView3, R.color.white)));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // convertColorToDrawable wraps the chosen colour int in a drawable because
            // setBackground takes a drawable, while the text views take the int directly.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(androidRColorWhiteMboundView0AndroidRColorColor_1a1a1a));
            this.mboundView1.setTextColor(androidRColorWhiteMboundView1AndroidRColorColor_2b2b2b);
            this.mboundView2.setTextColor(androidRColorWhiteMboundView2AndroidRColorColor_535353);
            this.mboundView3.setTextColor(androidRColorWhiteMboundView3AndroidRColorColor_929292);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeMode
        flag 1 (0x2L): null
    flag mapping end*/
}
