/*
 * Dialog button handler that only dismisses the dialog; the clicked button index is not used, so
 * whichever button it is set on just closes the dialog.
 */
package app.edit.ui;

import android.content.DialogInterface;

import com.cyvelin.cashier.ui.edit.EditFragment;

public final class DismissOnClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int requestCode = EditFragment.defaultRequestCode;
        dialogInterface.dismiss();
    }
}
