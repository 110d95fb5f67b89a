/*
 * View binding for the activity_consent_data_policy layout, with a ConstraintLayout root. Its
 * three required children are a WebView for the policy, a toolbar and an AppBarLayout overlay.
 * bind checks the children in that order and builds the binding only when all three exist. The
 * inflate overloads create the tree and end in bind.
 */
package de.elnonix.consent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import de.elnonix.consent.R;

public final class ActivityConsentDataPolicyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WebView policyWebView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppBarLayout toolbarOverlay;

    private ActivityConsentDataPolicyBinding(@NonNull ConstraintLayout constraintLayout, @NonNull WebView webView, @NonNull Toolbar toolbar, @NonNull AppBarLayout appBarLayout) {
        this.rootView = constraintLayout;
        this.policyWebView = webView;
        this.toolbar = toolbar;
        this.toolbarOverlay = appBarLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityConsentDataPolicyBinding bind(@NonNull View view) {
        // i follows the lookup in progress. If policy_web_view and toolbar are found but
        // toolbar_overlay is not, the exception names R.id.toolbar_overlay.
        int i = R.id.policy_web_view;
        WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.policy_web_view);
        if (webView != null) {
            i = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbar != null) {
                i = R.id.toolbar_overlay;
                AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.toolbar_overlay);
                if (appBarLayout != null) {
                    // The binding stores the given root itself, cast to ConstraintLayout, and
                    // getRoot later returns that same view.
                    return new ActivityConsentDataPolicyBinding((ConstraintLayout) view, webView, toolbar, appBarLayout);
                }
            }
        }
        // This is reached only when a lookup returned null, and the message carries the full
        // resource name of that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityConsentDataPolicyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflating with no container means the root's layout_ attributes are dropped and nothing
        // is attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityConsentDataPolicyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflation never attaches by itself; the addView below does so only when z is true, and
        // then viewGroup must not be null.
        View inflate = layoutInflater.inflate(R.layout.activity_consent_data_policy, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
