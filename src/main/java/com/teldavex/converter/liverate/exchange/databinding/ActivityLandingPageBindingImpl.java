/*
 * Connects the landing-page views, including a nested toolbar binding, and keeps both bindings in
 * step. The constructor maps five views, links the toolbar binding and invalidates everything.
 * invalidateAll sets bit 0x2 and also invalidates the toolbar, while a whole-object toolbar change
 * arriving as local field 0 sets bit 0x1. hasPendingBindings checks this binding's bits first,
 * then the toolbar. executeBindings clears the bits and forwards to the toolbar, and the lifecycle
 * owner is passed down the same way.
 */
package com.teldavex.converter.liverate.exchange.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldavex.converter.liverate.exchange.BR;
import com.teldavex.converter.liverate.exchange.R;

/**
 * The layout includes the toolbar and declares no variables or expressions, so setVariable claims
 * success for any id without storing it.
 */
public class ActivityLandingPageBindingImpl extends ActivityLandingPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the drawer root, 1 the LinearLayout holding the include, 2 the toolbar
        // binding, 3 the banner container and 4 the navigation view.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The view in slot 1 contains one include, tagged "toolbar"; its binding goes into slot 2
        // and is built from R.layout.toolbar.
        sIncludes.setIncludes(1,
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {R.layout.toolbar});
        // Views found by id rather than by tag; their slots come after the include's slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_ad_container, 3);
        sViewsWithIds.put(R.id.navigationView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityLandingPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLandingPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the toolbar binding.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.teldavex.converter.liverate.exchange.databinding.ToolbarBinding) bindings[2]
            , (com.google.android.material.navigation.NavigationView) bindings[4]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.drawerLayout.setTag(null);
        // Records this binding as the container of the toolbar binding.
        setContainedBinding(this.landingToolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this binding's own invalidate bit and 0x1 marks toolbar changes. For
                // example, invalidateAll followed by a toolbar BR._all change leaves 0x3 until
                // executeBindings zeroes it.
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the child so it rebinds together with the parent.
        landingToolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding's own bits
        // are clear.
        if (landingToolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner as this one.
        landingToolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLandingToolbarLayout((com.teldavex.converter.liverate.exchange.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLandingToolbarLayout(com.teldavex.converter.liverate.exchange.databinding.ToolbarBinding LandingToolbarLayout, int fieldId) {
        // Only a whole-object notification (BR._all) marks the toolbar dirty; any other field id
        // returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings after this binding's bits are cleared.
        executeBindingsOn(landingToolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
