/*
 * Compound view that inflates lyt_pin_digits into itself and collects its four digit images, iv1
 * to iv4, into digitViews in that order. The lookups run one after another and stop at the first
 * missing view, throwing with that view's resource name, so a constructed instance has all four.
 */
package com.cyvelin.cashier.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import app.ui.binding.ToggleRowBinding;

import kotlin.collections.CollectionsKt;

import com.cyvelin.cashier.R;

import kotlin.collections.EmptyList;

import java.util.List;

public final class PinDigitsView extends ConstraintLayout {
	public List<? extends ImageView> digitViews;
	public ToggleRowBinding binding;

	public PinDigitsView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		this.digitViews = EmptyList.INSTANCE;
		// With a non-null root, inflate attaches the layout and returns that root, so root is this
		// view and the later ConstraintLayout cast holds.
		View root = LayoutInflater.from(this.getContext()).inflate(R.layout.lyt_pin_digits, this);
		// id names the view being looked up; if iv1 and iv2 are found but iv3 is missing, id is
		// iv3 and the error message names it.
		int id = R.id.iv1;
		ImageView iv1 = (ImageView) ViewBindings.findChildViewById(root, R.id.iv1);
		if (iv1 != null) {
			id = R.id.iv2;
			ImageView iv2 = (ImageView) ViewBindings.findChildViewById(root, R.id.iv2);
			if (iv2 != null) {
				id = R.id.iv3;
				ImageView iv3 = (ImageView) ViewBindings.findChildViewById(root, R.id.iv3);
				if (iv3 != null) {
					id = R.id.iv4;
					ImageView iv4 = (ImageView) ViewBindings.findChildViewById(root, R.id.iv4);
					if (iv4 != null) {
						ConstraintLayout layout = (ConstraintLayout) root;
						this.binding = new ToggleRowBinding(layout, iv1, iv2, iv3, iv4, layout);
						this.digitViews = CollectionsKt.listOf(new ImageView[]{iv1, iv2, iv3, iv4});
						return;
					}
				}
			}
		}
		String missingId = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
