/*
 * View binding for the activity_consent layout, whose root must be a ConstraintLayout. It holds
 * four required children: the RecyclerView items_rv, a toolbar and two toolbar text views. inflate
 * creates the view tree and passes it to bind, which looks up each child by ID. bind returns the
 * binding only when every child is found, and otherwise throws NullPointerException naming the
 * first missing child.
 */
package de.elnonix.consent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.elnonix.consent.R;

public final class ActivityConsentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView itemsRv;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarAcceptAll;

    @NonNull
    public final TextView toolbarSaveBtn;

    private ActivityConsentBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.itemsRv = recyclerView;
        this.toolbar = toolbar;
        this.toolbarAcceptAll = textView;
        this.toolbarSaveBtn = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityConsentBinding bind(@NonNull View view) {
        // i always holds the ID currently being searched, so the throw at the end names the first
        // child that was absent. For example, if items_rv is found but toolbar is not, i is
        // R.id.toolbar when the nesting falls through.
        int i = R.id.items_rv;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.items_rv);
        if (recyclerView != null) {
            i = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbar != null) {
                i = R.id.toolbar_accept_all;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.toolbar_accept_all);
                if (textView != null) {
                    i = R.id.toolbar_save_btn;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.toolbar_save_btn);
                    if (textView2 != null) {
                        // The cast assumes the given view is a ConstraintLayout; any other root
                        // type fails here with ClassCastException.
                        return new ActivityConsentBinding((ConstraintLayout) view, recyclerView, toolbar, textView, textView2);
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name, which makes the missing child
        // easy to find in the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityConsentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Without a parent, the root's layout_ attributes from the XML are not turned into layout
        // params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityConsentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToParent is always false, so viewGroup only supplies layout params, and the view
        // is attached by hand only when z is true. Passing z as true requires a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_consent, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
