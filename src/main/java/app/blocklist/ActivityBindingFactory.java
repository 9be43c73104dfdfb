/*
 * Builds one view-binding object per call: invoke() inflates the layout that kind selects through
 * the activity's LayoutInflater, looks up that screen's required child views by resource id in a
 * fixed order, and passes the found views to the matching binding constructor. Each of the
 * thirteen branches, cases 0 to 11 and the default, follows the same chain: set id, look up, test
 * for null, go one level deeper. When any lookup returns null, control falls through to a throw
 * that names the id set last, so only the first missing view in order is reported. The two private
 * helpers bind sub-layouts nested inside kind 10's tree, and only that branch calls them. Beyond
 * its two final fields the factory holds no state and caches nothing, so each call inflates a
 * fresh tree and returns a new binding.
 */
package app.blocklist;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;
import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.reddit.indicatorfastscroll.FastScrollerView;
import com.lordatec.commons.views.MyAutoCompleteTextView;
import com.lordatec.commons.views.MyEditText;
import com.lordatec.commons.views.MyFloatingActionButton;
import com.lordatec.commons.views.MyMaterialSwitch;
import com.lordatec.commons.views.MyRecyclerView;
import com.lordatec.commons.views.MySearchMenu;
import com.lordatec.commons.views.MyTextView;

import eightbitlab.com.blurview.BlurView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.ConversationDetailsBinding;
import app.ui.binding.CustomizationBinding;
import app.ui.binding.DetailBinding;
import app.ui.binding.MainBinding;
import app.ui.binding.MainSettingsBinding;
import app.ui.binding.ManageBlockedKeywordsBinding;
import app.ui.binding.NewConversationBinding;
import app.ui.binding.PagerBinding;
import app.ui.binding.PrivacyPolicyBinding;
import app.ui.binding.ScrollRadioBinding;
import app.ui.binding.ThreadBinding;
import app.ui.binding.ThreadCustomizationBinding;
import app.ui.binding.ThreadOptionsBinding;
import app.ui.binding.ToolbarListBinding;
import app.ui.binding.VCardViewerBinding;

/**
 * Inflates the view binding of an activity; {@code kind} selects the activity and its layout.
 */
public final class ActivityBindingFactory implements Function0 {
    /**
     * Selects the branch taken in invoke(). The values 0 to 11 each name one activity class, and any
     * other value falls to the default branch. kind is final, so one factory always builds the
     * same binding type.
     */
    public final int kind;
    /**
     * The activity chosen by kind; only its LayoutInflater is used.
     */
    public final AppCompatActivity activity;

