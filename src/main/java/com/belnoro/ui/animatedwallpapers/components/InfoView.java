/*
 * A RelativeLayout that inflates a fixed info layout into itself and shows or hides an inner panel
 * holding a main and a secondary message. Every constructor runs init, so the child views are
 * found before show or hide can be called.
 */
package com.belnoro.ui.animatedwallpapers.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnoro.R;

public class InfoView extends RelativeLayout {

	private TextView mainText;
	private TextView secondaryText;
	private LinearLayout infoInner;

	public InfoView(Context context) {
		super(context);
		init();
	}

	public InfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public InfoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		inflate(getContext(), R.layout.layout_animated_wallpaper_info_view, this);
		infoInner = findViewById(R.id.info_inner);
		mainText = findViewById(R.id.info_text_main);
		secondaryText = findViewById(R.id.info_text_secondary);
	}

	/**
	 * Both arguments are string resource ids passed to setText(int), not literal text, so each
	 * must name an existing string resource; the panel is made visible before the texts are set.
	 */
	public void show(int mainText, int secondaryText) {
		infoInner.setVisibility(VISIBLE);
		this.mainText.setText(mainText);
		this.secondaryText.setText(secondaryText);
	}

	public void hide() {
		infoInner.setVisibility(GONE);
	}
}
