/*
 * Wraps a two-button AlertDialog in a DialogFragment and leaves what watching an ad unlocks to the
 * listener passed in. Watch calls that listener; Cancel has no listener and only dismisses.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Offers to unlock the wallpaper by watching an ad; Watch calls the listener.
 */
public class RewardDialog extends DialogFragment {
    public interface OnWatchListener {
        void OnWatchClicked();
    }

    public final OnWatchListener listener;

    public RewardDialog(OnWatchListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireActivity throws when the fragment is not attached, so the dialog is only built
        // while it is.
        return new AlertDialog.Builder(requireActivity())
                .setTitle("Unlock Wallpaper")
                .setMessage("Watch a short video ad to unlock this wallpaper.")
                .setPositiveButton("Watch", (dialog, which) -> listener.OnWatchClicked())
                .setNegativeButton("Cancel", null)
                .create();
    }
}
