package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Asks before leaving the app. Exit runs the listener's exit action; Cancel only closes the dialog.
 */
public class ExitDialogFragment extends DialogFragment {
    public interface OnExitListener {
        /**
         * Closes every activity of the app.
         */
        default void onExit(Activity activity) {
            activity.finishAffinity();
        }
    }

    public final OnExitListener listener;

    public ExitDialogFragment(OnExitListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setMessage("Do you want to exit?")
                .setPositiveButton("Exit", (dialog, which) -> listener.onExit(requireActivity()))
                .setNegativeButton("Cancel", null)
                .create();
    }
}
