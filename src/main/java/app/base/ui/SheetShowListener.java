package app.base.ui;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Attached by BaseBottomSheetFragment when a sheet sets showListenerEnabled (sheets with text
 * fields): once shown, the sheet opens fully and skips the half-open state, so the fields are not
 * hidden under the keyboard.
 */
public final class SheetShowListener implements DialogInterface.OnShowListener {
    public final BaseBottomSheetFragment<?> sheet;

    public SheetShowListener(BaseBottomSheetFragment<?> sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
        View bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet == null) {
            return;
        }
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setSkipCollapsed(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
