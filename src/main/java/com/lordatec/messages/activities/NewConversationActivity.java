package com.lordatec.messages.activities;

public final class NewConversationActivity extends app.ui.BaseActivity {
    // The phone's contacts, once loaded.
    public java.util.ArrayList contacts = new java.util.ArrayList();
}
