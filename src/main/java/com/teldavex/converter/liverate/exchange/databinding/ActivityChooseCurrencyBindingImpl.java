/*
 * Fills the base class fields from mapBindings' six-slot array: the root at 0, the toolbar include
 * at 1, and the list, banner container and two EditTexts at 2 to 5, found by id. The layout binds
 * no expressions, so executeBindings only clears the dirty flags and runs the toolbar binding. The
 * toolbar is the one observed local field, and invalidateAll, hasPendingBindings and
 * setLifecycleOwner all reach it as well.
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
public class ActivityChooseCurrencyBindingImpl extends ActivityChooseCurrencyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots, matching the count given to mapBindings. Index 0, the root, holds the include
        // named "toolbar" at slot 1, inflated from R.layout.toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 5 are filled by id lookup. The private constructor casts them in this same
        // order.
        sViewsWithIds.put(R.id.Choose_currency_rv, 2);
        sViewsWithIds.put(R.id.banner_ad_container, 3);
        sViewsWithIds.put(R.id.et_enter_base_Quantity, 4);
        sViewsWithIds.put(R.id.filterCurrencyCode, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityChooseCurrencyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityChooseCurrencyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1, the toolbar binding, which onFieldChange sees as id 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (com.teldavex.converter.liverate.exchange.databinding.ToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag leaves this binding stored on the
        // root view.
        this.mboundView0.setTag(null);
        // Makes this binding the toolbar's container, so the toolbar's rebind requests are routed
        // through here.
        setContainedBinding(this.toolbarChooseCurrency);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 records a full invalidation. Because the toolbar keeps separate flags,
                // it gets its own invalidateAll call.
                mDirtyFlags = 0x2L;
        }
        toolbarChooseCurrency.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True if this binding's flags or the toolbar's pending state show work left to bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarChooseCurrency.hasPendingBindings()) {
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
        toolbarChooseCurrency.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Any id other than 0 falls through to false, which means no rebind.
                return onChangeToolbarChooseCurrency((com.teldavex.converter.liverate.exchange.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarChooseCurrency(com.teldavex.converter.liverate.exchange.databinding.ToolbarBinding ToolbarChooseCurrency, int fieldId) {
        // Only a whole-binding change, BR._all, sets bit 0x1. Single property changes inside the
        // toolbar are left to the toolbar binding.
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
            // The flags are reset before the toolbar binding runs, since no expressions of this
            // layout need evaluating.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarChooseCurrency);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