    /**
     * Neither argument is checked here. A null activity fails with NullPointerException at
     * getLayoutInflater when invoke() runs.
     */
    public ActivityBindingFactory(AppCompatActivity activity, int kind) {
        // Both assignments are plain stores, and nothing reassigns them afterwards. invoke()
        // therefore walks the same branch against the same activity's inflater on every call, and
        // one call can differ from another only through what the layout resources contain.
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Binds a sub-layout rooted at a view the caller has already found, rather than inflating
     * anything itself; kind 10 passes in a root it located inside its own tree. Exactly two
     * children are required, logo first and title second, and the result carries the root and both
     * children. Like every branch of invoke(), it reports a missing child by throwing instead of
     * returning null, so a caller never receives a partly filled binding.
     */
    private final ScrollRadioBinding bindScrollRadio(View root) {
        // Before each lookup, id is set to the id that lookup is about to search for, so when the
        // chain drops out early the throw at the end names exactly that lookup. Worked case: the
        // view at 2131297240 is found, id becomes 2131297241, that lookup returns null, the inner
        // if is skipped, and the error message is built from 2131297241.
        int id = 2131297240;
        // ViewBindings.findChildViewById searches each child of root and that child's subtree, not
        // root itself, and returns the first match in child order; it returns null when root is
        // not a ViewGroup. The result is generic, so assigning it to AppCompatImageView inserts a
        // cast: a view of another class under this id throws ClassCastException on this assignment
        // instead of yielding null.
        AppCompatImageView viewDynamicLogo = ViewBindings.findChildViewById(root, 2131297240);
        if (viewDynamicLogo != null) {
            id = 2131297241;
            AppCompatTextView scrollRadioTitle = ViewBindings.findChildViewById(root, 2131297241);
            if (scrollRadioTitle != null) {
                // The root cast runs only after both children have been found, so a root of
                // another class surfaces as ClassCastException and never as the missing-view
                // message below.
                ConstraintLayout scrollRadioTopBar = (ConstraintLayout) root;
                return new ScrollRadioBinding(scrollRadioTopBar, viewDynamicLogo, scrollRadioTitle, 4);
            }
        }
        // Reached only after a null lookup. getResourceName turns the numeric id into its full
        // "package:type/entry" name for the message. If the id is unknown to root's Resources, it
        // throws Resources.NotFoundException instead, and that exception replaces the intended
        // message.
        String missingId = root.getResources().getResourceName(id);
        // The exception leaves this helper uncaught, and because invoke() does not catch it
        // either, it also propagates out of invoke(); the partly inspected root is simply dropped.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Binds the options sub-layout that kind 10 finds inside its details layout. Its 24 lookups
     * come in eight groups of three: a LinearLayout, then a view whose presence alone is required,
     * then an AppCompatTextView. The sixteen typed views, with root cast to ConstraintLayout in
     * front, become the seventeen ThreadOptionsBinding arguments in the order they were found.
     * Adding or removing a group means editing both the nested chain and that argument list.
     */
    private final ThreadOptionsBinding bindThreadOptions(View root) {
        // Worked case for the shared failure path: if the first five lookups succeed and the one
        // for 2131296513 returns null, id already holds 2131296513, every later if is skipped, and
        // the message names that view, even when later ids in the chain are missing too.
        int id = 2131296508;
        LinearLayout optionsItem1 = ViewBindings.findChildViewById(root, 2131296508);
        if (optionsItem1 != null) {
            id = 2131296509;
            // The middle view of each group is tested against null and nothing more, yet that test
            // still makes it mandatory. A layout without it fails here with this id, even though
            // it is not among the binding's arguments. Because no typed variable receives it, any
            // View subclass satisfies the check.
            if (ViewBindings.findChildViewById(root, 2131296509) != null) {
                id = 2131296510;
                AppCompatTextView viewMessageBackground = ViewBindings.findChildViewById(root, 2131296510);
                if (viewMessageBackground != null) {
                    id = 2131296511;
                    LinearLayout optionsItem2 = ViewBindings.findChildViewById(root, 2131296511);
                    if (optionsItem2 != null) {
                        id = 2131296512;
                        if (ViewBindings.findChildViewById(root, 2131296512) != null) {
                            id = 2131296513;
                            AppCompatTextView optionsItem2TextView = ViewBindings.findChildViewById(root, 2131296513);
                            if (optionsItem2TextView != null) {
                                id = 2131297118;
                                LinearLayout optionsItem3 = ViewBindings.findChildViewById(root, 2131297118);
                                if (optionsItem3 != null) {
                                    id = 2131297119;
                                    if (ViewBindings.findChildViewById(root, 2131297119) != null) {
                                        id = 2131297120;
                                        AppCompatTextView viewAudioBackground = ViewBindings.findChildViewById(root, 2131297120);
                                        if (viewAudioBackground != null) {
                                            id = 2131297121;
                                            LinearLayout optionsItem3_1 = ViewBindings.findChildViewById(root, 2131297121);
                                            if (optionsItem3_1 != null) {
                                                id = 2131297122;
                                                if (ViewBindings.findChildViewById(root, 2131297122) != null) {
                                                id = 2131297123;
                                                AppCompatTextView optionsItem3_1_TextView = ViewBindings.findChildViewById(root, 2131297123);
                                                if (optionsItem3_1_TextView != null) {
                                                id = 2131297205;
                                                LinearLayout optionsItem4 = ViewBindings.findChildViewById(root, 2131297205);
                                                if (optionsItem4 != null) {
                                                id = 2131297206;
                                                if (ViewBindings.findChildViewById(root, 2131297206) != null) {
                                                id = 2131297207;
                                                AppCompatTextView optionsItem4TextView = ViewBindings.findChildViewById(root, 2131297207);
                                                if (optionsItem4TextView != null) {
                                                id = 2131297208;
                                                LinearLayout optionsItem5 = ViewBindings.findChildViewById(root, 2131297208);
                                                if (optionsItem5 != null) {
                                                id = 2131297209;
                                                if (ViewBindings.findChildViewById(root, 2131297209) != null) {
                                                id = 2131297210;
                                                AppCompatTextView optionsItem5TextView = ViewBindings.findChildViewById(root, 2131297210);
                                                if (optionsItem5TextView != null) {
                                                id = 2131297260;
                                                LinearLayout optionsItem6 = ViewBindings.findChildViewById(root, 2131297260);
                                                if (optionsItem6 != null) {
                                                id = 2131297261;
                                                if (ViewBindings.findChildViewById(root, 2131297261) != null) {
                                                id = 2131297262;
                                                AppCompatTextView optionsItem6TextView = ViewBindings.findChildViewById(root, 2131297262);
                                                if (optionsItem6TextView != null) {
                                                id = 2131297508;
                                                LinearLayout optionsItem7 = ViewBindings.findChildViewById(root, 2131297508);
                                                if (optionsItem7 != null) {
                                                id = 2131297509;
                                                if (ViewBindings.findChildViewById(root, 2131297509) != null) {
                                                id = 2131297510;
                                                AppCompatTextView optionsItem7TextView = ViewBindings.findChildViewById(root, 2131297510);
                                                if (optionsItem7TextView != null) {
                                                ConstraintLayout optionsContainer = (ConstraintLayout) root;
                                                // The arguments follow lookup order, with the root
                                                // first. They are positional, so swapping two of the
                                                // same type, such as two LinearLayouts or two
                                                // AppCompatTextViews, still compiles but hands the
                                                // constructor the wrong view; after reordering
                                                // lookups, check this call against the constructor's
                                                // parameter order.
                                                return new ThreadOptionsBinding(optionsContainer, optionsItem1, viewMessageBackground, optionsItem2, optionsItem2TextView, optionsItem3, viewAudioBackground, optionsItem3_1, optionsItem3_1_TextView, optionsItem4, optionsItem4TextView, optionsItem5, optionsItem5TextView, optionsItem6, optionsItem6TextView, optionsItem7, optionsItem7TextView);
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
        // All 24 checks fall through to this point. The ifs have no else branches, so once one
        // lookup fails no later lookup runs; a second missing view stays unreported until the
        // first one is restored and the bind is tried again.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Builds and returns one binding per call. The declared type is Object, so the concrete class
     * depends on kind alone, and kinds 2 and 8 both return ToolbarListBinding built from two
     * different layouts. No result is remembered, so two calls inflate two separate view trees.
     * Each branch either returns a fully populated binding or throws; none returns null.
     */
    @Override
    public final Object invoke() {
        // The branches are independent blocks, each declaring its own layoutInflater, root and id,
        // so the repeated local names never clash. Every branch ends in a return or a throw, so
        // none can fall through into the next case.
        switch (this.kind) {
            case 0: {
                // Using the activity's own inflater means the views are created with the
                // activity's context, so theme attributes referenced by the layouts resolve
                // against that activity's theme.
                LayoutInflater layoutInflater = this.activity.getLayoutInflater();
                // Checks the platform call's result before it is used. A null inflater fails right
                // here, with "getLayoutInflater(...)" in the message, rather than later at
                // inflate. Every branch repeats the same guard before it inflates.
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
                // With a null parent and attachToRoot false, inflate returns the layout's root
                // detached from any hierarchy, and layout attributes on that root are not turned
                // into LayoutParams here. The whole tree is built before any lookup runs, so a
                // bind that later fails has already inflated every view in the layout.
                View root = layoutInflater.inflate(2131492893, null, false);
                // Kind 0's layout needs a single descendant, a ViewPager2. When it is found, the
                // binding consists of nothing but the root and that pager.
                ViewPager2 viewPager = ViewBindings.findChildViewById(root, 2131297629);
                if (viewPager != null) {
                    // The cast to ConstraintLayout happens only on the success path. A wrong root
                    // class shows up as ClassCastException, while a missing pager shows up as the
                    // exception below.
                    return new PagerBinding((ConstraintLayout) root, viewPager);
                }
                // With a single lookup there is no id variable, and the literal repeats the
                // lookup's id. If one of the two is changed without the other, the message names
                // the wrong view.
                String missingId = root.getResources().getResourceName(2131297629);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            // Kind 1 binds CustomizationBinding. Unlike kind 0, it casts the root to
            // CoordinatorLayout before any lookup, so a wrong root class fails first, whichever
            // children may be missing.
            case 1: {
                LayoutInflater layoutInflater = this.activity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
                View root = layoutInflater.inflate(2131492896, null, false);
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) root;
                int id = 2131296600;
                LinearLayout optionsHolder = ViewBindings.findChildViewById(root, 2131296600);
                if (optionsHolder != null) {
                    id = 2131296601;
                    // The view at 2131296601 must exist but is not kept. Kind 11 looks up the same
                    // id as a NestedScrollView and does keep it, so what class a view must have
                    // and whether it is kept are decided per layout, not per id.
                    if (ViewBindings.findChildViewById(root, 2131296601) != null) {
                        id = 2131296602;
                        MyTextView firstLabel = ViewBindings.findChildViewById(root, 2131296602);
                        if (firstLabel != null) {
                            id = 2131296603;
                            RelativeLayout optionHolder = ViewBindings.findChildViewById(root, 2131296603);
                            if (optionHolder != null) {
                                id = 2131296604;
                                MyTextView secondLabel = ViewBindings.findChildViewById(root, 2131296604);
                                if (secondLabel != null) {
                                    id = 2131296605;
                                    // Here 2131296605 must be a MaterialToolbar, while kind 11
                                    // expects a ConstraintLayout under the same id. Each
                                    // expectation applies only inside its own layout, because each
                                    // branch searches only the root it inflated itself.
                                    MaterialToolbar toolbar = ViewBindings.findChildViewById(root, 2131296605);
                                    if (toolbar != null) {
                                        id = 2131297412;
                                        TextView textView = ViewBindings.findChildViewById(root, 2131297412);
                                        if (textView != null) {
                                            // coordinatorLayout fills both the first and the
                                            // second constructor slots. The same reference is
                                            // passed twice, so both arguments point at the one
                                            // inflated root view.
                                            return new CustomizationBinding(coordinatorLayout, coordinatorLayout, optionsHolder, firstLabel, optionHolder, secondLabel, toolbar, textView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The id reported here is whichever of the seven lookups ran last. For example, if
                // optionsHolder, the presence check and firstLabel succeed but optionHolder comes
                // back null, the message names 2131296603.
                String missingId = root.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            // Kind 2 yields ToolbarListBinding. Its first three lookups only require the views to
            // exist, so a layout missing any of them fails before the toolbar is ever searched
            // for.
            case 2: {
                LayoutInflater layoutInflater = this.activity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
                View root = layoutInflater.inflate(2131492894, null, false);
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) root;
                int id = 2131296373;
                if (ViewBindings.findChildViewById(root, 2131296373) != null) {
                    id = 2131296374;
                    if (ViewBindings.findChildViewById(root, 2131296374) != null) {
                        id = 2131296375;
                        if (ViewBindings.findChildViewById(root, 2131296375) != null) {
                            id = 2131296376;
                            MaterialToolbar toolbar = ViewBindings.findChildViewById(root, 2131296376);
                            if (toolbar != null) {
                                id = 2131296584;
                                // The ids 2131296584, 2131296585, 2131296586 and 2131297060 are
                                // also looked up by kinds 4 and 8. Each branch inflates its own
                                // layout and searches only that root, so a view from another
                                // layout is never matched here.
                                RecyclerViewFastScroller fastScroller = ViewBindings.findChildViewById(root, 2131296584);
                                if (fastScroller != null) {
                                    id = 2131296585;
                                    MyRecyclerView conversationsList = ViewBindings.findChildViewById(root, 2131296585);
                                    if (conversationsList != null) {
                                        id = 2131296586;
                                        // Kind 4 keeps 2131296586 as a LinearProgressIndicator,
                                        // but here it only has to exist. Since the result is
                                        // compared to null and never assigned to a typed variable,
                                        // any view class passes this check.
                                        if (ViewBindings.findChildViewById(root, 2131296586) != null) {
                                            id = 2131297060;
                                            MyTextView noConversationsLabel = ViewBindings.findChildViewById(root, 2131297060);
                                            if (noConversationsLabel != null) {
                                                // Six arguments, with the root twice. Kind 8 builds
                                                // the same class from another layout and also passes
                                                // its toolbar third, fast scroller fourth and list
                                                // fifth, so a ToolbarListBinding has the same shape
                                                // whichever kind produced it.
                                                return new ToolbarListBinding(coordinatorLayout, coordinatorLayout, toolbar, fastScroller, conversationsList, noConversationsLabel);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String missingId = root.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            // Kind 3 needs 23 views, found in order, before ConversationDetailsBinding is built.
            // The root is cast after the second lookup rather than first or last, which decides
            // which error appears when several things are wrong at once.
            case 3: {
                LayoutInflater layoutInflater = this.activity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
                View root = layoutInflater.inflate(2131492895, null, false);
                int id = 2131296402;
                View newGroupIconView = ViewBindings.findChildViewById(root, 2131296402);
                if (newGroupIconView != null) {
                    ImageView newGroupIcon = (ImageView) newGroupIconView;
                    id = 2131296406;
                    MyTextView conversationName = ViewBindings.findChildViewById(root, 2131296406);
                    if (conversationName != null) {
                        // If either of the first two lookups fails, the missing-view exception
                        // wins. Once both succeed, a root that is not a CoordinatorLayout throws
                        // ClassCastException here, before detailsHolder is even looked for.
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) root;
                        id = 2131296576;
                        LinearLayout detailsHolder = ViewBindings.findChildViewById(root, 2131296576);
                        if (detailsHolder != null) {
                            id = 2131296577;
                            NestedScrollView detailScroll = ViewBindings.findChildViewById(root, 2131296577);
                            if (detailScroll != null) {
                                id = 2131296578;
                                ConstraintLayout renameGroupNameContainer = ViewBindings.findChildViewById(root, 2131296578);
                                if (renameGroupNameContainer != null) {
                                    id = 2131296582;
                                    MyTextView muteConversationStatus = ViewBindings.findChildViewById(root, 2131296582);
                                    if (muteConversationStatus != null) {
                                        id = 2131296594;
                                        MyMaterialSwitch conversationSwitch = ViewBindings.findChildViewById(root, 2131296594);
                                        if (conversationSwitch != null) {
                                            id = 2131296595;
                                            MyTextView manageBlockedKeywordsButton = ViewBindings.findChildViewById(root, 2131296595);
                                            if (manageBlockedKeywordsButton != null) {
                                                id = 2131296596;
                                                RelativeLayout manageBlockedKeywordsLayout = ViewBindings.findChildViewById(root, 2131296596);
                                                if (manageBlockedKeywordsLayout != null) {
                                                id = 2131296630;
                                                MyTextView manageAutomaticResponsesRow = ViewBindings.findChildViewById(root, 2131296630);
                                                if (manageAutomaticResponsesRow != null) {
                                                id = 2131296981;
                                                TextView conversationNumber = ViewBindings.findChildViewById(root, 2131296981);
                                                if (conversationNumber != null) {
                                                id = 2131297033;
                                                ImageView conversationAddress = ViewBindings.findChildViewById(root, 2131297033);
                                                if (conversationAddress != null) {
                                                id = 2131297034;
                                                // Presence of 2131297034 is mandatory but the view
                                                // goes no further. Later in this chain, 2131297117
                                                // and 2131297583 are handled the same way, so this
                                                // layout must keep all three ids or the bind fails
                                                // at the first one removed.
                                                if (ViewBindings.findChildViewById(root, 2131297034) != null) {
                                                id = 2131297104;
                                                MyRecyclerView participantsList = ViewBindings.findChildViewById(root, 2131297104);
                                                if (participantsList != null) {
                                                id = 2131297114;
                                                MyTextView addParticipantsButton = ViewBindings.findChildViewById(root, 2131297114);
                                                if (addParticipantsButton != null) {
                                                id = 2131297115;
                                                View addParticipantsView = ViewBindings.findChildViewById(root, 2131297115);
                                                if (addParticipantsView != null) {
                                                ImageView addParticipantsIcon = (ImageView) addParticipantsView;
                                                id = 2131297116;
                                                ImageView leaveIcon = ViewBindings.findChildViewById(root, 2131297116);
                                                if (leaveIcon != null) {
                                                id = 2131297117;
                                                if (ViewBindings.findChildViewById(root, 2131297117) != null) {
                                                id = 2131297581;
                                                ImageView imageCancel = ViewBindings.findChildViewById(root, 2131297581);
                                                if (imageCancel != null) {
                                                id = 2131297582;
                                                ImageView imageDone = ViewBindings.findChildViewById(root, 2131297582);
                                                if (imageDone != null) {
                                                id = 2131297583;
                                                if (ViewBindings.findChildViewById(root, 2131297583) != null) {
                                                id = 2131297584;
                                                TextView participantsCancelButton = ViewBindings.findChildViewById(root, 2131297584);
                                                if (participantsCancelButton != null) {
                                                id = 2131297585;
                                                // In this layout 2131297585 must be a TextView,
                                                // whereas kind 11 reads the same id as an ImageView.
                                                // The assignment casts, so moving a view between
                                                // these layouts without updating the class here
                                                // fails at runtime, not at compile time.
                                                TextView participantsDoneButton = ViewBindings.findChildViewById(root, 2131297585);
                                                if (participantsDoneButton != null) {
                                                // Twenty arguments; coordinatorLayout appears both
                                                // first and third, with conversationName between
                                                // them. The call is positional, so reordering the
                                                // lookups above changes nothing here, but reordering
                                                // these arguments changes what each constructor
                                                // parameter receives.
                                                return new ConversationDetailsBinding(coordinatorLayout, conversationName, coordinatorLayout, detailsHolder, detailScroll, renameGroupNameContainer, muteConversationStatus, conversationSwitch, manageBlockedKeywordsButton, manageBlockedKeywordsLayout, manageAutomaticResponsesRow, conversationNumber, conversationAddress, participantsList, addParticipantsButton, leaveIcon, imageCancel, imageDone, participantsCancelButton, participantsDoneButton);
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
                // The reported id is the first of the 23 that failed, in chain order. For example,
                // with everything through conversationSwitch present and 2131296595 missing, the
                // message names 2131296595 even if the participant views after it are absent as
                // well.
                String missingId = root.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            // Kind 4 builds MainBinding from fourteen lookups, three of which only require
            // presence. The eleven kept views, plus the root passed twice, make up the thirteen
            // constructor arguments.
            case 4: {
                LayoutInflater layoutInflater = this.activity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
                View root = layoutInflater.inflate(2131492897, null, false);
                int id = 2131296583;
                MyFloatingActionButton conversationsFab = ViewBindings.findChildViewById(root, 2131296583);
                if (conversationsFab != null) {
                    id = 2131296584;
                    RecyclerViewFastScroller fastScroller = ViewBindings.findChildViewById(root, 2131296584);
                    if (fastScroller != null) {
                        id = 2131296585;
                        MyRecyclerView listView = ViewBindings.findChildViewById(root, 2131296585);
                        if (listView != null) {
                            id = 2131296586;
                            // Here 2131296586 must be a LinearProgressIndicator. A layout where
                            // that id belongs to another class fails on this assignment with
                            // ClassCastException, although kinds 2 and 8 accept any class under
                            // the same id.
                            LinearProgressIndicator searchProgressIndicator = ViewBindings.findChildViewById(root, 2131296586);
                            if (searchProgressIndicator != null) {
                                // The root cast comes after four successful lookups. A
                                // non-CoordinatorLayout root is detected only when the fab, fast
                                // scroller, list and progress indicator all exist.
                                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) root;
                                id = 2131296934;
                                if (ViewBindings.findChildViewById(root, 2131296934) != null) {
                                    id = 2131296935;
                                    if (ViewBindings.findChildViewById(root, 2131296935) != null) {
                                        id = 2131296936;
                                        MySearchMenu searchMenu = ViewBindings.findChildViewById(root, 2131296936);
                                        if (searchMenu != null) {
                                            id = 2131296937;
                                            if (ViewBindings.findChildViewById(root, 2131296937) != null) {
                                                id = 2131297060;
                                                MyTextView noConversationsLabel = ViewBindings.findChildViewById(root, 2131297060);
                                                if (noConversationsLabel != null) {
                                                id = 2131297061;
                                                MyTextView noIncomingConversationsLabel = ViewBindings.findChildViewById(root, 2131297061);
                                                if (noIncomingConversationsLabel != null) {
                                                id = 2131297283;
                                                RelativeLayout notificationPermissionReminder = ViewBindings.findChildViewById(root, 2131297283);
                                                if (notificationPermissionReminder != null) {
                                                id = 2131297287;
                                                MyTextView reminderTitleText = ViewBindings.findChildViewById(root, 2131297287);
                                                if (reminderTitleText != null) {
                                                id = 2131297288;
                                                MyTextView reminderSubtitleText = ViewBindings.findChildViewById(root, 2131297288);
                                                if (reminderSubtitleText != null) {
                                                id = 2131297297;
                                                MyRecyclerView searchResultsList = ViewBindings.findChildViewById(root, 2131297297);
                                                if (searchResultsList != null) {
                                                // coordinatorLayout is passed first and again sixth,
                                                // between searchProgressIndicator and searchMenu.
                                                // Both are the same reference, so the binding's root
                                                // and that named view are one object.
                                                return new MainBinding(coordinatorLayout, conversationsFab, fastScroller, listView, searchProgressIndicator, coordinatorLayout, searchMenu, noConversationsLabel, noIncomingConversationsLabel, notificationPermissionReminder, reminderTitleText, reminderSubtitleText, searchResultsList);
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
                }
                // Worked case: with the chain intact through noConversationsLabel and 2131297061
                // missing, id holds 2131297061 here, and the reminder views and search results
                // list are never looked up.
                String missingId = root.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            // Kind 5 binds ManageBlockedKeywordsBinding from thirteen lookups, one of them
            // presence-only. The twelve kept views plus the root make fourteen arguments; here the
            // root's second copy goes fourth, not second as in kinds 1 and 2.
            case 5: {
                LayoutInflater layoutInflater = this.activity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
                View root = layoutInflater.inflate(2131492899, null, false);
                int id = 2131296336;
                ImageView addKeywordButton = ViewBindings.findChildViewById(root, 2131296336);
                if (addKeywordButton != null) {
                    id = 2131296337;
                    // Three lookups in this branch expect a BlurView, under 2131296337, 2131296411
                    // and 2131296416. This factory only finds them and does not configure them;
                    // each must be a BlurView in the layout or the assignment throws
                    // ClassCastException.
                    BlurView addButtonBlurLayout = ViewBindings.findChildViewById(root, 2131296337);
                    if (addButtonBlurLayout != null) {
                        // The root is cast after the first two lookups. Missing views among those
                        // two produce the missing-view message; otherwise a wrong root class fails
                        // here, before backButton is searched for.
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) root;
                        id = 2131296410;
                        ImageView backButton = ViewBindings.findChildViewById(root, 2131296410);
                        if (backButton != null) {
                            id = 2131296411;
                            BlurView blurLayout = ViewBindings.findChildViewById(root, 2131296411);
                            if (blurLayout != null) {
                                id = 2131296412;
                                FrameLayout blurLayoutContainer = ViewBindings.findChildViewById(root, 2131296412);
                                if (blurLayoutContainer != null) {
                                    id = 2131296413;
                                    ImageView confirmKeywordButton = ViewBindings.findChildViewById(root, 2131296413);
                                    if (confirmKeywordButton != null) {
                                        id = 2131296414;
                                        // The view at 2131296414 is required only to exist. It
                                        // sits between confirmKeywordButton and
                                        // deletePopupContainer in the chain, so a layout lacking
                                        // it never reaches the delete popup lookups.
                                        if (ViewBindings.findChildViewById(root, 2131296414) != null) {
                                            id = 2131296415;
                                            ConstraintLayout deletePopupContainer = ViewBindings.findChildViewById(root, 2131296415);
                                            if (deletePopupContainer != null) {
                                                id = 2131296416;
                                                BlurView deletePopupLayout = ViewBindings.findChildViewById(root, 2131296416);
                                                if (deletePopupLayout != null) {
                                                id = 2131296940;
                                                MyRecyclerView listView = ViewBindings.findChildViewById(root, 2131296940);
                                                if (listView != null) {
                                                id = 2131296941;
                                                MyTextView title = ViewBindings.findChildViewById(root, 2131296941);
                                                if (title != null) {
                                                id = 2131296942;
                                                MyTextView noBlockedKeywords = ViewBindings.findChildViewById(root, 2131296942);
                                                if (noBlockedKeywords != null) {
                                                id = 2131296943;
                                                ConstraintLayout topBar = ViewBindings.findChildViewById(root, 2131296943);
                                                if (topBar != null) {
                                                // The root fills the first and fourth slots. The
                                                // three BlurViews go in second, sixth and tenth
                                                // position, following lookup order, so their
                                                // positions shift whenever a lookup is inserted
                                                // earlier in the chain.
                                                return new ManageBlockedKeywordsBinding(coordinatorLayout, addKeywordButton, addButtonBlurLayout, coordinatorLayout, backButton, blurLayout, blurLayoutContainer, confirmKeywordButton, deletePopupContainer, deletePopupLayout, listView, title, noBlockedKeywords, topBar);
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
                String missingId = root.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            // Kind 6 binds NewConversationBinding from nineteen lookups, one presence-only. Unlike
            // kinds 1 to 5, it passes the root only once, so the eighteen kept views plus the root
            // give nineteen arguments.
            case 6: {
                LayoutInflater layoutInflater = this.activity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
                View root = layoutInflater.inflate(2131492901, null, false);
                int id = 2131296442;
                ImageView backButton = ViewBindings.findChildViewById(root, 2131296442);
                if (backButton != null) {
                    id = 2131296560;
                    // The two fast-scroller views must both be present, as FastScrollerView and
                    // FastScrollerThumbView respectively. They are found independently, so nothing
                    // here checks that they belong together in the layout.
                    FastScrollerView letterFastscrollerView = ViewBindings.findChildViewById(root, 2131296560);
                    if (letterFastscrollerView != null) {
                        id = 2131296561;
                        FastScrollerThumbView letterFastscrollerThumbView = ViewBindings.findChildViewById(root, 2131296561);
                        if (letterFastscrollerThumbView != null) {
                            id = 2131296562;
                            MyRecyclerView contactsList = ViewBindings.findChildViewById(root, 2131296562);
                            if (contactsList != null) {
                                id = 2131296563;
                                BlurView blurLayout = ViewBindings.findChildViewById(root, 2131296563);
                                if (blurLayout != null) {
                                    id = 2131296564;
                                    MaterialCardView topBarCard = ViewBindings.findChildViewById(root, 2131296564);
                                    if (topBarCard != null) {
                                        id = 2131297048;
                                        MyEditText searchEditText = ViewBindings.findChildViewById(root, 2131297048);
                                        if (searchEditText != null) {
                                            id = 2131297049;
                                            BlurView topBarBlurLayout = ViewBindings.findChildViewById(root, 2131297049);
                                            if (topBarBlurLayout != null) {
                                                id = 2131297050;
                                                // 2131297050 only needs to exist, and it falls
                                                // between topBarBlurLayout and topBarButton in the
                                                // order. A layout lacking it stops the chain here,
                                                // and the reported id is 2131297050.
                                                if (ViewBindings.findChildViewById(root, 2131297050) != null) {
                                                id = 2131297051;
                                                ImageView topBarButton = ViewBindings.findChildViewById(root, 2131297051);
                                                if (topBarButton != null) {
                                                // The root cast comes only after ten successful
                                                // lookups. Until then, a root of the wrong class
                                                // cannot be detected, and a missing early view is
                                                // reported first.
                                                CoordinatorLayout contactsCoordinatorLayout = (CoordinatorLayout) root;
                                                id = 2131297053;
                                                RelativeLayout topBar = ViewBindings.findChildViewById(root, 2131297053);
                                                if (topBar != null) {
                                                id = 2131297054;
                                                ImageView topBarSearchButton = ViewBindings.findChildViewById(root, 2131297054);
                                                if (topBarSearchButton != null) {
                                                id = 2131297055;
                                                ConstraintLayout topBarButtons = ViewBindings.findChildViewById(root, 2131297055);
                                                if (topBarButtons != null) {
                                                id = 2131297058;
                                                MyTextView topBarText = ViewBindings.findChildViewById(root, 2131297058);
                                                if (topBarText != null) {
                                                id = 2131297059;
                                                MyTextView topBarSubtitleText = ViewBindings.findChildViewById(root, 2131297059);
                                                if (topBarSubtitleText != null) {
                                                id = 2131297474;
                                                LinearLayout selectedChipGroup = ViewBindings.findChildViewById(root, 2131297474);
                                                if (selectedChipGroup != null) {
                                                id = 2131297475;
                                                MyTextView selectedContactsChipsText = ViewBindings.findChildViewById(root, 2131297475);
                                                if (selectedContactsChipsText != null) {
                                                id = 2131297476;
                                                HorizontalScrollView chipsHorizontalScrollView = ViewBindings.findChildViewById(root, 2131297476);
                                                if (chipsHorizontalScrollView != null) {
                                                // 2131296562 is also the list id in the default
                                                // branch, where it is likewise a MyRecyclerView. The
                                                // two uses are independent because each branch
                                                // searches only the tree it inflated itself.
                                                id = 2131297518;
                                                TextView sectionTitleText = ViewBindings.findChildViewById(root, 2131297518);
                                                if (sectionTitleText != null) {
                                                // The root is passed once, as the first argument,
                                                // and the remaining eighteen follow lookup order,
                                                // ending with sectionTitleText.
                                                return new NewConversationBinding(contactsCoordinatorLayout, backButton, letterFastscrollerView, letterFastscrollerThumbView, contactsList, blurLayout, topBarCard, searchEditText, topBarBlurLayout, topBarButton, topBar, topBarSearchButton, topBarButtons, topBarText, topBarSubtitleText, selectedChipGroup, selectedContactsChipsText, chipsHorizontalScrollView, sectionTitleText);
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
                                    }
                                }
                            }
                        }
                    }
                }
                // Worked case: if backButton and the two fast-scroller views are present but
                // 2131296562 is missing, id is 2131296562 here, and none of the blur, search or
                // top-bar lookups have run.
                String missingId = root.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            // Kind 7 binds PrivacyPolicyBinding. Like kind 1, it casts the root before any lookup.
            // Its two children, a MaterialToolbar and a WebView, are found in that order, and the
            // WebView already exists once inflate returns.
            case 7: {
                LayoutInflater layoutInflater = this.activity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
                View root = layoutInflater.inflate(2131492903, null, false);
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) root;
                int id = 2131297179;
                MaterialToolbar privacyPolicyToolbar = ViewBindings.findChildViewById(root, 2131297179);
                if (privacyPolicyToolbar != null) {
                    id = 2131297180;
                    WebView privacyPolicyWebView = ViewBindings.findChildViewById(root, 2131297180);
                    if (privacyPolicyWebView != null) {
                        // The root goes in twice, followed by the toolbar and then the WebView.
                        // Nothing here loads content into the WebView; the binding only holds the
                        // reference.
                        return new PrivacyPolicyBinding(coordinatorLayout, coordinatorLayout, privacyPolicyToolbar, privacyPolicyWebView);
                    }
                }
                String missingId = root.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            // Kind 8 builds the same ToolbarListBinding as kind 2 but with a different lookup
            // order: fast scroller first, toolbar last. If a layout lacked both the fast scroller
            // and the toolbar, kind 2 would report its toolbar 2131296376, while this branch
            // reports 2131296584.
            case 8: {
                LayoutInflater layoutInflater = this.activity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
                View root = layoutInflater.inflate(2131492904, null, false);
                int id = 2131296584;
                RecyclerViewFastScroller fastScroller = ViewBindings.findChildViewById(root, 2131296584);
                if (fastScroller != null) {
                    id = 2131296585;
                    MyRecyclerView listView = ViewBindings.findChildViewById(root, 2131296585);
                    if (listView != null) {
                        id = 2131296586;
                        if (ViewBindings.findChildViewById(root, 2131296586) != null) {
                            id = 2131297060;
                            MyTextView noConversationsLabel = ViewBindings.findChildViewById(root, 2131297060);
                            if (noConversationsLabel != null) {
                                // The cast waits for the first four lookups. The three ids after
                                // it, 2131297213 to 2131297215, are presence-only, so a layout
                                // must keep them even though none of them reaches the binding.
                                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) root;
                                id = 2131297213;
                                if (ViewBindings.findChildViewById(root, 2131297213) != null) {
                                    id = 2131297214;
                                    if (ViewBindings.findChildViewById(root, 2131297214) != null) {
                                        id = 2131297215;
                                        if (ViewBindings.findChildViewById(root, 2131297215) != null) {
                                            id = 2131297216;
                                            MaterialToolbar recycleBinToolbar = ViewBindings.findChildViewById(root, 2131297216);
                                            if (recycleBinToolbar != null) {
                                                // recycleBinToolbar takes the third slot, the same
                                                // position kind 2 gives its toolbar, with root in
                                                // the first two.
                                                return new ToolbarListBinding(coordinatorLayout, coordinatorLayout, recycleBinToolbar, fastScroller, listView, noConversationsLabel);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String missingId = root.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            // Kind 9 has the longest chain: seventy lookups, fourteen of them presence-only,
            // feeding MainSettingsBinding. Adding a view means inserting one id assignment, one
            // lookup, one if and one matching closing brace at the right depth. A misplaced brace
            // would move later lookups outside the success path and change which ones are
            // required.
            case 9: {
                LayoutInflater layoutInflater = this.activity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
                View root = layoutInflater.inflate(2131492906, null, false);
                int id = 2131297314;
                // The first lookup is typed MyMaterialSwitch, so it also checks the view's class.
                // Later switches in this chain, such as sendMmsReadReceipt or the three theme
                // switches, are checked the same way on assignment.
                MyMaterialSwitch sendMmsMessages = ViewBindings.findChildViewById(root, 2131297314);
                if (sendMmsMessages != null) {
                    id = 2131297315;
                    RelativeLayout sendMmsMessagesHolder = ViewBindings.findChildViewById(root, 2131297315);
                    if (sendMmsMessagesHolder != null) {
                        id = 2131297317;
                        View sendDeliveryReportsView = ViewBindings.findChildViewById(root, 2131297317);
                        if (sendDeliveryReportsView != null) {
                            ImageView sendDeliveryReportsIcon = (ImageView) sendDeliveryReportsView;
                            id = 2131297318;
                            if (ViewBindings.findChildViewById(root, 2131297318) != null) {
                                id = 2131297319;
                                if (ViewBindings.findChildViewById(root, 2131297319) != null) {
                                    id = 2131297320;
                                    RelativeLayout sendDeliveryReportsHolder = ViewBindings.findChildViewById(root, 2131297320);
                                    if (sendDeliveryReportsHolder != null) {
                                        id = 2131297322;
                                        View useSimpleCharactersView = ViewBindings.findChildViewById(root, 2131297322);
                                        if (useSimpleCharactersView != null) {
                                            ImageView useSimpleCharactersIcon = (ImageView) useSimpleCharactersView;
                                            id = 2131297323;
                                            RelativeLayout useSimpleCharactersHolder = ViewBindings.findChildViewById(root, 2131297323);
                                            if (useSimpleCharactersHolder != null) {
                                                id = 2131297325;
                                                if (ViewBindings.findChildViewById(root, 2131297325) != null) {
                                                id = 2131297326;
                                                TextView useSimpleCharactersLabel = ViewBindings.findChildViewById(root, 2131297326);
                                                if (useSimpleCharactersLabel != null) {
                                                // The root becomes settingsRoot after ten lookups
                                                // succeed. The same reference later fills both the
                                                // first and seventh constructor slots.
                                                CoordinatorLayout settingsRoot = (CoordinatorLayout) root;
                                                id = 2131297328;
                                                RelativeLayout mmsPartsHolder = ViewBindings.findChildViewById(root, 2131297328);
                                                if (mmsPartsHolder != null) {
                                                id = 2131297330;
                                                if (ViewBindings.findChildViewById(root, 2131297330) != null) {
                                                id = 2131297331;
                                                RelativeLayout splitMmsPartsHolder = ViewBindings.findChildViewById(root, 2131297331);
                                                if (splitMmsPartsHolder != null) {
                                                id = 2131297333;
                                                if (ViewBindings.findChildViewById(root, 2131297333) != null) {
                                                id = 2131297334;
                                                MyTextView showSentFrom = ViewBindings.findChildViewById(root, 2131297334);
                                                if (showSentFrom != null) {
                                                id = 2131297335;
                                                MyMaterialSwitch sendMmsReadReceipt = ViewBindings.findChildViewById(root, 2131297335);
                                                if (sendMmsReadReceipt != null) {
                                                id = 2131297336;
                                                RelativeLayout sendMmsReadReceiptHolder = ViewBindings.findChildViewById(root, 2131297336);
                                                if (sendMmsReadReceiptHolder != null) {
                                                id = 2131297341;
                                                if (ViewBindings.findChildViewById(root, 2131297341) != null) {
                                                id = 2131297342;
                                                RelativeLayout sendLongMessageMmsHolder = ViewBindings.findChildViewById(root, 2131297342);
                                                if (sendLongMessageMmsHolder != null) {
                                                id = 2131297344;
                                                MyTextView sendLongMessageMms = ViewBindings.findChildViewById(root, 2131297344);
                                                if (sendLongMessageMms != null) {
                                                id = 2131297345;
                                                RelativeLayout enableMmsReceivingHolder = ViewBindings.findChildViewById(root, 2131297345);
                                                if (enableMmsReceivingHolder != null) {
                                                id = 2131297347;
                                                if (ViewBindings.findChildViewById(root, 2131297347) != null) {
                                                id = 2131297348;
                                                View enableMmsReceivingView = ViewBindings.findChildViewById(root, 2131297348);
                                                if (enableMmsReceivingView != null) {
                                                ImageView enableMmsReceivingIcon = (ImageView) enableMmsReceivingView;
                                                id = 2131297349;
                                                TextView enableMmsReceivingLabel = ViewBindings.findChildViewById(root, 2131297349);
                                                if (enableMmsReceivingLabel != null) {
                                                id = 2131297350;
                                                if (ViewBindings.findChildViewById(root, 2131297350) != null) {
                                                id = 2131297351;
                                                if (ViewBindings.findChildViewById(root, 2131297351) != null) {
                                                id = 2131297353;
                                                LinearLayout mmsFileSizeWrapper = ViewBindings.findChildViewById(root, 2131297353);
                                                if (mmsFileSizeWrapper != null) {
                                                id = 2131297354;
                                                if (ViewBindings.findChildViewById(root, 2131297354) != null) {
                                                id = 2131297355;
                                                RelativeLayout useStrictMmsHolder = ViewBindings.findChildViewById(root, 2131297355);
                                                if (useStrictMmsHolder != null) {
                                                id = 2131297357;
                                                MyMaterialSwitch sendGroupMessageMms = ViewBindings.findChildViewById(root, 2131297357);
                                                if (sendGroupMessageMms != null) {
                                                id = 2131297358;
                                                RelativeLayout sendGroupMessageMmsHolder = ViewBindings.findChildViewById(root, 2131297358);
                                                if (sendGroupMessageMmsHolder != null) {
                                                id = 2131297360;
                                                MyTextView autoMmsCaptureLabel = ViewBindings.findChildViewById(root, 2131297360);
                                                if (autoMmsCaptureLabel != null) {
                                                id = 2131297361;
                                                RelativeLayout autoMmsCaptureHolder = ViewBindings.findChildViewById(root, 2131297361);
                                                if (autoMmsCaptureHolder != null) {
                                                id = 2131297363;
                                                if (ViewBindings.findChildViewById(root, 2131297363) != null) {
                                                id = 2131297364;
                                                MyTextView enableUnicodeLabel = ViewBindings.findChildViewById(root, 2131297364);
                                                if (enableUnicodeLabel != null) {
                                                id = 2131297365;
                                                RelativeLayout enableUnicodeHolder = ViewBindings.findChildViewById(root, 2131297365);
                                                if (enableUnicodeHolder != null) {
                                                id = 2131297367;
                                                if (ViewBindings.findChildViewById(root, 2131297367) != null) {
                                                id = 2131297368;
                                                MyTextView sendLongAsMmsAfterLabel = ViewBindings.findChildViewById(root, 2131297368);
                                                if (sendLongAsMmsAfterLabel != null) {
                                                id = 2131297369;
                                                RelativeLayout sendLongAsMmsAfterHolder = ViewBindings.findChildViewById(root, 2131297369);
                                                if (sendLongAsMmsAfterHolder != null) {
                                                id = 2131297371;
                                                MyTextView mmsSendOptionsLabel = ViewBindings.findChildViewById(root, 2131297371);
                                                if (mmsSendOptionsLabel != null) {
                                                id = 2131297372;
                                                RelativeLayout mmsSendOptionsHolder = ViewBindings.findChildViewById(root, 2131297372);
                                                if (mmsSendOptionsHolder != null) {
                                                id = 2131297374;
                                                View mmsFileSizeSelectView = ViewBindings.findChildViewById(root, 2131297374);
                                                if (mmsFileSizeSelectView != null) {
                                                ImageView mmsFileSizeSelectIcon = (ImageView) mmsFileSizeSelectView;
                                                id = 2131297375;
                                                TextView mmsFileSizeInfo = ViewBindings.findChildViewById(root, 2131297375);
                                                if (mmsFileSizeInfo != null) {
                                                id = 2131297376;
                                                MyTextView mmsFileSizeSelect = ViewBindings.findChildViewById(root, 2131297376);
                                                if (mmsFileSizeSelect != null) {
                                                id = 2131297377;
                                                RelativeLayout mmsFileSizeSelectHolder = ViewBindings.findChildViewById(root, 2131297377);
                                                if (mmsFileSizeSelectHolder != null) {
                                                id = 2131297379;
                                                if (ViewBindings.findChildViewById(root, 2131297379) != null) {
                                                id = 2131297380;
                                                // settingsScrollView must be a NestedScrollView. It
                                                // is one of the few container lookups in this chain,
                                                // and it comes after the MMS file-size views, so
                                                // they must exist before the scroll view's class is
                                                // checked.
                                                NestedScrollView settingsScrollView = ViewBindings.findChildViewById(root, 2131297380);
                                                if (settingsScrollView != null) {
                                                id = 2131297381;
                                                View contactsView = ViewBindings.findChildViewById(root, 2131297381);
                                                if (contactsView != null) {
                                                ImageView contactsIcon = (ImageView) contactsView;
                                                id = 2131297382;
                                                TextView contactsInfoLabel = ViewBindings.findChildViewById(root, 2131297382);
                                                if (contactsInfoLabel != null) {
                                                id = 2131297386;
                                                View displayContactsView = ViewBindings.findChildViewById(root, 2131297386);
                                                if (displayContactsView != null) {
                                                ImageView displayContactsIcon = (ImageView) displayContactsView;
                                                id = 2131297387;
                                                TextView displayContactsLabel = ViewBindings.findChildViewById(root, 2131297387);
                                                if (displayContactsLabel != null) {
                                                id = 2131297391;
                                                View privateContactsView = ViewBindings.findChildViewById(root, 2131297391);
                                                if (privateContactsView != null) {
                                                ImageView privateContactsIcon = (ImageView) privateContactsView;
                                                id = 2131297392;
                                                TextView privateContactsLabel = ViewBindings.findChildViewById(root, 2131297392);
                                                if (privateContactsLabel != null) {
                                                id = 2131297393;
                                                TextView showBlockingTips = ViewBindings.findChildViewById(root, 2131297393);
                                                if (showBlockingTips != null) {
                                                id = 2131297394;
                                                MyMaterialSwitch showBlockedNumbers = ViewBindings.findChildViewById(root, 2131297394);
                                                if (showBlockedNumbers != null) {
                                                id = 2131297395;
                                                RelativeLayout showBlockedNumbersHolder = ViewBindings.findChildViewById(root, 2131297395);
                                                if (showBlockedNumbersHolder != null) {
                                                id = 2131297397;
                                                MyMaterialSwitch removeDuplicateMessages = ViewBindings.findChildViewById(root, 2131297397);
                                                if (removeDuplicateMessages != null) {
                                                id = 2131297398;
                                                RelativeLayout removeDuplicateMessagesHolder = ViewBindings.findChildViewById(root, 2131297398);
                                                if (removeDuplicateMessagesHolder != null) {
                                                id = 2131297400;
                                                MyMaterialSwitch removeFilteredMessages = ViewBindings.findChildViewById(root, 2131297400);
                                                if (removeFilteredMessages != null) {
                                                id = 2131297401;
                                                RelativeLayout removeFilteredMessagesHolder = ViewBindings.findChildViewById(root, 2131297401);
                                                if (removeFilteredMessagesHolder != null) {
                                                id = 2131297403;
                                                MyMaterialSwitch showOnlyContactsWhenReplying = ViewBindings.findChildViewById(root, 2131297403);
                                                if (showOnlyContactsWhenReplying != null) {
                                                id = 2131297404;
                                                RelativeLayout showOnlyContactsWhenReplyingHolder = ViewBindings.findChildViewById(root, 2131297404);
                                                if (showOnlyContactsWhenReplyingHolder != null) {
                                                id = 2131297411;
                                                // 2131297411 is required but only checked for
                                                // presence. It sits just before settingsToolbar, so
                                                // a layout that drops it fails here and never checks
                                                // the toolbar or the theme switch views.
                                                if (ViewBindings.findChildViewById(root, 2131297411) != null) {
                                                id = 2131297413;
                                                MaterialToolbar settingsToolbar = ViewBindings.findChildViewById(root, 2131297413);
                                                if (settingsToolbar != null) {
                                                id = 2131297415;
                                                MyMaterialSwitch systemThemeSwitch = ViewBindings.findChildViewById(root, 2131297415);
                                                if (systemThemeSwitch != null) {
                                                id = 2131297416;
                                                RelativeLayout systemThemeHolder = ViewBindings.findChildViewById(root, 2131297416);
                                                if (systemThemeHolder != null) {
                                                id = 2131297418;
                                                MyMaterialSwitch darkThemeSwitch = ViewBindings.findChildViewById(root, 2131297418);
                                                if (darkThemeSwitch != null) {
                                                id = 2131297419;
                                                RelativeLayout darkThemeHolder = ViewBindings.findChildViewById(root, 2131297419);
                                                if (darkThemeHolder != null) {
                                                id = 2131297421;
                                                MyMaterialSwitch lightThemeSwitch = ViewBindings.findChildViewById(root, 2131297421);
                                                if (lightThemeSwitch != null) {
                                                id = 2131297422;
                                                RelativeLayout lightThemeHolder = ViewBindings.findChildViewById(root, 2131297422);
                                                if (lightThemeHolder != null) {
                                                // Fifty-one arguments in lookup order, with
                                                // settingsRoot both first and seventh. The three
                                                // switch and holder pairs at the end are found last,
                                                // so if any of them is missing, every earlier view
                                                // in this chain has already been found.
                                                return new MainSettingsBinding(settingsRoot, sendMmsMessages, sendMmsMessagesHolder, sendDeliveryReportsHolder, useSimpleCharactersHolder, useSimpleCharactersLabel, settingsRoot, mmsPartsHolder, splitMmsPartsHolder, showSentFrom, sendMmsReadReceipt, sendMmsReadReceiptHolder, sendLongMessageMmsHolder, sendLongMessageMms, enableMmsReceivingHolder, enableMmsReceivingLabel, mmsFileSizeWrapper, useStrictMmsHolder, sendGroupMessageMms, sendGroupMessageMmsHolder, autoMmsCaptureLabel, autoMmsCaptureHolder, enableUnicodeLabel, enableUnicodeHolder, sendLongAsMmsAfterLabel, sendLongAsMmsAfterHolder, mmsSendOptionsLabel, mmsSendOptionsHolder, mmsFileSizeInfo, mmsFileSizeSelect, mmsFileSizeSelectHolder, settingsScrollView, contactsInfoLabel, displayContactsLabel, privateContactsLabel, showBlockingTips, showBlockedNumbers, showBlockedNumbersHolder, removeDuplicateMessages, removeDuplicateMessagesHolder, removeFilteredMessages, removeFilteredMessagesHolder, showOnlyContactsWhenReplying, showOnlyContactsWhenReplyingHolder, settingsToolbar, systemThemeSwitch, systemThemeHolder, darkThemeSwitch, darkThemeHolder, lightThemeSwitch, lightThemeHolder);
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
                                }
                            }
                        }
                    }
                }
                // Worked case: if everything up to sendMmsMessagesHolder exists and the view at
                // 2131297317 is missing, id is 2131297317 here, and none of the later settings
                // views are looked up.
                String missingId = root.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            // Kind 10 binds ThreadBinding in three stages. First come six outer lookups, ending at
            // the included details root; then the details layout is bound against that root, with
            // the options sub-layout handled by bindThreadOptions; then the outer chain resumes,
            // with bindScrollRadio handling the scroll-radio sub-layout. Each stage has its own
            // throw.
            case 10: {
                LayoutInflater layoutInflater = this.activity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
                View root = layoutInflater.inflate(2131492909, null, false);
                int id = 2131296344;
                MyAutoCompleteTextView newConversationAddress = ViewBindings.findChildViewById(root, 2131296344);
                if (newConversationAddress != null) {
                    id = 2131296543;
                    ImageView autoComplete = ViewBindings.findChildViewById(root, 2131296543);
                    if (autoComplete != null) {
                        id = 2131296544;
                        ImageView autoReply = ViewBindings.findChildViewById(root, 2131296544);
                        if (autoReply != null) {
                            id = 2131296983;
                            if (ViewBindings.findChildViewById(root, 2131296983) != null) {
                                id = 2131296984;
                                if (ViewBindings.findChildViewById(root, 2131296984) != null) {
                                    id = 2131296985;
                                    // detailsRoot is held as a plain View while its inner lookups
                                    // run. It is cast to ConstraintLayout only after the first
                                    // five succeed, so a wrong root class for the details layout
                                    // is reported late.
                                    View detailsRoot = ViewBindings.findChildViewById(root, 2131296985);
                                    if (detailsRoot != null) {
                                        // Views inside the included details layout are looked up in detailsRoot.
                                        int detailsId = 2131296380;
                                        // The search starts from detailsRoot, so only that subtree
                                        // is examined. A view with the same id elsewhere in the
                                        // outer tree is never matched here.
                                        View optionsRoot = ViewBindings.findChildViewById(detailsRoot, 2131296380);
                                        if (optionsRoot != null) {
                                            // bindThreadOptions runs as soon as optionsRoot is
                                            // found. If one of its 24 views is missing, it throws
                                            // with an id resolved through optionsRoot's resources,
                                            // and the remaining details lookups below never run.
                                            ThreadOptionsBinding optionsBinding = bindThreadOptions(optionsRoot);
                                            detailsId = 2131296381;
                                            BlurView detailBackLayout = ViewBindings.findChildViewById(detailsRoot, 2131296381);
                                            if (detailBackLayout != null) {
                                                detailsId = 2131296382;
                                                View detailDivider = ViewBindings.findChildViewById(detailsRoot, 2131296382);
                                                if (detailDivider != null) {
                                                detailsId = 2131296383;
                                                ScrollView detailsScrollLayout = ViewBindings.findChildViewById(detailsRoot, 2131296383);
                                                if (detailsScrollLayout != null) {
                                                detailsId = 2131296677;
                                                ImageView imageChevron = ViewBindings.findChildViewById(detailsRoot, 2131296677);
                                                if (imageChevron != null) {
                                                // Only after optionsRoot, detailBackLayout,
                                                // detailDivider, detailsScrollLayout and
                                                // imageChevron are all found does the details root
                                                // get cast; a root of another class throws
                                                // ClassCastException here.
                                                ConstraintLayout detailsContainer = (ConstraintLayout) detailsRoot;
                                                detailsId = 2131296986;
                                                if (ViewBindings.findChildViewById(detailsRoot, 2131296986) != null) {
                                                detailsId = 2131296987;
                                                if (ViewBindings.findChildViewById(detailsRoot, 2131296987) != null) {
                                                detailsId = 2131297263;
                                                MyTextView infoDeliveryRow = ViewBindings.findChildViewById(detailsRoot, 2131297263);
                                                if (infoDeliveryRow != null) {
                                                detailsId = 2131297265;
                                                RelativeLayout infoEncryptedRow = ViewBindings.findChildViewById(detailsRoot, 2131297265);
                                                if (infoEncryptedRow != null) {
                                                detailsId = 2131297266;
                                                ImageView infoEncryptedIcon = ViewBindings.findChildViewById(detailsRoot, 2131297266);
                                                if (infoEncryptedIcon != null) {
                                                detailsId = 2131297536;
                                                ImageView infoEncryptedArrow = ViewBindings.findChildViewById(detailsRoot, 2131297536);
                                                if (infoEncryptedArrow != null) {
                                                detailsId = 2131297539;
                                                RecyclerView infoParticipantsList = ViewBindings.findChildViewById(detailsRoot, 2131297539);
                                                if (infoParticipantsList != null) {
                                                detailsId = 2131297541;
                                                MyTextView infoParticipantsAddButton = ViewBindings.findChildViewById(detailsRoot, 2131297541);
                                                if (infoParticipantsAddButton != null) {
                                                detailsId = 2131297561;
                                                ImageView infoVolumeIcon = ViewBindings.findChildViewById(detailsRoot, 2131297561);
                                                if (infoVolumeIcon != null) {
                                                detailsId = 2131297562;
                                                TextView infoVolumeRow = ViewBindings.findChildViewById(detailsRoot, 2131297562);
                                                if (infoVolumeRow != null) {
                                                detailsId = 2131297563;
                                                ImageView infoVolumeArrow = ViewBindings.findChildViewById(detailsRoot, 2131297563);
                                                if (infoVolumeArrow != null) {
                                                detailsId = 2131297572;
                                                MyEditText infoLocalRow = ViewBindings.findChildViewById(detailsRoot, 2131297572);
                                                if (infoLocalRow != null) {
                                                // DetailBinding takes the options binding as its
                                                // second argument and is fully built before the
                                                // outer chain resumes. If an outer lookup later
                                                // fails, this finished object is dropped along with
                                                // everything else.
                                                DetailBinding detailsLayout = new DetailBinding(detailsContainer, optionsBinding, detailBackLayout, detailDivider, detailsScrollLayout, imageChevron, infoDeliveryRow, infoEncryptedRow, infoEncryptedIcon, infoEncryptedArrow, infoParticipantsList, infoParticipantsAddButton, infoVolumeIcon, infoVolumeRow, infoVolumeArrow, infoLocalRow);
                                                // From here on, the outer id variable is updated
                                                // again and detailsId stays fixed. A failure in the
                                                // steps below is reported through the throw that
                                                // reads id, not detailsId.
                                                id = 2131297272;
                                                MyFloatingActionButton fab = ViewBindings.findChildViewById(root, 2131297272);
                                                if (fab != null) {
                                                id = 2131297308;
                                                LinearLayout imageScrollView = ViewBindings.findChildViewById(root, 2131297308);
                                                if (imageScrollView != null) {
                                                id = 2131297428;
                                                View scrollRadioRoot = ViewBindings.findChildViewById(root, 2131297428);
                                                if (scrollRadioRoot != null) {
                                                // bindScrollRadio runs before threadOptions is
                                                // looked up, so its two required children are
                                                // checked at this point in the order. If one is
                                                // missing, its own exception leaves invoke()
                                                // directly.
                                                ScrollRadioBinding scrollRadioBinding = bindScrollRadio(scrollRadioRoot);
                                                id = 2131297537;
                                                RelativeLayout threadOptions = ViewBindings.findChildViewById(root, 2131297537);
                                                if (threadOptions != null) {
                                                id = 2131297540;
                                                ImageView threadName = ViewBindings.findChildViewById(root, 2131297540);
                                                if (threadName != null) {
                                                id = 2131297542;
                                                if (ViewBindings.findChildViewById(root, 2131297542) != null) {
                                                id = 2131297543;
                                                ImageView threadNameConfirmButton = ViewBindings.findChildViewById(root, 2131297543);
                                                if (threadNameConfirmButton != null) {
                                                id = 2131297544;
                                                if (ViewBindings.findChildViewById(root, 2131297544) != null) {
                                                id = 2131297545;
                                                TextView contactName = ViewBindings.findChildViewById(root, 2131297545);
                                                if (contactName != null) {
                                                id = 2131297546;
                                                FrameLayout threadNameBlurEdit = ViewBindings.findChildViewById(root, 2131297546);
                                                if (threadNameBlurEdit != null) {
                                                // The root cast comes late here, after twelve outer
                                                // lookups, both nested bindings and the whole
                                                // details stage. A wrong root class is therefore
                                                // reported only when all of those succeed.
                                                CoordinatorLayout threadInfoLayout = (CoordinatorLayout) root;
                                                id = 2131297551;
                                                ConstraintLayout threadMessageLayout = ViewBindings.findChildViewById(root, 2131297551);
                                                if (threadMessageLayout != null) {
                                                id = 2131297558;
                                                RecyclerViewFastScroller threadFastScroller = ViewBindings.findChildViewById(root, 2131297558);
                                                if (threadFastScroller != null) {
                                                id = 2131297559;
                                                MyRecyclerView threadList = ViewBindings.findChildViewById(root, 2131297559);
                                                if (threadList != null) {
                                                id = 2131297560;
                                                ImageView triangleImage = ViewBindings.findChildViewById(root, 2131297560);
                                                if (triangleImage != null) {
                                                id = 2131297570;
                                                ConstraintLayout useSpamDetectorHolder = ViewBindings.findChildViewById(root, 2131297570);
                                                if (useSpamDetectorHolder != null) {
                                                id = 2131297571;
                                                BlurView threadBlurBackground = ViewBindings.findChildViewById(root, 2131297571);
                                                if (threadBlurBackground != null) {
                                                // threadInfoLayout is passed first and again
                                                // fourteenth. The two nested bindings sit fifth, for
                                                // details, and eighth, for the scroll radio, so
                                                // ThreadBinding carries complete sub-bindings rather
                                                // than their raw root views.
                                                return new ThreadBinding(threadInfoLayout, newConversationAddress, autoComplete, autoReply, detailsLayout, fab, imageScrollView, scrollRadioBinding, threadOptions, threadName, threadNameConfirmButton, contactName, threadNameBlurEdit, threadInfoLayout, threadMessageLayout, threadFastScroller, threadList, triangleImage, useSpamDetectorHolder, threadBlurBackground);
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
                                                }
                                                }
                                                }
                                                // This throw covers only the outer lookups made
                                                // after the details binding was built. Failures
                                                // inside detailsRoot go to the next throw, and
                                                // failures before detailsRoot was found go to the
                                                // last one.
                                                String missingId = root.getResources().getResourceName(id);
                                                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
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
                                                }
                                                }
                                            }
                                        }
                                        // Reports failures inside the details layout using
                                        // detailsId and detailsRoot's resources. For example, if
                                        // optionsRoot is found and its binding succeeds but
                                        // 2131296382 is missing, detailsId is 2131296382 here.
                                        String missingDetailsId = detailsRoot.getResources().getResourceName(detailsId);
                                        throw new NullPointerException("Missing required view with ID: ".concat(missingDetailsId));
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when one of the first six outer lookups fails, so id is one of
                // 2131296344, 2131296543, 2131296544, 2131296983, 2131296984 or 2131296985.
                String missingId = root.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            // Kind 11 binds ThreadCustomizationBinding from 43 lookups, none of them
            // presence-only, so each view found is passed on. The 43 views plus the root passed
            // twice make the 45 constructor arguments.
            case 11: {
                LayoutInflater layoutInflater = this.activity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
                View root = layoutInflater.inflate(2131492910, null, false);
                int id = 2131296317;
                ImageView backButton = ViewBindings.findChildViewById(root, 2131296317);
                if (backButton != null) {
                    id = 2131296325;
                    ImageView checkIconView = ViewBindings.findChildViewById(root, 2131296325);
                    if (checkIconView != null) {
                        id = 2131296330;
                        ImageView confirmButton = ViewBindings.findChildViewById(root, 2131296330);
                        if (confirmButton != null) {
                            id = 2131296556;
                            TextView confirmStrokeView = ViewBindings.findChildViewById(root, 2131296556);
                            if (confirmStrokeView != null) {
                                id = 2131296557;
                                ImageView confirmView = ViewBindings.findChildViewById(root, 2131296557);
                                if (confirmView != null) {
                                    // The root is cast after the first five lookups. Missing views
                                    // among those five are reported first; otherwise a wrong root
                                    // class fails here, before customizationScroll is searched
                                    // for.
                                    CoordinatorLayout customizationRoot = (CoordinatorLayout) root;
                                    id = 2131296601;
                                    NestedScrollView customizationScroll = ViewBindings.findChildViewById(root, 2131296601);
                                    if (customizationScroll != null) {
                                        id = 2131296605;
                                        ConstraintLayout chooseMessageLayout = ViewBindings.findChildViewById(root, 2131296605);
                                        if (chooseMessageLayout != null) {
                                            id = 2131296606;
                                            BlurView chooseButtonBlurLayout = ViewBindings.findChildViewById(root, 2131296606);
                                            if (chooseButtonBlurLayout != null) {
                                                id = 2131297148;
                                                // Ids 2131297148 through 2131297175 are looked up as
                                                // four runs of seven consecutive ids: LinearLayouts,
                                                // then two runs of ImageViews, then TextViews. Each
                                                // id gets its own variable, so the runs can be
                                                // traced one for one into the constructor call.
                                                LinearLayout chooseBubbleColor1 = ViewBindings.findChildViewById(root, 2131297148);
                                                if (chooseBubbleColor1 != null) {
                                                id = 2131297149;
                                                LinearLayout chooseBubbleColor2 = ViewBindings.findChildViewById(root, 2131297149);
                                                if (chooseBubbleColor2 != null) {
                                                id = 2131297150;
                                                LinearLayout chooseBubbleColor3 = ViewBindings.findChildViewById(root, 2131297150);
                                                if (chooseBubbleColor3 != null) {
                                                id = 2131297151;
                                                LinearLayout chooseBubbleColor4 = ViewBindings.findChildViewById(root, 2131297151);
                                                if (chooseBubbleColor4 != null) {
                                                id = 2131297152;
                                                LinearLayout chooseBubbleColor5 = ViewBindings.findChildViewById(root, 2131297152);
                                                if (chooseBubbleColor5 != null) {
                                                id = 2131297153;
                                                LinearLayout chooseSendColor = ViewBindings.findChildViewById(root, 2131297153);
                                                if (chooseSendColor != null) {
                                                id = 2131297154;
                                                LinearLayout chooseReceiveColor = ViewBindings.findChildViewById(root, 2131297154);
                                                if (chooseReceiveColor != null) {
                                                id = 2131297155;
                                                ImageView chooseBubbleColor1Check = ViewBindings.findChildViewById(root, 2131297155);
                                                if (chooseBubbleColor1Check != null) {
                                                id = 2131297156;
                                                ImageView chooseBubbleColor2Check = ViewBindings.findChildViewById(root, 2131297156);
                                                if (chooseBubbleColor2Check != null) {
                                                id = 2131297157;
                                                ImageView chooseBubbleColor3Check = ViewBindings.findChildViewById(root, 2131297157);
                                                if (chooseBubbleColor3Check != null) {
                                                id = 2131297158;
                                                ImageView chooseBubbleColor4Check = ViewBindings.findChildViewById(root, 2131297158);
                                                if (chooseBubbleColor4Check != null) {
                                                id = 2131297159;
                                                ImageView chooseBubbleColor5Check = ViewBindings.findChildViewById(root, 2131297159);
                                                if (chooseBubbleColor5Check != null) {
                                                id = 2131297160;
                                                ImageView chooseSendColorCheck = ViewBindings.findChildViewById(root, 2131297160);
                                                if (chooseSendColorCheck != null) {
                                                id = 2131297161;
                                                ImageView chooseReceiveColorCheck = ViewBindings.findChildViewById(root, 2131297161);
                                                if (chooseReceiveColorCheck != null) {
                                                id = 2131297162;
                                                // The run of outline ImageViews begins with the
                                                // receive and send views and then covers the five
                                                // numbered colours, unlike the other runs, which
                                                // list the numbered colours first. The constructor
                                                // call keeps exactly this lookup order, so edit both
                                                // places together.
                                                ImageView chooseReceiveOutline = ViewBindings.findChildViewById(root, 2131297162);
                                                if (chooseReceiveOutline != null) {
                                                id = 2131297163;
                                                ImageView chooseSendOutline = ViewBindings.findChildViewById(root, 2131297163);
                                                if (chooseSendOutline != null) {
                                                id = 2131297164;
                                                ImageView chooseBubbleColor1Outline = ViewBindings.findChildViewById(root, 2131297164);
                                                if (chooseBubbleColor1Outline != null) {
                                                id = 2131297165;
                                                ImageView chooseBubbleColor2Outline = ViewBindings.findChildViewById(root, 2131297165);
                                                if (chooseBubbleColor2Outline != null) {
                                                id = 2131297166;
                                                ImageView chooseBubbleColor3Outline = ViewBindings.findChildViewById(root, 2131297166);
                                                if (chooseBubbleColor3Outline != null) {
                                                id = 2131297167;
                                                ImageView chooseBubbleColor4Outline = ViewBindings.findChildViewById(root, 2131297167);
                                                if (chooseBubbleColor4Outline != null) {
                                                id = 2131297168;
                                                ImageView chooseBubbleColor5Outline = ViewBindings.findChildViewById(root, 2131297168);
                                                if (chooseBubbleColor5Outline != null) {
                                                id = 2131297169;
                                                TextView chooseBubbleColor1Stroke = ViewBindings.findChildViewById(root, 2131297169);
                                                if (chooseBubbleColor1Stroke != null) {
                                                id = 2131297170;
                                                TextView chooseBubbleColor2Stroke = ViewBindings.findChildViewById(root, 2131297170);
                                                if (chooseBubbleColor2Stroke != null) {
                                                id = 2131297171;
                                                TextView chooseBubbleColor3Stroke = ViewBindings.findChildViewById(root, 2131297171);
                                                if (chooseBubbleColor3Stroke != null) {
                                                id = 2131297172;
                                                TextView chooseBubbleColor4Stroke = ViewBindings.findChildViewById(root, 2131297172);
                                                if (chooseBubbleColor4Stroke != null) {
                                                id = 2131297173;
                                                TextView chooseBubbleColor5Stroke = ViewBindings.findChildViewById(root, 2131297173);
                                                if (chooseBubbleColor5Stroke != null) {
                                                id = 2131297174;
                                                TextView chooseSendColorStroke = ViewBindings.findChildViewById(root, 2131297174);
                                                if (chooseSendColorStroke != null) {
                                                id = 2131297175;
                                                TextView chooseReceiveColorStroke = ViewBindings.findChildViewById(root, 2131297175);
                                                if (chooseReceiveColorStroke != null) {
                                                id = 2131297480;
                                                TextView dismissButton = ViewBindings.findChildViewById(root, 2131297480);
                                                if (dismissButton != null) {
                                                id = 2131297482;
                                                TextView resetButton = ViewBindings.findChildViewById(root, 2131297482);
                                                if (resetButton != null) {
                                                id = 2131297488;
                                                TextView chooseBubbleColorView = ViewBindings.findChildViewById(root, 2131297488);
                                                if (chooseBubbleColorView != null) {
                                                id = 2131297489;
                                                TextView viewOutlineColor = ViewBindings.findChildViewById(root, 2131297489);
                                                if (viewOutlineColor != null) {
                                                id = 2131297581;
                                                // 2131297581 is an ImageView here, as it is in kind
                                                // 3. This layout also reads 2131297585 as an
                                                // ImageView, where kind 3 needs a TextView; each
                                                // expectation applies only to its own layout.
                                                ImageView imageWallpaperOne = ViewBindings.findChildViewById(root, 2131297581);
                                                if (imageWallpaperOne != null) {
                                                id = 2131297585;
                                                ImageView imageWallpaperTwo = ViewBindings.findChildViewById(root, 2131297585);
                                                if (imageWallpaperTwo != null) {
                                                id = 2131297640;
                                                RecyclerView chooseBackgroundList = ViewBindings.findChildViewById(root, 2131297640);
                                                if (chooseBackgroundList != null) {
                                                // Forty-five positional arguments, with
                                                // customizationRoot first and seventh. Many
                                                // neighbouring parameters share a type, so a swap
                                                // between two ImageViews or two TextViews compiles
                                                // without complaint; check this call against the
                                                // lookup order whenever either one changes.
                                                return new ThreadCustomizationBinding(customizationRoot, backButton, checkIconView, confirmButton, confirmStrokeView, confirmView, customizationRoot, customizationScroll, chooseMessageLayout, chooseButtonBlurLayout, chooseBubbleColor1, chooseBubbleColor2, chooseBubbleColor3, chooseBubbleColor4, chooseBubbleColor5, chooseSendColor, chooseReceiveColor, chooseBubbleColor1Check, chooseBubbleColor2Check, chooseBubbleColor3Check, chooseBubbleColor4Check, chooseBubbleColor5Check, chooseSendColorCheck, chooseReceiveColorCheck, chooseReceiveOutline, chooseSendOutline, chooseBubbleColor1Outline, chooseBubbleColor2Outline, chooseBubbleColor3Outline, chooseBubbleColor4Outline, chooseBubbleColor5Outline, chooseBubbleColor1Stroke, chooseBubbleColor2Stroke, chooseBubbleColor3Stroke, chooseBubbleColor4Stroke, chooseBubbleColor5Stroke, chooseSendColorStroke, chooseReceiveColorStroke, dismissButton, resetButton, chooseBubbleColorView, viewOutlineColor, imageWallpaperOne, imageWallpaperTwo, chooseBackgroundList);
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
                            }
                        }
                    }
                }
                // Worked case: if the first eight lookups succeed and 2131297148 is missing, id is
                // 2131297148 here, and none of the later colour, wallpaper or list lookups are
                // attempted.
                String missingId = root.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            // Every kind outside 0 to 11 lands here, negative values included.
            default: {
                LayoutInflater layoutInflater = this.activity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
                // The default branch inflates one fixed layout for every unmatched kind. A caller
                // that passes an unexpected kind still gets a VCardViewerBinding, as long as that
                // layout has both required views.
                View root = layoutInflater.inflate(2131492911, null, false);
                int id = 2131296562;
                // 2131296562 must be a MyRecyclerView here, as it must in kind 6. Only two lookups
                // are needed, the list first and then the toolbar.
                MyRecyclerView vCardList = ViewBindings.findChildViewById(root, 2131296562);
                if (vCardList != null) {
                    id = 2131297622;
                    MaterialToolbar vCardToolbar = ViewBindings.findChildViewById(root, 2131297622);
                    if (vCardToolbar != null) {
                        CoordinatorLayout vCardCoordinator = (CoordinatorLayout) root;
                        // vCardCoordinator is passed first and last, with the list and toolbar
                        // between them. Both root slots hold the same reference.
                        return new VCardViewerBinding(vCardCoordinator, vCardList, vCardToolbar, vCardCoordinator);
                    }
                }
                // Reports 2131296562 if the list is absent, or 2131297622 if only the toolbar is
                // missing; the list is checked first, so it is named when both are gone.
                String missingId = root.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
    }
}
