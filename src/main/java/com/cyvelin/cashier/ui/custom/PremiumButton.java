/*
 * Compound row that inflates premium_button into itself and checks that its start icon, title,
 * divider and soon label all exist. It then applies three XML attributes: an icon resource, a
 * title string resource and a flag that shows or hides the soon label. A missing child view stops
 * construction with an exception naming that view.
 */
package com.cyvelin.cashier.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.ui.binding.ToggleRowBinding;

import com.cyvelin.cashier.R;


public final class PremiumButton extends LinearLayout {
	public ToggleRowBinding binding;

	public PremiumButton(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		// root is this LinearLayout, because inflate with a non-null root attaches the layout and
		// returns that root.
		View root = LayoutInflater.from(this.getContext()).inflate(R.layout.premium_button, this);
		LinearLayout layout = (LinearLayout) root;
		// id tracks the view being looked up, so the exception below names the first one missing.
		int id = R.id.start_icon;
		ImageView startIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.start_icon);
		if (startIcon != null) {

			id = R.id.title;
			TextView title = (TextView) ViewBindings.findChildViewById(root, R.id.title);
			if (title != null) {
				id = R.id.top_divider;
				View topDivider = ViewBindings.findChildViewById(root, R.id.top_divider);
				if (topDivider != null) {
					id = R.id.tv_soon;
					TextView tvSoon = (TextView) ViewBindings.findChildViewById(root, R.id.tv_soon);
					if (tvSoon != null) {
						this.binding = new ToggleRowBinding(layout, layout, startIcon, title, topDivider, tvSoon);

						// Indices 0, 2 and 1 are positions in R.styleable.PremiumButton; an absent
						// attribute gives resource id 0 or false.
						TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PremiumButton, 0, 0);
						try {

							int startIconRes = ta.getResourceId(0, 0);
							// The title attribute is required: with id 0, getString throws
							// Resources.NotFoundException.
							int titleRes = ta.getResourceId(2, 0);
							boolean soonVisible = ta.getBoolean(1, false);

							ToggleRowBinding rowBinding = this.binding;
							if (rowBinding != null) {

								rowBinding.rowPaxImage.setImageResource(startIconRes);
								((TextView) rowBinding.rowPaxStatus).setText(context.getString(titleRes));
								View soonView = (TextView) rowBinding.rowTitle;
								// GONE removes the label from the layout so it takes no space,
								// unlike INVISIBLE.
								soonView.setVisibility(soonVisible ? View.VISIBLE : View.GONE);
							}
						} finally {
							// Recycled in finally so the TypedArray is released even if applying a
							// value throws.
							ta.recycle();
						}
						return;
					}
				}
			}
		}

		String missingId = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
