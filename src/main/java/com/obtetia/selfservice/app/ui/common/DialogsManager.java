package com.obtetia.selfservice.app.ui.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Shows one dialog at a time in the activity's FragmentManager, by tag. After the activity is
 * re-created the dialog restored by the FragmentManager is found again.
 */
public class DialogsManager {

    private final FragmentManager fragmentManager;

    @Nullable
    private DialogFragment currentlyShownDialog;

    public DialogsManager(@NonNull FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** Dismisses the dialog shown before, if any, then shows this one under the tag. */
    public void showDialog(@NonNull DialogFragment dialog, @Nullable String tag) {
        dismissCurrentlyShownDialog();
        dialog.show(fragmentManager, tag);
        currentlyShownDialog = dialog;
    }

    @Nullable
    public DialogFragment getCurrentlyShownDialog() {
        if (currentlyShownDialog != null) {
            return currentlyShownDialog;
        }
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof DialogFragment) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }

    public boolean isDialogCurrentlyShown(@NonNull String tag) {
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        return fragment instanceof DialogFragment && fragment == getCurrentlyShownDialog();
    }

    public void dismissCurrentlyShownDialog() {
        DialogFragment dialog = getCurrentlyShownDialog();
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
        currentlyShownDialog = null;
    }
}
