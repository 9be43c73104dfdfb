package com.lordatec.messages.activities;

public final class ThreadActivity extends app.ui.BaseActivity {}
