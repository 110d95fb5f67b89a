/*
 * Binds the partner list item layout, which exposes a single text view under a ConstraintLayout
 * root. inflate builds the layout and passes the root to bind. bind either finds the text view and
 * wraps both views, or throws NullPointerException naming the missing id.
 */
package de.elnonix.consent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elnonix.consent.R;

public final class ItemPartnerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView partnerItemText;

  private ItemPartnerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView partnerItemText) {
    this.rootView = rootView;
    this.partnerItemText = partnerItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartnerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartnerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so the inflater still returns the item root that bind
    // expects; attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_partner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartnerListBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    missingId: {
      id = R.id.partner_item_text;
      TextView partnerItemText = ViewBindings.findChildViewById(rootView, id);
      if (partnerItemText == null) {
        break missingId;
      }

      // Reached only when the text view was found; the root cast fails with ClassCastException for
      // any other root type.
      return new ItemPartnerListBinding((ConstraintLayout) rootView, partnerItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
