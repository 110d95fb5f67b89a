/*
 * View binding for the fragment_partner_list layout, with a ConstraintLayout root. It holds four
 * required children: a RecyclerView list, a back-button ImageView, a toolbar and the toolbar's
 * TextView. bind searches for them in that order and builds the binding only when all four are
 * present. Otherwise it throws NullPointerException naming the first ID not found. The inflate
 * overloads create the view tree and always finish through bind.
 */
package de.elnonix.consent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elnonix.consent.R;

public final class FragmentPartnerListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView partnerList;

    @NonNull
    public final ImageView partnerListBackButton;

    @NonNull
    public final Toolbar partnerListToolbar;

    @NonNull
    public final TextView partnerListToolbarText;

    private FragmentPartnerListBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView, @NonNull ImageView imageView, @NonNull Toolbar toolbar, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.partnerList = recyclerView;
        this.partnerListBackButton = imageView;
        this.partnerListToolbar = toolbar;
        this.partnerListToolbarText = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentPartnerListBinding bind(@NonNull View view) {
        // Before each lookup, i is set to the ID about to be searched. For example, if
        // partner_list and partner_list_back_button exist but partner_list_toolbar does not, the
        // throw below reports partner_list_toolbar.
        int i = R.id.partner_list;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.partner_list);
        if (recyclerView != null) {
            i = R.id.partner_list_back_button;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.partner_list_back_button);
            if (imageView != null) {
                i = R.id.partner_list_toolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.partner_list_toolbar);
                if (toolbar != null) {
                    i = R.id.partner_list_toolbar_text;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.partner_list_toolbar_text);
                    if (textView != null) {
                        // The root is cast to ConstraintLayout, so binding a view of another type
                        // fails with ClassCastException instead of the missing-view error.
                        return new FragmentPartnerListBinding((ConstraintLayout) view, recyclerView, imageView, toolbar, textView);
                    }
                }
            }
        }
        // Any null lookup drops out of the nested checks to this point, and getResourceName turns
        // i into its full package:type/entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentPartnerListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no container, the layout_ attributes on the root are not applied and the view is
        // left unattached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentPartnerListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToParent stays false so the returned root is the inflated view itself. The addView
        // below attaches it only when z is true, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.fragment_partner_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
