/*
 * Acts as a reference to FragmentEditProductBinding.inflate that can be passed around as a
 * three-argument function. A call inflates the layout, attaches it to the parent when asked, then
 * looks the required views up one by one in a fixed order, and either builds the binding from the
 * ones it keeps or throws naming the first id it could not find.
 */
package app.edit.ui;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.cyvelin.cashier.databinding.FragmentEditProductBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import com.cyvelin.cashier.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Inflates the edit-product layout and checks that every required view exists before building the
 * binding.
 */
public final class EditProductFragmentBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Holds no per-call state, so reusing this one object for every inflation is enough.
     */
    public static final EditProductFragmentBindingInflater INSTANCE = new EditProductFragmentBindingInflater();

    public EditProductFragmentBindingInflater() {
        // Arity 3, the owner class, the method name and its JVM signature identify
        // FragmentEditProductBinding.inflate for Kotlin reflection and for comparing this
        // reference with others; the trailing 0 sets no extra flags.
        super(3, FragmentEditProductBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/cyvelin/cashier/databinding/FragmentEditProductBinding;", 0);
    }

    /**
     * Function3 passes the arguments untyped, so each is cast below; an argument of the wrong type
     * throws ClassCastException before anything is inflated.
     */
    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        // Parent may be null here; the cast passes a null through unchanged.
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        // The flag arrives boxed; a null would throw on unboxing.
        boolean attachToParent = (Boolean) attachArg;
        // Only the inflater is checked; parent may be null as long as attachToParent is false.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // Inflated detached and added by hand, so the flag never changes what is returned; parent
        // must be non-null when the flag is true.
        View rootView = inflater.inflate(R.layout.fragment_edit_product, parent, false);
        // Even with attach false, a non-null parent lets inflate give the root layout params
        // generated from that parent, so the view keeps its XML size when added here.
        if (attachToParent) {
            // addView appends the root as the parent's last child.
            parent.addView(rootView);
        }
        // Each id is stored in i before its lookup, so on failure i names the first missing view.
        int i = R.id.barrier;
        // barrier, both radio buttons and textView are required even though the binding does not
        // receive them.
        Barrier bar = (Barrier)ViewBindings.findChildViewById(rootView, R.id.barrier);
        // Each lookup runs only after the previous view was found, so nothing past the first miss
        // is searched.
        if (bar != null) {
            i = R.id.btnAdd;
            // findChildViewById searches below the root, never the root itself; a view found with
            // one of these ids but of another type throws ClassCastException instead of being
            // reported as missing.
            MaterialButton btn = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnAdd);
            if (btn != null) {
                i = R.id.et_category;
                AutoCompleteTextView cet = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, R.id.et_category);
                if (cet != null) {
                    i = R.id.et_name;
                    TextInputEditText net = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.et_name);
                    if (net != null) {
                        i = R.id.et_price;
                        TextInputEditText pet = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.et_price);
                        if (pet != null) {
                            i = R.id.input_category;
                            TextInputLayout catin = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.input_category);
                            if (catin != null) {
                                i = R.id.input_name;
                                TextInputLayout namin = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.input_name);
                                if (namin != null) {
                                    i = R.id.input_price;
                                    TextInputLayout pin = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.input_price);
                                    if (pin != null) {
                                        i = R.id.iv_product;
                                        ShapeableImageView iv = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.iv_product);
                                        if (iv != null) {
                                            i = R.id.rb_color;
                                            RadioButton rbc = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rb_color);
                                            if (rbc != null) {
                                                i = R.id.rb_image;
                                                RadioButton rbi = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rb_image);
                                                if (rbi != null) {
                                                    i = R.id.rg_representation;
                                                    RadioGroup rg = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.rg_representation);
                                                    if (rg != null) {
                                                        i = R.id.rv_colors;
                                                        RecyclerView rec = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_colors);
                                                        if (rec != null) {
                                                            i = R.id.textView;
                                                            TextView tv = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView);
                                                            // The binding takes, in this order: the button, the
                                                            // category, name and price fields, the three input
                                                            // layouts, the image, the radio group and the colors
                                                            // list; swapping two arguments of the same type
                                                            // would still compile.
                                                            if (tv != null) {
                                                                // The layout root must be a ScrollView, or this cast
                                                                // throws.
                                                                return new FragmentEditProductBinding((ScrollView) rootView, btn, cet, net, pet, catin, namin, pin, iv, rg, rec);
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
                    }
                }
            }
        }
        // Example: if et_price is absent, i holds R.id.et_price and the message ends with
        // "<package>:id/et_price".
        String missingId = rootView.getResources().getResourceName(i);
        // Only the first missing view is reported, in the order checked above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
