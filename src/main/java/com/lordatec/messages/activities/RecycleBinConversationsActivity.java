package com.lordatec.messages.activities;

import app.ui.BaseActivity;

public final class RecycleBinConversationsActivity extends BaseActivity {
}
