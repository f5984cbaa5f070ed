package com.obtetia.selfservice.app.ui.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Shows one dialog at a time in the activity's FragmentManager, under a tag. After the activity
 * is re-created the dialog restored by the FragmentManager is found again.
 */
public class DialogsManager {

    private final FragmentManager fragmentManager;

    /** The dialog last shown here, from show() (still pending) until it is detached. */
    @Nullable
    private DialogFragment currentlyShownDialog;

    public DialogsManager(@NonNull FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        fragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDetached(@NonNull FragmentManager fm, @NonNull Fragment f) {
                if (f == currentlyShownDialog) {
                    currentlyShownDialog = null;
                }
            }
        }, false);
    }

    /** Dismisses the dialog shown before, if any, then shows this one under the tag. */
    public void showDialog(@NonNull DialogFragment dialog, @Nullable String tag) {
        dismissCurrentlyShownDialog();
        dialog.show(fragmentManager, tag);
        currentlyShownDialog = dialog;
    }

    /** The dialog shown here, else the last dialog the FragmentManager holds (e.g. restored). */
    @Nullable
    public DialogFragment getCurrentlyShownDialog() {
        if (currentlyShownDialog != null) {
            return currentlyShownDialog;
        }
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof DialogFragment) {
                return (DialogFragment) fragments.get(i);
            }
        }
        return null;
    }

    public boolean isDialogCurrentlyShown(@NonNull String tag) {
        DialogFragment dialog = getCurrentlyShownDialog();
        return dialog != null && tag.equals(dialog.getTag());
    }

    public void dismissCurrentlyShownDialog() {
        DialogFragment dialog = getCurrentlyShownDialog();
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
        currentlyShownDialog = null;
    }
}
