package settings;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.cyvelin.cashier.ui.settings.TablesCountSheet;

/**
 * The keyboard's done action on the tables count field saves the count, the same as the sheet's
 * button; other actions are left to the field.
 */
public final class CountEditorActionListener implements TextView.OnEditorActionListener {

    public final TablesCountSheet sheet;

    public CountEditorActionListener(TablesCountSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            sheet.saveCount();
            return true;
        }
        return false;
    }
}
