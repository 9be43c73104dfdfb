/*
 * Row setup callback for a keyword list: when a holder is bound, it writes the captured keyword
 * into the row's title view.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import com.lordatec.messages.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Kind 1: fills a blocked-keyword row with its keyword. */
public final class KeywordActionListener implements Function2<View, Integer, Unit> {
    public final BaseSelectableAdapter adapter;
    public final String keyword;
    public final int position;
    public final int kind;

    public KeywordActionListener(BaseSelectableAdapter adapter, String keyword, int position, int kind) {
        this.adapter = adapter;
        this.keyword = keyword;
        this.position = position;
        this.kind = kind;
    }

    /**
     * The row must contain a TextView with id keyword_title, or the lookup or the cast fails.
     */
    @Override
    public Unit invoke(View itemView, Integer layoutPosition) {
        ((TextView) itemView.findViewById(R.id.keyword_title)).setText(keyword);
        return Unit.INSTANCE;
    }
}
