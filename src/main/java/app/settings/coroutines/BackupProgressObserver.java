package app.settings.coroutines;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.cyvelin.cashier.databinding.FragmentSettingsBinding;
import com.cyvelin.cashier.ui.settings.SettingsFragment;

/**
 * Follows the online backup work request: the spinner shows while the upload is queued or
 * running. The observer is tied to the activity, so it may outlive the settings view; without a
 * view it does nothing.
 */
public final class BackupProgressObserver implements Observer<WorkInfo> {

    public final SettingsFragment fragment;

    public BackupProgressObserver(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(WorkInfo workInfo) {
        FragmentSettingsBinding binding = (FragmentSettingsBinding) fragment.binding;
        // No request has been enqueued yet, or the view is gone.
        if (workInfo == null || binding == null) {
            return;
        }
        // Queued, blocked or running: the spinner shows until the upload has finished either way.
        binding.progressCircular.setVisibility(workInfo.getState().isFinished() ? View.GONE : View.VISIBLE);
    }
}
