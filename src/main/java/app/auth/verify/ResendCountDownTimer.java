/*
 * Drives the verify screen's resend label for one minute. Each tick writes the send_after string
 * and then the remaining time formatted by DateFormatter. When the count ends, the label shows the
 * resend_code string and becomes fully opaque and enabled again. Both callbacks read the
 * fragment's binding afresh, so it must still be non-null whenever a callback runs, or
 * checkNotNull throws.
 */
package app.auth.verify;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.ui.auth.verify.VerifyFragment;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.FragmentVerifyBinding;

import app.util.DateFormatter;

public final class ResendCountDownTimer extends CountDownTimer {

    public final VerifyFragment fragment;

    public ResendCountDownTimer(VerifyFragment fragment) {
        // Sixty seconds in total, with a tick requested every 1000 ms.
        super(60000, 1000);
        this.fragment = fragment;
    }

    @Override
    public final void onFinish() {
        ViewBinding binding = this.fragment.binding;
        Intrinsics.checkNotNull(binding);
        TextView v = ((FragmentVerifyBinding) binding).tvResend;
        v.setText(this.fragment.getString(R.string.resend_code));

        ViewBinding resendBinding = this.fragment.binding;
        Intrinsics.checkNotNull(resendBinding);
        View tvResend = ((FragmentVerifyBinding) resendBinding).tvResend;
        Intrinsics.checkNotNullExpressionValue(tvResend, "binding.tvResend");
        tvResend.setAlpha(1.0f);
        tvResend.setEnabled(true);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        ViewBinding binding = this.fragment.binding;
        Intrinsics.checkNotNull(binding);
        TextView v = ((FragmentVerifyBinding) binding).tvResend;
        String s = this.fragment.getString(R.string.send_after);
        // Reuses DateFormatter's shared Date rather than allocating one per tick; its time is
        // overwritten with the remaining milliseconds before formatting.
        DateFormatter.currentDate.setTime(millisUntilFinished);
        String formatted = DateFormatter.timeFormat.format(DateFormatter.currentDate);
        Intrinsics.checkNotNullExpressionValue(formatted, "sdf.format(date)");
        v.setText(s + " " + formatted);
    }
}
