package com.lordatec.messages.activities;

import android.os.Bundle;

import app.blocklist.ActivityBindingFactory;
import app.ui.BaseActivity;
import app.ui.binding.MainBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/** The message search screen: a search bar over the conversations and the search results. */
public final class MainActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public final Object bindingLazy;
    public String lastSearchedText = "";

    public MainActivity() {
        this.bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityBindingFactory(this, 4));
    }

    public final MainBinding getBinding() {
        return (MainBinding) ((Lazy) bindingLazy).getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
    }

    // Keeps the searched text; the same text is taken again only when forced. Empty text shows the
    // conversations instead of the results.
    public final void searchTextChanged(String text, boolean force) {
        if (!force && text.equals(this.lastSearchedText)) {
            return;
        }
        this.lastSearchedText = text;
        boolean searching = text.length() > 0;
        com.bumptech.glide.c_2.e(getBinding().searchResultsList, searching);
        com.bumptech.glide.c_2.e(getBinding().listView, !searching);
    }
}
