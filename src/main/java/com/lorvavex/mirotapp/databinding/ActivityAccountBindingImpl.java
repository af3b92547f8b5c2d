/*
 * Applies one of two color schemes to the account screen's views, picking between two resources
 * per view by whether the theme mode equals 0. The constructor maps the inflated hierarchy into a
 * 48-slot array, keeps the views the superclass does not hold, and calls invalidateAll so a first
 * pass is scheduled. setThemeMode (directly or through setVariable) stores the mode, raises a
 * dirty bit and requests a rebind. The data binding library then runs executeBindings, which takes
 * and clears the bits under the object's lock, resolves each color or drawable, and writes it to
 * its view. The two long dirty words are the only mutable state here that threads share, and every
 * access to them is guarded by synchronized(this).
 */
package com.lorvavex.mirotapp.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lorvavex.mirotapp.R;

/**
 * Binding for the account layout: it keeps final references to 26 views that the superclass does
 * not expose, and on each pass it sets a text color or background on 31 views in total.
 */
public class ActivityAccountBindingImpl extends ActivityAccountBinding {

    /**
     * Null because this layout passes no included sub-layouts to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource IDs to slots 31 through 47 of the bindings array, for the views found by
     * ID. Each slot number must match the index cast in the private constructor. For example,
     * R.id.btnBack goes to slot 31, which becomes the first Button argument to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Filled once when the class loads and then only read by mapBindings, so all instances
        // share it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnBack, 31);
        sViewsWithIds.put(R.id.ll_content, 32);
        sViewsWithIds.put(R.id.textErrMsg, 33);
        sViewsWithIds.put(R.id.relNation, 34);
        sViewsWithIds.put(R.id.sp_nation, 35);
        sViewsWithIds.put(R.id.relAge, 36);
        sViewsWithIds.put(R.id.sp_age, 37);
        sViewsWithIds.put(R.id.relSex, 38);
        sViewsWithIds.put(R.id.sp_sex, 39);
        sViewsWithIds.put(R.id.relArea, 40);
        sViewsWithIds.put(R.id.sp_area, 41);
        sViewsWithIds.put(R.id.relNumOfChild, 42);
        sViewsWithIds.put(R.id.sp_numofchild, 43);
        sViewsWithIds.put(R.id.relNumOfChildAge, 44);
        sViewsWithIds.put(R.id.sp_numofchildage, 45);
        sViewsWithIds.put(R.id.rlMemOut, 46);
        // Slot 47 is the highest index, which is why the public constructor asks mapBindings for
        // 48 slots.
        sViewsWithIds.put(R.id.btnFinish, 47);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.view.View mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.view.View mboundView16;
    @NonNull
    private final android.view.View mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.view.View mboundView19;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.view.View mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.view.View mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.view.View mboundView25;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final android.view.View mboundView27;
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final android.view.View mboundView29;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.view.View mboundView30;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Bit 0x1 marks a changed theme mode and bit 0x2 marks a full refresh; executeBindings does
     * the same work for either. The initial -1 marks every bit until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    /**
     * Second dirty word, cleared together with the first; hasPendingBindings reports pending work
     * if either word is nonzero.
     */
    private long mDirtyFlagsSecond = -1L;

