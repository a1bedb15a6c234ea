/*
 * Gives dialog fragments a shared window setup and show path: onStart places and sizes the dialog
 * window from the hooks getGravity, getHeight and getDimAmount, and onViewCreated passes the
 * inflated view to initData so the subclass can wire it up.
 */
package com.calsavan.book.ui.booklib;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public abstract class BaseDialogFragment extends DialogFragment {

    @Override
    public void onStart() {
        super.onStart();
        // The window is set up in onStart because the dialog and its window exist by then; width
        // always fills the parent and height is wrap content unless a subclass overrides
        // getHeight.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = getGravity();
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = getHeight();
        window.setAttributes(wlp);
        window.setDimAmount(getDimAmount());
        // A transparent window background makes the layout's own background the one that shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    protected abstract int getGravity();

    public abstract int getLayout();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData(view);

    }

    public abstract void initData(View view);

    public void show(FragmentManager fm) {
        // Nothing is added when the fragment is already attached or the manager is destroyed; the
        // tag comes from the manager's hash, and commitAllowingStateLoss lets the add go through
        // even after state was saved.
        if (!isAdded() && !fm.isDestroyed()) {
            fm.beginTransaction()
                    .add(this, fm.hashCode()+"")
                    .commitAllowingStateLoss();
        }
    }



    protected float getDimAmount() {
        return 0;
    }

    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
