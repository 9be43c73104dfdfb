/*
 * Binds a layout rooted at a FrameLayout. bind looks up thirteen child IDs in a fixed order; it
 * keeps twelve of them and only checks that ui_card exists. It then builds the binding with the
 * root stored twice. The first lookup that returns null ends the search and produces a
 * NullPointerException naming that ID's resource. Once the binding is built, it only exposes its
 * fields, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.lordatec.messages.R;
import androidx.viewbinding.ViewBinding;

public final class FrameGridBinding implements ViewBinding {

    /**
     * bind stores the same object here and in frame4.
     */
    public final FrameLayout rootFrame;

    public final FrameLayout frame1;

    public final FrameLayout frame2;

    public final FrameLayout frame3;

    public final TextView text1;

    public final TextView text2;

    public final TextView text3;

    /**
     * bind passes the root here too, so frame4 == rootFrame rather than a separate child.
     */
    public final FrameLayout frame4;

    public final RelativeLayout row;

    public final ImageView icon1;

    public final TextView text4;

    public final ImageView icon2;

    public final LinearLayout list;

    public final ImageView icon3;

    /**
     * Order matters: the five FrameLayout, four TextView and three ImageView parameters share
     * types, so a swapped argument still compiles.
     */
    public FrameGridBinding(
            FrameLayout rootFrame,
            FrameLayout frame1,
            FrameLayout frame2,
            FrameLayout frame3,
            TextView text1,
            TextView text2,
            TextView text3,
            FrameLayout frame4,
            RelativeLayout row,
            ImageView icon1,
            TextView text4,
            ImageView icon2,
            LinearLayout list,
            ImageView icon3) {
        this.rootFrame = rootFrame;
        this.frame1 = frame1;
        this.frame2 = frame2;
        this.frame3 = frame3;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.frame4 = frame4;
        this.row = row;
        this.icon1 = icon1;
        this.text4 = text4;
        this.icon2 = icon2;
        this.list = list;
        this.icon3 = icon3;
    }

    /**
     * view must be the layout's root; findChildViewById returns null for an ID it cannot find, and
     * that null drives the nested checks.
     */
    public static FrameGridBinding bind(View view) {
        // id always holds the ID of the lookup in progress, so when a lookup fails the exception
        // below names exactly that one.
        int id = R.id.theme_1;
        // If a view is found under this ID but has another type, the cast throws
        // ClassCastException instead of the missing-view error.
        FrameLayout theme1 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.theme_1);
        if (theme1 != null) {
            id = R.id.theme_2;
            FrameLayout theme2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.theme_2);
            if (theme2 != null) {
                id = R.id.theme_3;
                FrameLayout theme3 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.theme_3);
                if (theme3 != null) {
                    id = R.id.title1;
                    TextView title1 = (TextView) ViewBindings.findChildViewById(view, R.id.title1);
                    if (title1 != null) {
                        id = R.id.title2;
                        TextView title2 = (TextView) ViewBindings.findChildViewById(view, R.id.title2);
                        if (title2 != null) {
                            id = R.id.title3;
                            TextView title3 = (TextView) ViewBindings.findChildViewById(view, R.id.title3);
                            if (title3 != null) {
                                // The root is cast only after the six theme and title lookups
                                // succeed. A missing child among them is therefore reported before
                                // a wrong root type, which would throw ClassCastException.
                                FrameLayout rootFrame = (FrameLayout) view;
                                id = R.id.topPanel;
                                RelativeLayout topPanel = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.topPanel);
                                if (topPanel != null) {
                                    id = R.id.topRadio;
                                    ImageView topRadio = (ImageView) ViewBindings.findChildViewById(view, R.id.topRadio);
                                    if (topRadio != null) {
                                        id = R.id.topTitle;
                                        TextView topTitle = (TextView) ViewBindings.findChildViewById(view, R.id.topTitle);
                                        if (topTitle != null) {
                                            id = R.id.topDropdown;
                                            ImageView topDropdown = (ImageView) ViewBindings.findChildViewById(view, R.id.topDropdown);
                                            if (topDropdown != null) {
                                                id = R.id.ui_card;
                                                // ui_card must exist for binding to succeed, but its
                                                // view is not kept in any field.
                                                if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.ui_card) != null) {
                                                    id = R.id.ui_preview;
                                                    LinearLayout uiPreview = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ui_preview);
                                                    if (uiPreview != null) {
                                                        id = R.id.ui_selector;
                                                        ImageView uiSelector = (ImageView) ViewBindings.findChildViewById(view, R.id.ui_selector);
                                                        if (uiSelector != null) {
                                                            // Arguments follow the constructor order, with
                                                            // rootFrame filling both the first slot and the
                                                            // frame4 slot.
                                                            return new FrameGridBinding(
                                                                    rootFrame,
                                                                    theme1,
                                                                    theme2,
                                                                    theme3,
                                                                    title1,
                                                                    title2,
                                                                    title3,
                                                                    rootFrame,
                                                                    topPanel,
                                                                    topRadio,
                                                                    topTitle,
                                                                    topDropdown,
                                                                    uiPreview,
                                                                    uiSelector);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. For example, if theme_1 and theme_2 are found but
        // theme_3 is not, id is R.id.theme_3, so the message is the prefix followed by that ID's
        // full resource name. getResourceName throws Resources.NotFoundException for an unknown
        // ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        // Returns the view that was passed to bind.
        return rootFrame;
    }
}
