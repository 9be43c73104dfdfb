package app.ui;

import android.database.Cursor;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import common.KeywordStore;

/**
 * The files picked from the settings tab. Kind 0 writes the SMS messages as a JSON list to the
 * created file, kind 1 reads such a list and opens the import sheet for it.
 */
public final class SettingsResultCallback implements ActivityResultCallback<Uri> {
    public final SettingsFragment fragment;
    public final int kind;

    public SettingsResultCallback(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Uri uri) {
        if (uri == null) {
            return;
        }
        SettingsFragment fragment = this.fragment;
        try {
            if (kind == 0) {
                boolean exportSms = fragment.getConfig().prefs.getBoolean("export_sms", true);
                List<Map<String, Object>> messages = new ArrayList<>();
                String[] columns = {"address", "body", "date", "type", "read"};
                Cursor cursor = exportSms ? fragment.requireContext().getContentResolver().query(Uri.parse("content://sms"), columns, null, null, "date ASC") : null;
                if (cursor != null) {
                    try {
                        while (cursor.moveToNext()) {
                            Map<String, Object> message = new LinkedHashMap<>();
                            message.put("address", cursor.getString(0));
                            message.put("body", cursor.getString(1));
                            message.put("date", cursor.getLong(2));
                            message.put("type", cursor.getInt(3));
                            message.put("read", cursor.getInt(4));
                            messages.add(message);
                        }
                    } finally {
                        cursor.close();
                    }
                }
                try (OutputStream out = fragment.requireContext().getContentResolver().openOutputStream(uri)) {
                    out.write(new Gson().toJson(messages).getBytes(StandardCharsets.UTF_8));
                }
            } else {
                List<Map<String, Object>> messages;
                try (Reader reader = new InputStreamReader(fragment.requireContext().getContentResolver().openInputStream(uri), StandardCharsets.UTF_8)) {
                    messages = new Gson().fromJson(reader, new TypeToken<List<Map<String, Object>>>() {}.getType());
                }
                new SettingsChangeHandler(fragment, 4).invoke(messages != null ? messages : new ArrayList<>());
            }
        } catch (Exception e) {
            KeywordStore.showError(fragment.requireContext(), e);
        }
    }
}
