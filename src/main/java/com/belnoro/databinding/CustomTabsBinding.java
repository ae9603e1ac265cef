/*
 * Holds typed references to the icon and label inside the custom_tabs layout, whose root is a
 * LinearLayout. The inflate overloads create the layout and hand it to bind. bind checks tab_icon
 * and then tab_text, throwing with the name of the first id not found; otherwise the private
 * constructor stores both views.
 */
package com.belnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnoro.R;

/**
 * Its fields are final and set once, and they point into the view tree under rootView rather than
 * holding copies.
 */
public final class CustomTabsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView tabIcon;

    @NonNull
    public final TextView tabText;

    private CustomTabsBinding(@NonNull LinearLayout rootView, @NonNull ImageView tabIcon,
                              @NonNull TextView tabText) {
        this.rootView = rootView;
        this.tabIcon = tabIcon;
        this.tabText = tabText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomTabsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean clone) {
        // Follows the same attach rule as the content_main binding: parent only supplies layout
        // params, and clone true needs a non-null parent because addView is called on it.
        View root = inflater.inflate(R.layout.custom_tabs, parent, false);
        if (clone) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomTabsBinding bind(@NonNull View rootView) {
        int id;
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int viewId;
        missingId: {
        viewId = R.id.tab_icon;
        ImageView tabIcon = ViewBindings.findChildViewById(rootView, viewId);
        if (tabIcon == null) {
            id = viewId;
            break missingId;
        }

        viewId = R.id.tab_text;
        TextView tabText = ViewBindings.findChildViewById(rootView, viewId);
        if (tabText == null) {
            id = viewId;
            break missingId;
        }

        // The cast requires the custom_tabs root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        return new CustomTabsBinding((LinearLayout) rootView, tabIcon, tabText);
        }
        // Reached only through a break, with id holding the first failed lookup; for example, if
        // the icon exists but the label does not, the message names tab_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
