/*
 * Turns the theme value into concrete colors and drawables for the activity_sch views.
 * setThemeMode stores the value, sets bit 0x1 in mDirtyFlags and requests a rebind. invalidateAll
 * sets 0x2 instead, and the constructor calls it once so the first rebind paints the views.
 * executeBindings takes and clears the flags under the object lock. It picks a light palette when
 * the theme unboxes to 0 and a dark one otherwise, then applies eleven resource lookups to text
 * colors and backgrounds. mDirtyFlags is the state shared between callers and the rebind pass.
 */
package com.lorvavex.mirotapp.databinding;

import android.view.View;

import com.lorvavex.mirotapp.R;

public class ActivitySchBindingImpl extends ActivitySchBinding {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 11 to 16 of the bindings array, for views that carry no bound
     * expression and are found only by id. Slots 0 to 10 hold the views that executeBindings
     * styles.
     */
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorvavex.mirotapp.R.id.btnBack, 11);
        sViewsWithIds.put(com.lorvavex.mirotapp.R.id.btnDeleteMode, 12);
        sViewsWithIds.put(com.lorvavex.mirotapp.R.id.ll_add, 13);
        sViewsWithIds.put(com.lorvavex.mirotapp.R.id.swipe_layout, 14);
        sViewsWithIds.put(com.lorvavex.mirotapp.R.id.listView, 15);
        sViewsWithIds.put(com.lorvavex.mirotapp.R.id.ll_bottom, 16);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Private handles for bound views that have no id, named by their slot in the bindings array.
     * They exist so executeBindings can style them.
     */
    @android.support.annotation.NonNull
    private final android.view.View mboundView1;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView2;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView3;
    @android.support.annotation.NonNull
    private final android.view.View mboundView6;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView7;
    @android.support.annotation.NonNull
    private final android.view.View mboundView9;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivitySchBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Seventeen slots cover indices 0 through 16, the highest being ll_bottom at 16.
        // mapBindings walks root and fills each slot either from the layout's binding tags or from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivitySchBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 11 to 16 match the ids in sViewsWithIds; for example, bindings[14] is
        // swipe_layout. An index here and its entry in the static map must change together, or the
        // cast picks the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ListView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[14]
            , (android.widget.TextView) bindings[5]
            );
        // Views located through a binding tag have that tag cleared. Views from slots 11 to 16
        // keep theirs.
        this.btnDelete.setTag(null);
        this.btnSchReg.setTag(null);
        this.btnTotSelect.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.tvEmpty.setTag(null);
        // Attaches this binding to root, so a later bind on the same view returns this instance
        // instead of building another.
        setRootTag(root);
        // mDirtyFlags starts at -1L with every bit set, so hasPendingBindings reports true up to
        // here. invalidateAll then replaces it with 0x2, which is still inside the 0x3 mask that
        // executeBindings tests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping earlier bits. 0x2 alone is enough because
                // executeBindings tests 0x3 and rereads mThemeMode anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from the theme or from a full invalidation, means
            // executeBindings has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the theme variable is known here. Any other id leaves the value unused and returns
        // false. The id is the same one that setThemeMode passes to notifyPropertyChanged.
        if (1 == variableId) {
            // A value that is not an Integer throws ClassCastException here. Null passes the cast
            // and is later read as theme 0.
            setThemeMode((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeMode(@android.support.annotation.Nullable java.lang.Integer ThemeMode) {
        // The field is written before the flag, so the rebind sees the new value. Repeated calls
        // before a frame OR the same bit and collapse into one pass.
        this.mThemeMode = ThemeMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Super was given zero observed fields, so there is nothing to react to and no change is
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setThemeMode during the rest of this
            // method sets a fresh bit and asks for another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once outside the lock; a concurrent change is picked up in the next pass.
        java.lang.Integer themeMode = mThemeMode;
        boolean themeModeInt0 = false;
        int mboundView7BackgroundColor = 0;
        int mboundView9BackgroundColor = 0;
        int mboundView0BackgroundColor = 0;
        int btnTotSelectTextColor = 0;
        int tvEmptyTextColor = 0;
        int mboundView6BackgroundColor = 0;
        int mboundView3TextColor = 0;
        android.graphics.drawable.Drawable btnSchRegBackground = null;
        android.graphics.drawable.Drawable mboundView1Background = null;
        int btnDeleteTextColor = 0;
        int mboundView2BackgroundColor = 0;

        // Either dirty bit causes all eleven values to be recomputed. With neither bit set, the
        // zero and null defaults above are never applied.
        if ((dirtyFlags & 0x3L) != 0) {
            // theme mode 0 (or unset) selects the light palette
            themeModeInt0 = (android.databinding.ViewDataBinding.safeUnbox(themeMode)) == (0);
            if ((dirtyFlags & 0x3L) != 0) {
                if (themeModeInt0) {
                    // Both branches mark bits only in the local copy. The values computed below
                    // depend on themeModeInt0 alone.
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
                }
            }

            // Example: theme 2 makes themeModeInt0 false, so mboundView7 gets color_6c6c6c,
            // mboundView0 gets color_1a1a1a and tvEmpty text turns white. Theme 0 or null picks
            // color_f4f4f4, white and color_a3a3a3 instead. Each lookup resolves against that
            // view's own context.
            mboundView7BackgroundColor = (themeModeInt0) ? (getColorFromResource(mboundView7, R.color.color_f4f4f4)) : (getColorFromResource(mboundView7, R.color.color_6c6c6c));
            mboundView9BackgroundColor = (themeModeInt0) ? (getColorFromResource(mboundView9, R.color.color_dedede)) : (getColorFromResource(mboundView9, R.color.color_5c5c5c));
            mboundView0BackgroundColor = (themeModeInt0) ? (getColorFromResource(mboundView0, R.color.white)) : (getColorFromResource(mboundView0, R.color.color_1a1a1a));
            btnTotSelectTextColor = (themeModeInt0) ? (getColorFromResource(btnTotSelect, R.color.xml_color_bottom_btn_selector)) : (getColorFromResource(btnTotSelect, R.color.white));
            tvEmptyTextColor = (themeModeInt0) ? (getColorFromResource(tvEmpty, R.color.color_a3a3a3)) : (getColorFromResource(tvEmpty, R.color.white));
            mboundView6BackgroundColor = (themeModeInt0) ? (getColorFromResource(mboundView6, R.color.lineColor)) : (getColorFromResource(mboundView6, R.color.black));
            mboundView3TextColor = (themeModeInt0) ? (getColorFromResource(mboundView3, R.color.color_3f3f3f)) : (getColorFromResource(mboundView3, R.color.white));
            btnSchRegBackground = (themeModeInt0) ? (getDrawableFromResource(btnSchReg, R.drawable.xml_bg_rounded_add_schedule)) : (getDrawableFromResource(btnSchReg, R.drawable.xml_bg_rounded_add_schedule_black));
            mboundView1Background = (themeModeInt0) ? (getDrawableFromResource(mboundView1, R.drawable.bg_shadow)) : (getDrawableFromResource(mboundView1, R.drawable.bg_shadow_black));
            btnDeleteTextColor = (themeModeInt0) ? (getColorFromResource(btnDelete, R.color.xml_color_bottom_btn_selector)) : (getColorFromResource(btnDelete, R.color.white));
            mboundView2BackgroundColor = (themeModeInt0) ? (getColorFromResource(mboundView2, R.color.white)) : (getColorFromResource(mboundView2, R.color.color_1a1a1a));
        }
        // Uses the same mask as above, so values are applied only in a pass where they were just
        // computed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnDelete.setTextColor(btnDeleteTextColor);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.btnSchReg, btnSchRegBackground);
            this.btnTotSelect.setTextColor(btnTotSelectTextColor);
            // Color ints become ColorDrawables through convertColorToDrawable because
            // setBackground takes a Drawable. btnSchReg and mboundView1 already receive drawables.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, android.databinding.adapters.Converters.convertColorToDrawable(mboundView0BackgroundColor));
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, mboundView1Background);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, android.databinding.adapters.Converters.convertColorToDrawable(mboundView2BackgroundColor));
            this.mboundView3.setTextColor(mboundView3TextColor);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, android.databinding.adapters.Converters.convertColorToDrawable(mboundView6BackgroundColor));
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView7, android.databinding.adapters.Converters.convertColorToDrawable(mboundView7BackgroundColor));
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView9, android.databinding.adapters.Converters.convertColorToDrawable(mboundView9BackgroundColor));
            this.tvEmpty.setTextColor(tvEmptyTextColor);
        }
    }
}
