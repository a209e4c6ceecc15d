/*
 * Inflates the edit-category layout and builds its view binding, packaged as a three-argument
 * Kotlin function reference so a generic binding fragment can call it with an inflater, a parent
 * and an attach flag. The layout is inflated unattached, added to the parent only on request, and
 * then each required child view is looked up in a fixed order. When all are found it returns a
 * binding rooted at the ScrollView; otherwise it throws a NullPointerException naming the first
 * view that was not found.
 */
package app.edit.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.databinding.FragmentEditCategoryBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    public BindingInflater() {
        // The arity of 3 and the JVM signature tell Kotlin reflection which static inflate method
        // of the binding class this reference stands for.
        super(3, FragmentEditCategoryBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/cyvelin/cashier/databinding/FragmentEditCategoryBinding;", 0);
    }

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        // Passing false makes inflate return the layout root rather than the parent, which the
        // ScrollView cast below relies on; attaching is then done by hand.
        View inflate = layoutInflater.inflate(R.layout.fragment_edit_category, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // id of the view looked up last, reported if it is missing
        int missingId = R.id.btnAdd;
        MaterialButton btnAdd = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btnAdd);
        if (btnAdd != null) {
            missingId = R.id.et_name;
            TextInputEditText etName = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.et_name);
            if (etName != null) {
                missingId = R.id.input_name;
                TextInputLayout inputName = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.input_name);
                if (inputName != null) {
                    missingId = R.id.rv_colors;
                    RecyclerView rvColors = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_colors);
                    if (rvColors != null) {
                        missingId = R.id.textView;
                        // The text view is only checked for presence; it is not kept in the
                        // binding.
                        if ((TextView) ViewBindings.findChildViewById(inflate, R.id.textView) != null) {
                            return new FragmentEditCategoryBinding((ScrollView) inflate, btnAdd, etName, inputName, rvColors);
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
