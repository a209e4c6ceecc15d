/*
 * Navigation directions for the action R.id.action_registerFragment_to_verifyFragment, carrying
 * one phone string. The action id is fixed in the constructor. getArguments packs the phone under
 * the key "phone" in a fresh Bundle on each call, and equality and hashing depend only on the
 * phone.
 */
package app.cashier.callbacks;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import com.cyvelin.cashier.R;

import androidx.navigation.NavDirections;

public final class RegisterToVerifyDirections implements NavDirections {

    public final String phone;

    public final int actionId;

    /**
     * Every instance gets the same action id, so the only thing that varies between instances is
     * the phone.
     */
    public RegisterToVerifyDirections(String registerToVerifyArgsPhone) {
        this.phone = registerToVerifyArgsPhone;
        this.actionId = R.id.action_registerFragment_to_verifyFragment;
    }

    @Override
    public final String toString() {
        return "ActionRegisterFragmentToVerifyFragment(phone=" + this.phone + ')';
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle registerToVerifyArgsGetArgumentsBundle = new Bundle();
        registerToVerifyArgsGetArgumentsBundle.putString("phone", this.phone);
        return registerToVerifyArgsGetArgumentsBundle;
    }

    @Override
    public final boolean equals(Object other) {
        // actionId is the same constant for every instance, so comparing the phone alone decides
        // equality: two directions with equal phone strings are equal.
        if (this == other) return true;
        if (!(other instanceof RegisterToVerifyDirections)) return false;
        RegisterToVerifyDirections verifyFragment = (RegisterToVerifyDirections) other;
        if (!Intrinsics.areEqual(this.phone, verifyFragment.phone)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.phone.hashCode();
    }
}
