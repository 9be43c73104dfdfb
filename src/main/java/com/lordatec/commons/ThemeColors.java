/*
 * Reads the theme colours from the app's stored config on every call, with nothing cached, and
 * applies them to windows and view trees. isBlackAndWhite and applyTextColor build on the getters,
 * so a changed setting shows up on the next call.
 */
package com.lordatec.commons;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import common.ContextExtensions;

import kotlin.jvm.functions.Function1;

import messaging.BackgroundExecutor;

/** The app's colour helpers: the stored theme colours and their use on windows and views. */
public final class ThemeColors {
    // Background colour, also used for the status bar.
    public static int getBackgroundColor(Context context) {
        return ContextExtensions.getConfig(context).getBackgroundColor();
    }

    // Primary colour.
    public static int getPrimaryColor(Context context) {
        return ContextExtensions.getConfig(context).getPrimaryColor();
    }

    // Text colour.
    public static int getTextColor(Context context) {
        return ContextExtensions.getConfig(context).getTextColor();
    }

    // Gives every TextView under the group the stored text colour.
    public static void applyTextColor(Context context, ViewGroup group) {
        // Read again on each recursive call, once per nested group.
        int textColor = getTextColor(context);
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Subclasses of TextView such as Button and EditText match here too. A match is not
            // searched any further, while any other ViewGroup is walked depth-first.
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(textColor);
            } else if (child instanceof ViewGroup) {
                applyTextColor(context, (ViewGroup) child);
            }
        }
    }

    // Status bar colour.
    public static void setStatusBarColor(Window window, int color) {
        window.setStatusBarColor(color);
    }

    // Navigation bar colour.
    public static void setNavigationBarColor(Window window, int color) {
        window.setNavigationBarColor(color);
    }

    // Reads the stored settings off the UI thread and hands them to the callback there.
    public static void loadConfig(Activity activity, Function1 callback) {
        // The callback is invoked inside the background task itself, on whatever thread
        // BackgroundExecutor.runInBackground uses for it.
        BackgroundExecutor.runInBackground(() -> callback.invoke(ContextExtensions.getConfig(activity)));
    }

    // Whether the black-and-white theme is on: white text on black.
    public static boolean isBlackAndWhite(Context context) {
        // Exact match only: Color.WHITE is 0xFFFFFFFF and Color.BLACK is 0xFF000000, so an
        // off-white text or a translucent black background gives false.
        return getTextColor(context) == Color.WHITE && getBackgroundColor(context) == Color.BLACK;
    }
}