    /**
     * Public entry point: it builds the bindings array from root and hands it to the private
     * constructor.
     */
    public ActivityAccountBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 48 covers indices 0 through 47. Indices below 31 are views the layout marks for
        // binding, and 31 to 47 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type. A layout whose views do not match these types fails here
     * with a ClassCastException.
     */
    private ActivityAccountBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass that this layout observes no fields. The views follow in the
        // order the superclass constructor expects, so reordering these arguments would assign
        // views to the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[31]
            , (android.widget.Button) bindings[47]
            , (com.lorvavex.mirotapp.cui.CEditText) bindings[9]
            , (com.lorvavex.mirotapp.cui.CTextView) bindings[6]
            , (com.lorvavex.mirotapp.cui.CEditText) bindings[12]
            , (com.lorvavex.mirotapp.cui.CEditText) bindings[15]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.Spinner) bindings[37]
            , (android.widget.Spinner) bindings[41]
            , (android.widget.Spinner) bindings[35]
            , (android.widget.Spinner) bindings[43]
            , (android.widget.Spinner) bindings[45]
            , (android.widget.Spinner) bindings[39]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[33]
            );
        // Clears the binding tags the layout put on these views once they are captured, so the
        // tags do not remain on the views after binding.
        this.editBeforePass.setTag(null);
        this.editID.setTag(null);
        this.editPass.setTag(null);
        this.editRePass.setTag(null);
        // Index 0 is the outermost LinearLayout; its background is themed in executeBindings.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.view.View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.view.View) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.view.View) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.view.View) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.view.View) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.view.View) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.view.View) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.view.View) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.view.View) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // textAccountInfo is a superclass field, so only its tag is cleared here.
        this.textAccountInfo.setTag(null);
        // Attaches this binding to root so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first pass, so the views get themed even if setThemeMode is never called.
        // A null mode unboxes to 0 and takes the first scheme.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than ORing it, which drops a pending 0x1. That is harmless, because 0x2
     * alone makes executeBindings redo all the work that 0x1 would.
     */
    @Override
    public void invalidateAll() {
        // The lock keeps a concurrent executeBindings from reading a half-updated pair of words.
        synchronized(this) {
                mDirtyFlags = 0x2L;
                mDirtyFlagsSecond = 0x0L;
        }
        // Requests a pass instead of calling executeBindings directly, so several changes in a row
        // can be handled by one pass.
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set in either word, even before the scheduled
     * pass has run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlagsSecond != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used by the library. It returns true only when the id names a variable of
     * this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
          // Id 1 is the theme mode, the same id that setThemeMode sends to notifyPropertyChanged.
          // A non-Integer object throws ClassCastException at the cast; null passes through and
          // later unboxes to 0.
          if (1 == variableId) {
            setThemeMode((java.lang.Integer) variable);
        }
        else {
            // Any other id is left untouched and reported as not set, so the caller can tell that
            // the variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new mode and asks for a rebind. Views change only when the pass runs, not during
     * this call.
     */
    @Override
    public void setThemeMode(@Nullable java.lang.Integer ThemeMode) {
        // The value is stored before the dirty bit is raised, so a pass triggered by that bit
        // reads the new mode.
        this.mThemeMode = ThemeMode;
        synchronized(this) {
            // ORs the bit, so a pending 0x2 from invalidateAll survives.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that id 1 changed, the id setVariable accepts.
        notifyPropertyChanged(1);
        // Schedules executeBindings. Calling setThemeMode several times before that pass runs
        // applies only the last value.
        super.requestRebind();
    }

    /**
     * The superclass was told there are no observed fields, so no field change can reach this
     * method. Returning false means no rebind is ever requested here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs the scheduled pass: it snapshots the dirty bits, picks the scheme from mThemeMode,
     * resolves every resource, then applies them. If no bit in 0x3 is set, nothing is written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A setThemeMode call made during the rest
        // of the pass sets fresh bits and schedules another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlagsSecond = 0;
        }
        // These defaults are placeholders. Each is assigned and applied under the same 0x3 test,
        // so a zero value never reaches a view.
        boolean themeModeInt0 = false;
        // mThemeMode is read once, so every view in a pass uses the same scheme even if the field
        // changes meanwhile.
        java.lang.Integer javaLangIntegerThemeMode = mThemeMode;
        // The only drawable in the pass; every other value is a color int.
        android.graphics.drawable.Drawable themeModeInt0MboundView1BgShadowBgShadowBlack = null;
        int themeModeInt0EditBeforePassColor5a5a5aColorE9e9e9 = 0;
        int themeModeInt0EditIDColor5a5a5aColorE9e9e9 = 0;
        int themeModeInt0EditPassColor5a5a5aColorE9e9e9 = 0;
        int themeModeInt0EditRePassColor5a5a5aColorE9e9e9 = 0;
        int themeModeInt0MboundView0WhiteColor1a1a1a = 0;
        int themeModeInt0MboundView10ColorDdddddColor313131 = 0;
        int themeModeInt0MboundView11Color5a5a5aWhite = 0;
        int themeModeInt0MboundView13ColorDdddddColor313131 = 0;
        int themeModeInt0MboundView14Color5a5a5aWhite = 0;
        int themeModeInt0MboundView16ColorDdddddColor313131 = 0;
        int themeModeInt0MboundView17ColorDdddddColor313131 = 0;
        int themeModeInt0MboundView18Color5a5a5aWhite = 0;
        int themeModeInt0MboundView19ColorDdddddColor313131 = 0;
        int themeModeInt0MboundView2WhiteColor1a1a1a = 0;
        int themeModeInt0MboundView20Color5a5a5aWhite = 0;
        int themeModeInt0MboundView21ColorDdddddColor313131 = 0;
        int themeModeInt0MboundView22Color5a5a5aWhite = 0;
        int themeModeInt0MboundView23ColorDdddddColor313131 = 0;
        int themeModeInt0MboundView24Color5a5a5aWhite = 0;
        int themeModeInt0MboundView25ColorDdddddColor313131 = 0;
        int themeModeInt0MboundView26Color5a5a5aWhite = 0;
        int themeModeInt0MboundView27ColorDdddddColor313131 = 0;
        int themeModeInt0MboundView28Color5a5a5aWhite = 0;
        int themeModeInt0MboundView29ColorDdddddColor313131 = 0;
        int themeModeInt0MboundView3Color3f3f3fWhite = 0;
        int themeModeInt0MboundView30ColorDdddddColor313131 = 0;
        int themeModeInt0MboundView5Color5a5a5aWhite = 0;
        int themeModeInt0MboundView7ColorDdddddColor313131 = 0;
        int themeModeInt0MboundView8Color5a5a5aWhite = 0;
        int themeModeInt0TextAccountInfoBlackWhite = 0;

        // Either bit 0x1 (mode changed) or 0x2 (full refresh) triggers recomputation. For example,
        // setThemeMode(0) leaves dirtyFlags at 0x1, and 0x1 & 0x3 = 0x1, which is nonzero, so the
        // block runs.
        if ((dirtyFlags & 0x3L) != 0) {

            // read (themeMode) == (0)
            themeModeInt0 = (android.databinding.ViewDataBinding.safeUnbox(javaLangIntegerThemeMode))==(0);
        if((dirtyFlags & 0x3L) != 0) {
            // For theme 0 this marks the odd bits 3 through 63; otherwise the even bits 2 through
            // 62. They are set only in the local copy, which ends with the method, and the rest of
            // the method tests only 0x3.
            if(themeModeInt0) {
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

            // read (themeMode) == (0) ? @color/color_5a5a5a : @color/color_e9e9e9
            themeModeInt0EditBeforePassColor5a5a5aColorE9e9e9 = ((themeModeInt0))?(getColorFromResource(editBeforePass, R.color.color_5a5a5a)):(getColorFromResource(editBeforePass, R.color.color_e9e9e9));
            // Each color is resolved through the view it is applied to, so it comes from that
            // view's context. For mode 0 the edit fields get color_5a5a5a; for 1, or any other
            // nonzero value such as 2, they get color_e9e9e9.
            themeModeInt0EditIDColor5a5a5aColorE9e9e9 = ((themeModeInt0))?(getColorFromResource(editID, R.color.color_5a5a5a)):(getColorFromResource(editID, R.color.color_e9e9e9));
            themeModeInt0EditPassColor5a5a5aColorE9e9e9 = ((themeModeInt0))?(getColorFromResource(editPass, R.color.color_5a5a5a)):(getColorFromResource(editPass, R.color.color_e9e9e9));
            themeModeInt0EditRePassColor5a5a5aColorE9e9e9 = ((themeModeInt0))?(getColorFromResource(editRePass, R.color.color_5a5a5a)):(getColorFromResource(editRePass, R.color.color_e9e9e9));
            // read (themeMode) == (0) ? @color/white : @color/color_1a1a1a
            themeModeInt0MboundView0WhiteColor1a1a1a = ((themeModeInt0))?(getColorFromResource(mboundView0, R.color.white)):(getColorFromResource(mboundView0, R.color.color_1a1a1a));
            // The root (index 0) and the RelativeLayout at index 2 share the same pair, white for
            // mode 0 and color_1a1a1a otherwise.
            themeModeInt0MboundView2WhiteColor1a1a1a = ((themeModeInt0))?(getColorFromResource(mboundView2, R.color.white)):(getColorFromResource(mboundView2, R.color.color_1a1a1a));
            // read (themeMode) == (0) ? @drawable/bg_shadow : @drawable/bg_shadow_black
            themeModeInt0MboundView1BgShadowBgShadowBlack = ((themeModeInt0))?(getDrawableFromResource(mboundView1, R.drawable.bg_shadow)):(getDrawableFromResource(mboundView1, R.drawable.bg_shadow_black));
            // read (themeMode) == (0) ? @color/color_dddddd : @color/color_313131
            themeModeInt0MboundView7ColorDdddddColor313131 = ((themeModeInt0))?(getColorFromResource(mboundView7, R.color.color_dddddd)):(getColorFromResource(mboundView7, R.color.color_313131));
            // Plain Views at these indices get color_dddddd for mode 0 and color_313131 otherwise;
            // the colors are later applied as backgrounds.
            themeModeInt0MboundView10ColorDdddddColor313131 = ((themeModeInt0))?(getColorFromResource(mboundView10, R.color.color_dddddd)):(getColorFromResource(mboundView10, R.color.color_313131));
            themeModeInt0MboundView13ColorDdddddColor313131 = ((themeModeInt0))?(getColorFromResource(mboundView13, R.color.color_dddddd)):(getColorFromResource(mboundView13, R.color.color_313131));
            themeModeInt0MboundView16ColorDdddddColor313131 = ((themeModeInt0))?(getColorFromResource(mboundView16, R.color.color_dddddd)):(getColorFromResource(mboundView16, R.color.color_313131));
            themeModeInt0MboundView17ColorDdddddColor313131 = ((themeModeInt0))?(getColorFromResource(mboundView17, R.color.color_dddddd)):(getColorFromResource(mboundView17, R.color.color_313131));
            themeModeInt0MboundView19ColorDdddddColor313131 = ((themeModeInt0))?(getColorFromResource(mboundView19, R.color.color_dddddd)):(getColorFromResource(mboundView19, R.color.color_313131));
            themeModeInt0MboundView21ColorDdddddColor313131 = ((themeModeInt0))?(getColorFromResource(mboundView21, R.color.color_dddddd)):(getColorFromResource(mboundView21, R.color.color_313131));
            themeModeInt0MboundView23ColorDdddddColor313131 = ((themeModeInt0))?(getColorFromResource(mboundView23, R.color.color_dddddd)):(getColorFromResource(mboundView23, R.color.color_313131));
            themeModeInt0MboundView25ColorDdddddColor313131 = ((themeModeInt0))?(getColorFromResource(mboundView25, R.color.color_dddddd)):(getColorFromResource(mboundView25, R.color.color_313131));
            themeModeInt0MboundView27ColorDdddddColor313131 = ((themeModeInt0))?(getColorFromResource(mboundView27, R.color.color_dddddd)):(getColorFromResource(mboundView27, R.color.color_313131));
            themeModeInt0MboundView29ColorDdddddColor313131 = ((themeModeInt0))?(getColorFromResource(mboundView29, R.color.color_dddddd)):(getColorFromResource(mboundView29, R.color.color_313131));
            themeModeInt0MboundView30ColorDdddddColor313131 = ((themeModeInt0))?(getColorFromResource(mboundView30, R.color.color_dddddd)):(getColorFromResource(mboundView30, R.color.color_313131));
            // read (themeMode) == (0) ? @color/color_5a5a5a : @color/white
            themeModeInt0MboundView5Color5a5a5aWhite = ((themeModeInt0))?(getColorFromResource(mboundView5, R.color.color_5a5a5a)):(getColorFromResource(mboundView5, R.color.white));
            // TextViews at these indices switch between color_5a5a5a and white for their text.
            themeModeInt0MboundView8Color5a5a5aWhite = ((themeModeInt0))?(getColorFromResource(mboundView8, R.color.color_5a5a5a)):(getColorFromResource(mboundView8, R.color.white));
            themeModeInt0MboundView11Color5a5a5aWhite = ((themeModeInt0))?(getColorFromResource(mboundView11, R.color.color_5a5a5a)):(getColorFromResource(mboundView11, R.color.white));
            themeModeInt0MboundView14Color5a5a5aWhite = ((themeModeInt0))?(getColorFromResource(mboundView14, R.color.color_5a5a5a)):(getColorFromResource(mboundView14, R.color.white));
            themeModeInt0MboundView18Color5a5a5aWhite = ((themeModeInt0))?(getColorFromResource(mboundView18, R.color.color_5a5a5a)):(getColorFromResource(mboundView18, R.color.white));
            themeModeInt0MboundView20Color5a5a5aWhite = ((themeModeInt0))?(getColorFromResource(mboundView20, R.color.color_5a5a5a)):(getColorFromResource(mboundView20, R.color.white));
            themeModeInt0MboundView22Color5a5a5aWhite = ((themeModeInt0))?(getColorFromResource(mboundView22, R.color.color_5a5a5a)):(getColorFromResource(mboundView22, R.color.white));
            themeModeInt0MboundView24Color5a5a5aWhite = ((themeModeInt0))?(getColorFromResource(mboundView24, R.color.color_5a5a5a)):(getColorFromResource(mboundView24, R.color.white));
            themeModeInt0MboundView26Color5a5a5aWhite = ((themeModeInt0))?(getColorFromResource(mboundView26, R.color.color_5a5a5a)):(getColorFromResource(mboundView26, R.color.white));
            themeModeInt0MboundView28Color5a5a5aWhite = ((themeModeInt0))?(getColorFromResource(mboundView28, R.color.color_5a5a5a)):(getColorFromResource(mboundView28, R.color.white));
            // read (themeMode) == (0) ? @color/color_3f3f3f : @color/white
            themeModeInt0MboundView3Color3f3f3fWhite = ((themeModeInt0))?(getColorFromResource(mboundView3, R.color.color_3f3f3f)):(getColorFromResource(mboundView3, R.color.white));
            // read (themeMode) == (0) ? @color/black : @color/white
            themeModeInt0TextAccountInfoBlackWhite = ((themeModeInt0))?(getColorFromResource(textAccountInfo, R.color.black)):(getColorFromResource(textAccountInfo, R.color.white));
        }

        // Uses the same test as the block that computed the values, so only freshly resolved
        // values are applied.
        if ((dirtyFlags & 0x3L) != 0) {

            // The four edit fields change only their text color, not their background.
            this.editBeforePass.setTextColor(themeModeInt0EditBeforePassColor5a5a5aColorE9e9e9);
            this.editID.setTextColor(themeModeInt0EditIDColor5a5a5aColorE9e9e9);
            this.editPass.setTextColor(themeModeInt0EditPassColor5a5a5aColorE9e9e9);
            this.editRePass.setTextColor(themeModeInt0EditRePassColor5a5a5aColorE9e9e9);
            // The background takes a Drawable, so the resolved color int is wrapped in a color
            // drawable first.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(themeModeInt0MboundView0WhiteColor1a1a1a));
            // This view gets the resolved drawable directly: bg_shadow for mode 0, bg_shadow_black
            // otherwise.
            ViewBindingAdapter.setBackground(this.mboundView1, themeModeInt0MboundView1BgShadowBgShadowBlack);
            // Plain Views are themed by background only, and TextViews by text color only.
            ViewBindingAdapter.setBackground(this.mboundView10, Converters.convertColorToDrawable(themeModeInt0MboundView10ColorDdddddColor313131));
            this.mboundView11.setTextColor(themeModeInt0MboundView11Color5a5a5aWhite);
            ViewBindingAdapter.setBackground(this.mboundView13, Converters.convertColorToDrawable(themeModeInt0MboundView13ColorDdddddColor313131));
            this.mboundView14.setTextColor(themeModeInt0MboundView14Color5a5a5aWhite);
            ViewBindingAdapter.setBackground(this.mboundView16, Converters.convertColorToDrawable(themeModeInt0MboundView16ColorDdddddColor313131));
            ViewBindingAdapter.setBackground(this.mboundView17, Converters.convertColorToDrawable(themeModeInt0MboundView17ColorDdddddColor313131));
            this.mboundView18.setTextColor(themeModeInt0MboundView18Color5a5a5aWhite);
            ViewBindingAdapter.setBackground(this.mboundView19, Converters.convertColorToDrawable(themeModeInt0MboundView19ColorDdddddColor313131));
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(themeModeInt0MboundView2WhiteColor1a1a1a));
            this.mboundView20.setTextColor(themeModeInt0MboundView20Color5a5a5aWhite);
            ViewBindingAdapter.setBackground(this.mboundView21, Converters.convertColorToDrawable(themeModeInt0MboundView21ColorDdddddColor313131));
            this.mboundView22.setTextColor(themeModeInt0MboundView22Color5a5a5aWhite);
            ViewBindingAdapter.setBackground(this.mboundView23, Converters.convertColorToDrawable(themeModeInt0MboundView23ColorDdddddColor313131));
            this.mboundView24.setTextColor(themeModeInt0MboundView24Color5a5a5aWhite);
            ViewBindingAdapter.setBackground(this.mboundView25, Converters.convertColorToDrawable(themeModeInt0MboundView25ColorDdddddColor313131));
            this.mboundView26.setTextColor(themeModeInt0MboundView26Color5a5a5aWhite);
            ViewBindingAdapter.setBackground(this.mboundView27, Converters.convertColorToDrawable(themeModeInt0MboundView27ColorDdddddColor313131));
            this.mboundView28.setTextColor(themeModeInt0MboundView28Color5a5a5aWhite);
            ViewBindingAdapter.setBackground(this.mboundView29, Converters.convertColorToDrawable(themeModeInt0MboundView29ColorDdddddColor313131));
            // Index 3 uses its own pair, color_3f3f3f or white, unlike the other TextViews.
            this.mboundView3.setTextColor(themeModeInt0MboundView3Color3f3f3fWhite);
            ViewBindingAdapter.setBackground(this.mboundView30, Converters.convertColorToDrawable(themeModeInt0MboundView30ColorDdddddColor313131));
            this.mboundView5.setTextColor(themeModeInt0MboundView5Color5a5a5aWhite);
            ViewBindingAdapter.setBackground(this.mboundView7, Converters.convertColorToDrawable(themeModeInt0MboundView7ColorDdddddColor313131));
            this.mboundView8.setTextColor(themeModeInt0MboundView8Color5a5a5aWhite);
            // textAccountInfo is the only view using black for mode 0; otherwise it is white like
            // the other texts.
            this.textAccountInfo.setTextColor(themeModeInt0TextAccountInfoBlackWhite);
        }
    }
}
