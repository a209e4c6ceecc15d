/*
 * Turns a LayoutInflater, a parent and an attach flag into a SheetCustomerBinding. It inflates the
 * customer sheet, adds it to the parent when asked, and then looks up ten required child views in
 * a fixed order, stopping at the first one that is absent. When every lookup succeeds it builds
 * the binding from the root and the found views; otherwise it throws with the missing view's
 * resource name. INSTANCE lets callers share a single object.
 */
package com.cyvelin.cashier.ui.cart;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.cyvelin.cashier.databinding.SheetCustomerBinding;

import com.cyvelin.cashier.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function object for the binding's inflate, returned to the sheet as its binding inflater.
 */
public final class CustomerSheetBindingInflater extends FunctionReferenceImpl implements Function3 {
	public static final CustomerSheetBindingInflater INSTANCE = new CustomerSheetBindingInflater();

	public CustomerSheetBindingInflater() {
		// Arity 3 and the JVM signature describe SheetCustomerBinding.inflate, which takes an
		// inflater, a parent and a boolean and returns the binding; invoke below does the same
		// work directly.
		super(3, SheetCustomerBinding.class, "inflate",
				"inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/cyvelin/cashier/databinding/SheetCustomerBinding;", 0);
	}

	@Override
	public final Object invoke(Object p0, Object p1, Object p2) {
		LayoutInflater inflater = (LayoutInflater) p0;
		ViewGroup parent = (ViewGroup) p1;
		// Unboxing p2 throws NullPointerException if the flag arrives as null, and the casts above
		// throw ClassCastException for arguments of any other type.
		boolean attachToParent = (Boolean) p2;
		// Always inflated unattached and added by hand, so rootView is the layout's own root and
		// never the parent.
		View rootView = inflater.inflate(R.layout.sheet_customer, parent, false);

		if (attachToParent) {
			// When attaching, parent must be non-null, because addView is called on it directly.
			parent.addView(rootView);
		}

		// id always names the view being looked up, so when a lookup fails the exception reports
		// the first missing view.
		int id = R.id.btn_print;
		MaterialButton btnPrint = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_print);
		if (btnPrint != null) {

			id = R.id.et_drivers;
			// The order only affects the error: with several views absent, the message names
			// whichever comes first in this chain, so a layout missing both would report btn_print
			// rather than et_drivers.
			AutoCompleteTextView etDrivers = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, R.id.et_drivers);
			if (etDrivers != null) {

				id = R.id.et_location;
				TextInputEditText etLocation = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.et_location);
				if (etLocation != null) {

					id = R.id.et_name;
					TextInputEditText etName = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.et_name);
					if (etName != null) {

						id = R.id.et_phone;
						TextInputEditText etPhone = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.et_phone);
						if (etPhone != null) {

							id = R.id.input_drivers;
							TextInputLayout inputDrivers = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.input_drivers);
							if (inputDrivers != null) {

								id = R.id.input_location;
								TextInputLayout inputLocation = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.input_location);
								if (inputLocation != null) {

									id = R.id.input_name;
									TextInputLayout inputName = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.input_name);
									if (inputName != null) {

										id = R.id.input_phone;
										TextInputLayout inputPhone = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.input_phone);
										if (inputPhone != null) {

											id = R.id.rv_types;
											RecyclerView rvTypes = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_types);
											if (rvTypes != null) {
												// The layout's root must be a LinearLayout, or this
												// cast throws ClassCastException.
												return new SheetCustomerBinding(
														(LinearLayout) rootView,
														btnPrint,
														etLocation,
														etName,
														etPhone,
														inputDrivers,
														inputPhone,
														rvTypes);
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

		// getResourceName turns the integer id of the failed lookup into its full resource name
		// (package, type and entry), so the message names the view instead of a number.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
