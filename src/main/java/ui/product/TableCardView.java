/*
 * Text view used as a table tile in one of two styles, chosen by kind when it is built. Kind 1
 * gives centered 24sp black text on a grey ripple background. Every other kind gives a fixed
 * square tile with the plain ripple and centered bold 30sp text.
 */
package ui.product;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.cyvelin.cashier.R;

public final class TableCardView extends AppCompatTextView {
    public static final int DEFAULT_KIND = 0;


    public TableCardView(Context context, int kind) {
        // Any kind other than 1 is folded to 0, so only two styles exist.
        this(context, null, 0, kind == 1 ? 1 : 0);
    }

    public TableCardView(Context context, AttributeSet set, int defStyleAttr, int kind) {
        super(context, set, defStyleAttr);
        if (kind != 1) {
            // Only the default style sets layout params, with a square size from one dimension
            // resource; the kind 1 style sets none.
            int size = (int) getResources().getDimension(R.dimen.table_card_size);
            setLayoutParams(new ViewGroup.LayoutParams(size, size));
            setBackground(ContextCompat.getDrawable(context, R.drawable.bg_ripple_16));
            setGravity(Gravity.CENTER);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f);
            setTypeface(getTypeface(), Typeface.BOLD);
            return;
        }
        setGravity(Gravity.CENTER);
        setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        // The one-argument setTextSize uses sp units, so this is 24sp.
        setTextSize(24f);
        setTextColor(ContextCompat.getColor(context, R.color.black));
        setBackground(ContextCompat.getDrawable(context, R.drawable.bg_ripple_16_grey));
    }
}
