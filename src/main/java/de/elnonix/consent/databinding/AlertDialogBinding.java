/*
 * View binding for the alert_dialog layout. Its ConstraintLayout root has one required child, the
 * TextView alert_dialog_text. inflate creates the tree and passes it to bind, which either wraps
 * both views or throws NullPointerException when the text view is absent.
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

public final class AlertDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView alertDialogText;

    private AlertDialogBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.alertDialogText = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AlertDialogBinding bind(@NonNull View view) {
        // With only one child to find, no ID tracking variable is needed, and the error names
        // alert_dialog_text directly.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.alert_dialog_text);
        if (textView != null) {
            // The cast requires the given view to be a ConstraintLayout, or it throws
            // ClassCastException.
            return new AlertDialogBinding((ConstraintLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.alert_dialog_text)));
    }

    @NonNull
    public static AlertDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root's layout_ attributes from the XML are ignored.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AlertDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The view is added to viewGroup only when z is true, which requires viewGroup to be
        // non-null.
        View inflate = layoutInflater.inflate(R.layout.alert_dialog, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
