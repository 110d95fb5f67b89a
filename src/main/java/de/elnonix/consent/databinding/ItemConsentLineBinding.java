/*
 * Binds the consent line item layout, whose six named views are body and title text, a consent
 * switch, and a partner overview made of a container, a label and an amount. Either inflate
 * overload builds the layout and hands its root to bind. bind resolves the views in declaration
 * order and throws on the first one absent, so a returned binding has every field set. The root
 * must be a ConstraintLayout, and getRoot returns that same view.
 */
package de.elnonix.consent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elnonix.consent.R;

public final class ItemConsentLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  /**
   * The binding only holds the switch; it sets no state or listener on it.
   */
  @NonNull
  public final SwitchCompat consentSwitch;

  @NonNull
  public final TextView partnerOverviewAmount;

  @NonNull
  public final TextView partnerOverviewLabel;

  @NonNull
  public final LinearLayout patnerOverviewContainer;

  @NonNull
  public final TextView title;

  private ItemConsentLineBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
      @NonNull SwitchCompat consentSwitch, @NonNull TextView partnerOverviewAmount,
      @NonNull TextView partnerOverviewLabel, @NonNull LinearLayout patnerOverviewContainer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.consentSwitch = consentSwitch;
    this.partnerOverviewAmount = partnerOverviewAmount;
    this.partnerOverviewLabel = partnerOverviewLabel;
    this.patnerOverviewContainer = patnerOverviewContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no parent: the result is neither attached nor given layout params for a
   * particular parent.
   */
  @NonNull
  public static ItemConsentLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsentLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false, even when attachToParent is true, keeps the return value the
    // item root rather than the parent, which bind needs; addView then attaches it, and a null
    // parent there would throw.
    View root = inflater.inflate(R.layout.item_consent_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsentLineBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // Six lookups run in a fixed order from body to title; if both the switch and the title are
    // missing, only the switch id is reported, because the break happens at the second lookup.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.consent_switch;
      SwitchCompat consentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (consentSwitch == null) {
        break missingId;
      }

      id = R.id.partner_overview_amount;
      TextView partnerOverviewAmount = ViewBindings.findChildViewById(rootView, id);
      if (partnerOverviewAmount == null) {
        break missingId;
      }

      id = R.id.partner_overview_label;
      TextView partnerOverviewLabel = ViewBindings.findChildViewById(rootView, id);
      if (partnerOverviewLabel == null) {
        break missingId;
      }

      id = R.id.patner_overview_container;
      LinearLayout patnerOverviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (patnerOverviewContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemConsentLineBinding((ConstraintLayout) rootView, body, consentSwitch,
          partnerOverviewAmount, partnerOverviewLabel, patnerOverviewContainer, title);
    }
    // getResourceName turns the numeric id into its full resource name for the message; an id
    // unknown to these resources makes it throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
