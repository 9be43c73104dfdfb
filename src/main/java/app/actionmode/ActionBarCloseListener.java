/*
 * Animation listener that, when the view is an ActionBarContextView, calls the view's static a
 * when an animation starts. If the animation ends without being canceled, it sets the view's t
 * field to null and passes savedVisibility to the static b. The canceled flag links the three
 * callbacks: start clears it, cancel sets it and end reads it, so a canceled run skips the end
 * step.
 */
package app.actionmode;

import animation.ActionModeListener;

import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import com.lordatec.commons.views.MyFloatingActionButton;

public final class ActionBarCloseListener implements ActionModeListener {
    public final View view;
    public boolean canceled = false;
    /**
     * Passed to b at the end of an uncanceled run; it stays VISIBLE unless a caller changes it.
     */
    public int savedVisibility = View.VISIBLE;

    public ActionBarCloseListener(
            MyFloatingActionButton myFloatingActionButton) {
        this.view = myFloatingActionButton;
    }

    public ActionBarCloseListener(
            ActionBarContextView actionBarContextView) {
        this.view = actionBarContextView;
        this.canceled = false;
    }

    @Override
    public void onAnimationEnd() {
        // Only the context view has a hide to finish; the button's listener has nothing to restore.
        if (!canceled && view instanceof ActionBarContextView) {
            ((ActionBarContextView) view).t = null;
            ActionBarContextView.b(
                    ((ActionBarContextView) view),
                    savedVisibility);
        }
    }

    @Override
    public void onAnimationCancel() {
        this.canceled = true;
    }

    @Override
    public void onAnimationStart() {
        if (view instanceof ActionBarContextView) {
            ActionBarContextView.a(
                    ((ActionBarContextView) view));
        }
        this.canceled = false;
    }
};
