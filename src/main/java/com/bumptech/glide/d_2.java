package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import common.KeywordStore;

import kotlin.jvm.functions.Function1;

import messaging.BackgroundExecutor;

/** The app's colour helpers: the stored theme colours and their use on windows and views. */
public final class d_2 {
    // Background colour, also used for the status bar.
    public static int r(Context context) {
        return KeywordStore.getConfig(context).getBackgroundColor();
    }

    // Primary colour.
    public static int s(Context context) {
        return KeywordStore.getConfig(context).getPrimaryColor();
    }

    // Text colour.
    public static int t(Context context) {
        return KeywordStore.getConfig(context).getTextColor();
    }

    // Gives every TextView under the group the stored text colour.
    public static void I(Context context, ViewGroup group) {
        int textColor = t(context);
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(textColor);
            } else if (child instanceof ViewGroup) {
                I(context, (ViewGroup) child);
            }
        }
    }

    // Status bar colour.
    public static void H(Window window, int color) {
        window.setStatusBarColor(color);
    }

    // Navigation bar colour.
    public static void G(Window window, int color) {
        window.setNavigationBarColor(color);
    }

    // Reads the stored settings off the UI thread and hands them to the callback there.
    public static void J(Activity activity, Function1 callback) {
        BackgroundExecutor.runInBackground(() -> callback.invoke(KeywordStore.getConfig(activity)));
    }

    // Whether the black-and-white theme is on: white text on black.
    public static boolean w(Context context) {
        return t(context) == -1 && r(context) == -16777216;
    }
}
