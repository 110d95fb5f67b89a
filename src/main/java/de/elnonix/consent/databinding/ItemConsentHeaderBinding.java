/*
 * Holds typed references to the five named views of the consent header item layout, so callers
 * look them up only once. Both inflate overloads funnel into bind, which looks up body, footer,
 * header info box, timestamp and title in that order under the given root. It fails on the first
 * view that is absent. The root must be a ConstraintLayout, and getRoot hands that same view back
 * for adding to a hierarchy or returning from an adapter.
 */
package de.elnonix.consent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elnonix.consent.R;

public final class ItemConsentHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView footer;

  @NonNull
  public final CardView headerInfoBox;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView title;

  private ItemConsentHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
      @NonNull TextView footer, @NonNull CardView headerInfoBox, @NonNull TextView timestamp,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.footer = footer;
    this.headerInfoBox = headerInfoBox;
    this.timestamp = timestamp;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static ItemConsentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for that parent while
    // attaching is done by hand below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_consent_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsentHeaderBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // Each id is assigned just before its lookup, so a break leaves id naming the view that
    // failed; a layout without a footer stops at the second lookup, before timestamp or title are
    // tried.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header_info_box;
      CardView headerInfoBox = ViewBindings.findChildViewById(rootView, id);
      if (headerInfoBox == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemConsentHeaderBinding((ConstraintLayout) rootView, body, footer,
          headerInfoBox, timestamp, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
