/*
 * Binds the landscape layout of the set-PIN screen, putting texts chosen from the view model's
 * state into the title and subtitle and the back-press listener on the action image. Each setter,
 * and the observer of the state LiveData, ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings swaps the bits out under the lock and updates only the views whose mask matches.
 * Bits 0x1 (state changed), 0x4 (view model) and 0x8 (full invalidation) form mask 0xd for the
 * texts, and 0x2 (listener) with 0x8 forms mask 0xa for the click listener.
 */
package de.elnonix.lockscreen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import de.elnonix.lockscreen.BR;
import de.elnonix.lockscreen.R;
import de.elnonix.lockscreen.SetPinLockActivityViewModel;
import de.elnonix.lockscreen.customviews.DotView;
import de.elnonix.lockscreen.customviews.KeyboardView;

public class ActivitySetPinLockBindingLandImpl extends ActivitySetPinLockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The numbers are array slots for views that have ids but no expressions, read back by
        // index in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.dot_view, 5);
        sViewsWithIds.put(R.id.keyboard_view, 6);
    }

    /**
     * All bits start set, so hasPendingBindings() is true until invalidateAll() narrows the flags to 8 and executeBindings() clears them.
     */
    private long mDirtyFlags = -1L;

    public ActivitySetPinLockBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven slots: 0 is the root, 1 to 3 are actionImage, subtitleView and
        // titleView, and 4 to 6 are the views listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivitySetPinLockBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (DotView) bindings[5],
                (TextView) bindings[3], (KeyboardView) bindings[6],
                (ConstraintLayout) bindings[4], (ImageView) bindings[1],
                (TextView) bindings[2]);
        // Removes the tags from the bound views once they are in fields, and setRootTag then ties
        // the root view to this binding.
        this.mainLayout.setTag(null);
        this.titleView.setTag(null);
        this.actionImage.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Sets the flags from -1 to 8 and requests a bind, so both texts and the listener are
        // applied even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in both masks, 0xd and 0xa, so the next executeBindings() rewrites the texts and the
            // click listener.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the state LiveData that executeBindings() passes to updateLiveDataRegistration(0, ...).
                return onViewModelStateChanged((LiveData<SetPinLockActivityViewModel.State>) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelStateChanged(LiveData<SetPinLockActivityViewModel.State> ViewModelState, int fieldId) {
        // Only BR.all, a change of the whole value, marks the texts dirty, and other field ids
        // return false.
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setOnBackPressed(@Nullable View.OnClickListener onBackPressed) {
        this.mOnBackPressed = onBackPressed;
        synchronized (this) {
            // 0x2 is in mask 0xa but not in 0xd, so only the click listener is reapplied.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onBackPressed);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SetPinLockActivityViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 is in mask 0xd, so executeBindings() reads the new view model's state and resets both
            // texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and reset inside the lock, so any change made while this pass
            // runs is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<SetPinLockActivityViewModel.State> viewModelState = null;
        View.OnClickListener onBackPressed = mOnBackPressed;
        SetPinLockActivityViewModel.State viewModelStateValue = null;
        SetPinLockActivityViewModel viewModel = mViewModel;
        String titleText = null;
        String subtitleText = null;
        boolean viewModelStateEnter = false;

        // Example: flags of 0x1 after a state change give 0x1 & 0xd = 0x1, so the texts are
        // recomputed. Flags of 0x2 give 0, so the view model is not read.
        if ((dirtyFlags & 0xdL) != 0) {

            if (viewModel != null) {
                // read viewModel.state
                viewModelState = viewModel.getState();
            }
            // Observes whichever LiveData the current view model returns, moving the registration
            // when the view model changes. Null is passed when there is no view model.
            updateLiveDataRegistration(0, viewModelState);

            // If there is no view model or the LiveData holds no value, the value stays null, so
            // the state is not ENTER and the default texts are chosen.
            if (viewModelState != null) {
                // read viewModel.state.getValue()
                viewModelStateValue = viewModelState.getValue();
            }

            // read viewModel.state.getValue() == de.elnonix.lockscreen.SetPinLockActivityViewModel.State.ENTER
            viewModelStateEnter = (viewModelStateValue) == (SetPinLockActivityViewModel.State.ENTER);
            // Tests the outer mask again, then sets 0x20 and 0x80 for ENTER or 0x10 and 0x40 for
            // any other state.
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelStateEnter) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

            // Both strings are looked up through the views' resources on every pass that reaches
            // this block.
            subtitleText = ((viewModelStateEnter) ? (this.subtitleView.getResources().getString(R.string.pin_subtitle_enter)) : (this.subtitleView.getResources().getString(R.string.pin_subtitle_default)));
            titleText = ((viewModelStateEnter) ? (this.titleView.getResources().getString(R.string.pin_title_enter)) : (this.titleView.getResources().getString(R.string.pin_title_default)));
        }
        // Shares the mask of the block that computed the strings, so the texts set here are never
        // the initial nulls.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
        }
        // Mask 0xa is 0x2 | 0x8, so this runs after setOnBackPressed or invalidateAll, and a null
        // listener is passed on as it is.
        if ((dirtyFlags & 0xaL) != 0) {
            this.actionImage.setOnClickListener(onBackPressed);
        }
    }
}
