package app.blocklist;

import com.lordatec.messages.R;
import com.lordatec.messages.activities.ManageBlockedKeywordsActivity;

import common.KeywordStore;

import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 12: writes the blocked keywords to the stream, one a line, and tells how it went. */
public final class BlocklistTask implements Function0<Object> {
    public final ManageBlockedKeywordsActivity activity;
    public final int kind;
    public final OutputStream stream;

    public BlocklistTask(ManageBlockedKeywordsActivity activity, int kind, OutputStream stream) {
        this.activity = activity;
        this.kind = kind;
        this.stream = stream;
    }

    @Override
    public Object invoke() {
        boolean written = false;
        try (BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream, StandardCharsets.UTF_8))) {
            for (String keyword : KeywordStore.getConfig(activity).getBlockedKeywords()) {
                writer.write(keyword);
                writer.newLine();
            }
            written = true;
        } catch (Exception e) {
            // told as a failed export below
        }
        int messageId = written ? R.string.exporting_successful : R.string.exporting_failed;
        activity.runOnUiThread(() -> KeywordStore.showToast(activity, messageId, 0));
        return Unit.INSTANCE;
    }
}
