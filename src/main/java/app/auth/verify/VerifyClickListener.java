/*
 * Click handler that checks the clicked view is non-null and passes it to UiUtils.hideKeyboard,
 * doing nothing else.
 */
package app.auth.verify;

import android.view.View;

import app.view.helpers.UiUtils;

import kotlin.jvm.internal.Intrinsics;

public final class VerifyClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        UiUtils.hideKeyboard(it);
    }
}
