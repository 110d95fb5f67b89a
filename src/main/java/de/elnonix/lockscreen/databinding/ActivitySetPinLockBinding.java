/*
 * Holds the set-PIN screen's views and its two bindable variables, a back-press click listener and
 * the view model, and is shared by the three layout variants. Subclasses implement the setters,
 * which store the value and schedule a rebind. setVariable routes a BR id to the matching setter,
 * so callers can set variables by id without knowing the concrete class.
 */
package de.elnonix.lockscreen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.elnonix.lockscreen.BR;
import de.elnonix.lockscreen.SetPinLockActivityViewModel;
import de.elnonix.lockscreen.customviews.DotView;
import de.elnonix.lockscreen.customviews.KeyboardView;

public abstract class ActivitySetPinLockBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final DotView dotView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final KeyboardView keyboardView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final TextView subtitleView;

  /**
   * Subclasses mark bit 0x2 when this is set, and executeBindings() then puts it on actionImage.
   */
  @Bindable
  protected View.OnClickListener mOnBackPressed;

  /**
   * Subclasses read this in executeBindings to choose the title and subtitle texts from its state.
   */
  @Bindable
  protected SetPinLockActivityViewModel mViewModel;

  /**
   * Subclasses pass 1 for _localFieldCount, the one observed field being the state LiveData.
   */
  protected ActivitySetPinLockBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout mainLayout, DotView dotView, TextView titleView,
      KeyboardView keyboardView, ConstraintLayout contentLayout, ImageView actionImage,
      TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.dotView = dotView;
    this.titleView = titleView;
    this.keyboardView = keyboardView;
    this.contentLayout = contentLayout;
    this.actionImage = actionImage;
    this.subtitleView = subtitleView;
  }

  public abstract void setOnBackPressed(@Nullable View.OnClickListener onBackPressed);

  public abstract void setViewModel(@Nullable SetPinLockActivityViewModel viewModel);

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // A value of the wrong type for its id throws ClassCastException here, while null passes the
    // cast.
    if (BR.onBackPressed == variableId) setOnBackPressed((View.OnClickListener) variable);
    else if (BR.viewModel == variableId) setViewModel((SetPinLockActivityViewModel) variable);
    else return false;
    // True when the id was handled and false for any other id, including BR.all.
    return true;
  }
}
