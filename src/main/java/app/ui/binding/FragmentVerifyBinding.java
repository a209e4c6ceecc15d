/*
 * Turns the verify screen layout into typed view fields: inflate builds the view tree, looks up
 * each child by its id and hands them to the constructor, and callers then read the public fields
 * and getRoot directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvelin.cashier.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of fragment_verify: the code field, the verify button with its progress, the resend text.
 */
public final class FragmentVerifyBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView tvPhone;
    public final TextInputLayout inputCode;
    public final TextInputEditText etCode;
    public final MaterialButton btnVerify;
    public final ProgressBar progressCircular;
    public final TextView tvResend;

    /**
     * Stores each view as given, with no null checks, so a view the layout lacks arrives here as
     * null.
     */
    public FragmentVerifyBinding(ConstraintLayout root, TextView tvPhone, TextInputLayout inputCode, TextInputEditText etCode,
            MaterialButton btnVerify, ProgressBar progressCircular, TextView tvResend) {
        this.root = root;
        this.tvPhone = tvPhone;
        this.inputCode = inputCode;
        this.etCode = etCode;
        this.btnVerify = btnVerify;
        this.progressCircular = progressCircular;
        this.tvResend = tvResend;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The parent supplies layout parameters for the inflated root; attachToParent decides whether
     * the new tree is also added to it.
     */
    public static FragmentVerifyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_verify, parent, attachToParent);
        // The root cast needs the layout's top element to be a ConstraintLayout, or a
        // ClassCastException is thrown; findChildViewById returns null for any id not found under
        // the root.
        return new FragmentVerifyBinding((ConstraintLayout) view,
                ViewBindings.findChildViewById(view, R.id.tv_phone),
                ViewBindings.findChildViewById(view, R.id.input_code),
                ViewBindings.findChildViewById(view, R.id.et_code),
                ViewBindings.findChildViewById(view, R.id.btn_verify),
                ViewBindings.findChildViewById(view, R.id.progress_circular),
                ViewBindings.findChildViewById(view, R.id.tv_resend));
    }
}
