/*
 * Builds an AlertDialog on demand from the VersionInfo and Callback that newInstance sets, and
 * passes each button press on to the callback. The two fields are set only in newInstance, so the
 * dialog must be created through it.
 */
package gameplay.casinomobile.controls;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.VersionInfo;

/** Offers the newer version; it can only be left through one of its two buttons. */
public class UpgradeDialog extends DialogFragment {
    /**
     * Receives each button press together with the dialog and the button id from the AlertDialog.
     * The AlertDialog closes itself after either press, and the callback decides what happens
     * next.
     */
    public interface Callback {
        void upgrade(DialogInterface dialog, int id);

        void cancel(DialogInterface dialog, int id);
    }

    private VersionInfo versionInfo;
    private Callback callback;

    public static UpgradeDialog newInstance(VersionInfo versionInfo, Callback callback) {
        UpgradeDialog dialog = new UpgradeDialog();
        dialog.versionInfo = versionInfo;
        dialog.callback = callback;
        // Set on the fragment, which applies it to the dialog it shows.
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A null versionName is formatted as an empty string rather than as the word null.
        String message = getString(R.string.upgrade_message, versionInfo.versionName == null ? "" : versionInfo.versionName);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.upgrade_title)
                .setMessage(message)
                .setPositiveButton(R.string.upgrade, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        callback.upgrade(dialog, id);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        callback.cancel(dialog, id);
                    }
                })
                .create();
    }
}
