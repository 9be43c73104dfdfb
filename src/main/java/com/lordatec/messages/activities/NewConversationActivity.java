package com.lordatec.messages.activities;

public final class NewConversationActivity extends app.ui.BaseActivity {}
