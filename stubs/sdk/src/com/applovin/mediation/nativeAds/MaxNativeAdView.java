// Stand-in for the AppLovin MAX SDK (the served 13.1.0 throws under Robolectric without its service config): a FrameLayout holding the binder's layout.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Inflates the binder's layout into itself and keeps the title, body, icon and options views found
 * by the binder's ids, which the getters return; an id absent from that layout gives null.
 */
public class MaxNativeAdView extends FrameLayout {
    private final TextView titleTextView;
    private final TextView bodyTextView;
    private final ImageView iconImageView;
    private final ViewGroup optionsContentViewGroup;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
        titleTextView = findViewById(binder.titleTextViewId);
        bodyTextView = findViewById(binder.bodyTextViewId);
        iconImageView = findViewById(binder.iconImageViewId);
        optionsContentViewGroup = findViewById(binder.optionsContentViewGroupId);
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public TextView getBodyTextView() {
        return bodyTextView;
    }

    public ImageView getIconImageView() {
        return iconImageView;
    }

    public ViewGroup getOptionsContentViewGroup() {
        return optionsContentViewGroup;
    }
}
