/*
 * Holds direct references to the views of the product editor form, so the editor can read and
 * write them without repeated lookups. Nothing here inflates or checks views: the caller finds
 * every view and passes it to the constructor. Because the fields are final, a binding keeps
 * pointing at the same view objects for its whole lifetime.
 */
package com.cyvelin.cashier.databinding;

import android.widget.AutoCompleteTextView;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for {@code layout/fragment_edit_product.xml}: the product name, price and category fields,
 * the colour-or-photo choice with the colour grid and the photo, and the save button. Built by
 * the product editor's own inflater.
 */
public final class FragmentEditProductBinding implements ViewBinding {
    /**
     * The root is a ScrollView, and getRoot returns it typed as such.
     */
    public final ScrollView rootView;

    public final MaterialButton btnAdd;

    /**
     * An AutoCompleteTextView, so the category can be typed or picked from a drop-down of
     * suggestions.
     */
    public final AutoCompleteTextView etCategory;

    public final TextInputEditText etName;

    public final TextInputEditText etPrice;

    /**
     * These are the TextInputLayout wrappers around the three inputs; Material shows hint and
     * error state on the wrapper, not on the edit text.
     */
    public final TextInputLayout inputCategory;

    public final TextInputLayout inputName;

    public final TextInputLayout inputPrice;

    public final ShapeableImageView ivProduct;

    public final RadioGroup rgRepresentation;

    public final RecyclerView rvColors;

    /**
     * Each view is stored as given, with no null or type checks. Arguments follow field order, so
     * swapping two arguments of the same type, such as etName and etPrice, would compile but bind
     * the wrong fields.
     */
    public FragmentEditProductBinding(ScrollView rootView, MaterialButton btnAdd,
            AutoCompleteTextView etCategory, TextInputEditText etName, TextInputEditText etPrice,
            TextInputLayout inputCategory, TextInputLayout inputName, TextInputLayout inputPrice,
            ShapeableImageView ivProduct, RadioGroup rgRepresentation, RecyclerView rvColors) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.etCategory = etCategory;
        this.etName = etName;
        this.etPrice = etPrice;
        this.inputCategory = inputCategory;
        this.inputName = inputName;
        this.inputPrice = inputPrice;
        this.ivProduct = ivProduct;
        this.rgRepresentation = rgRepresentation;
        this.rvColors = rvColors;
    }

    /**
     * The covariant return gives callers the ScrollView type without a cast, while ViewBinding
     * callers still see a View.
     */
    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
