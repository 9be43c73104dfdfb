/*
 * Runs the main conversation list screen. It binds its views by hand from the inflated layout and
 * checks the default-SMS role, calling checkPermissions() directly only when the role is already
 * held. It then loads conversations on a background executor, and setupConversations() sorts a
 * list and hands it to a ConversationAdapter. A shimmer placeholder list stands in during a first
 * load. The fragment stays subscribed to EventBus from view creation (or start) until view
 * destruction, and each RefreshEvent reloads the list. Text color and font size are cached on
 * pause and compared on resume, so the adapter is redrawn only when one of them changed.
 */
package app.ui;

import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Telephony;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;
import com.lordatec.commons.views.MyFloatingActionButton;
import com.lordatec.commons.views.MyRecyclerView;
import com.lordatec.commons.views.MyTextView;

import eightbitlab.com.blurview.BlurView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.blocklist.ActionRunner;
import app.blocklist.ClickAction;
import app.blocklist.RoleHelper;
import app.blocklist.ViewInsetsListener;
import app.chat.bind.ConversationAdapter;
import app.chat.bind.ShimmerAdapter;
import app.chat.bind.SwipeRevealCallbacks;
import common.ContextExtensions;
import app.insets.FooterInsetsListener;
import app.listeners.SearchTextWatcher;
import app.models.RefreshEvent;
import app.tasks.ConversationLoader;
import app.ui.binding.RecyclerScreenBinding;
import app.ui.binding.SectionBinding;
import blur.BlurOptions;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import messaging.BackgroundExecutor;

public final class HomeFragment extends Fragment {
    /**
     * Null before onCreateView() and after onDestroyView(); every view access below goes through
     * it, and refreshMessages() checks it for null before loading.
     */
    public RecyclerScreenBinding binding;
    /**
     * Zero means the value has not been read yet. onResume() never compares against zero, so a failed
     * read causes no refresh.
     */
    public int cachedTextColor;
    /**
     * Follows the same zero-means-unread rule as cachedTextColor and is compared with the config
     * font size in onResume().
     */
    public int cachedFontSize;
    /**
     * Combined with the stored has_loaded_conversations preference in loadCachedConversations();
     * the shimmer appears only when both indicate a first load.
     */
    public boolean isFirstLoad = true;
    /**
     * Non-null while a swipe-reveal helper is attached to the list; onResume() uses it to avoid
     * attaching a second one and clears it after detaching.
     */
    public ItemTouchHelper swipeRevealHelper;
    public String searchQuery = "";
    /**
     * Footer's top padding as inflated, recorded in onViewCreated().
     */
    public int topPadding;
    /**
     * Launches both the role request and the older change-default intent from onViewCreated().
     */
    public final ActivityResultLauncher roleRequestLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ViewInsetsListener(7, this));

    @Override
    public final void onPause() {
        super.onPause();
        // Snapshots the current theme text color and font size so onResume() can tell whether
        // either changed while the screen was hidden; a failed read keeps the previous values.
        Context context = getContext();
        if (context != null) {
            try {
                cachedTextColor = com.lordatec.commons.ThemeColors.getTextColor(context);
                cachedFontSize = ContextExtensions.getConfig(context).getFontSize();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Context context = getContext();
        if (context != null) {
            try {
                // Creates the adapter on first use, which may already attach swipe reveal when its
                // preference is on; the null check on swipeRevealHelper below then skips a second
                // setup.
                ConversationAdapter conversationAdapter = getConversationAdapter();
                int previousTextColor = cachedTextColor;
                // Example: 0xFF000000 cached on pause while the theme now gives 0xFFFFFFFF, so the
                // adapter takes the new color and refreshes its colors; a cached 0 means no
                // snapshot and skips the update.
                if (!(previousTextColor == 0 || previousTextColor == com.lordatec.commons.ThemeColors.getTextColor(context))) {
                    conversationAdapter.textColor = com.lordatec.commons.ThemeColors.getTextColor(context);
                    conversationAdapter.colorRefresher.refresh();
                }
                int previousFontSize = cachedFontSize;
                if (!(previousFontSize == 0 || previousFontSize == ContextExtensions.getConfig(context).getFontSize())) {
                    // A font size change needs new text metrics in every row, so the whole data
                    // set is invalidated rather than only recolored.
                    conversationAdapter.textSize = ContextExtensions.textSizeOf(conversationAdapter.activity);
                    conversationAdapter.notifyDataSetChanged();
                }
                // Shares the try block, so it is skipped whenever anything above throws.
                BackgroundExecutor.execute(new ActionRunner(16, conversationAdapter));
            } catch (Exception e) {
            }
            // Read on each resume so a change to the preference takes effect the next time the
            // fragment resumes.
            boolean swipeReveal = ContextExtensions.getConfig(context).prefs.getBoolean("enable_swipe_reveal_action", false);
            if (swipeReveal && swipeRevealHelper == null) {
                setupSwipeReveal();
            } else if (!swipeReveal) {
                ItemTouchHelper itemTouchHelper = swipeRevealHelper;
                if (itemTouchHelper != null) {
                    // Passing null detaches the helper from the RecyclerView, and clearing the
                    // field lets a later re-enable build a fresh one.
                    itemTouchHelper.attachToRecyclerView(null);
                    swipeRevealHelper = null;
                }
            }
            // Fills the cache when no onPause() snapshot exists yet, as on the first resume, so
            // the next resume has a baseline to compare against.
            if (cachedTextColor == 0 || cachedFontSize == 0) {
                Context currentContext = getContext();
                if (currentContext != null) {
                    try {
                        cachedTextColor = com.lordatec.commons.ThemeColors.getTextColor(currentContext);
                        cachedFontSize = ContextExtensions.getConfig(currentContext).getFontSize();
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        try {
            // EventBus throws when the same subscriber registers twice, and both this method and
            // onViewCreated() register, so each checks first.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onStop() {
        // Leaves the EventBus subscription in place, so refresh events still reach the fragment
        // while it is stopped; it is removed only in onDestroyView().
        super.onStop();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
        }
        // Read before the footer's insets listener is installed, so it holds the padding from the
        // layout itself.
        topPadding = binding.footer.root.getPaddingTop();
        // The shimmer list is the loading placeholder toggled by showLoadingState.
        binding.shimmerList.setAdapter(new ShimmerAdapter());
        // 8 is View.GONE and 0 is View.VISIBLE throughout this class; the empty texts start hidden
        // until a finished load turns up an empty list.
        binding.emptyText.setVisibility(8);
        binding.emptyHint.setVisibility(8);
        binding.footer.first.setOnClickListener(new ClickAction(8, this));
        // A transparent background and a null outline provider remove the app bar's fill and its
        // elevation shadow.
        binding.appBar.setBackgroundColor(0);
        binding.appBar.setOutlineProvider(null);
        ConstraintLayout root = (ConstraintLayout) binding.footer.root;
        // One mutable int holder is shared by the pre-draw listener and the insets listener, so a
        // value one of them writes is visible to the other.
        Ref.IntRef ref = new Ref.IntRef();
        root.getViewTreeObserver().addOnPreDrawListener(new FooterPreDrawListener(ref, root, this));
        FooterInsetsListener insetsListener = new FooterInsetsListener(ref, this, root, 1);
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);
        ViewGroup viewGroup = (ViewGroup) requireActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        Drawable background = requireActivity().getWindow().getDecorView().getBackground();
        // The blur samples the activity's content view, and the decor background is used as the
        // frame background behind it.
        BlurOptions blurOptions = ((BlurView) binding.footer.third).setupWith(viewGroup);
        // Falls back to opaque white when the decor view has no background, so the blur
        // always gets a drawable.
        if (background == null) {
            background = new ColorDrawable(Color.WHITE);
        }
        blurOptions.frameBackground = background;
        blurOptions.blurRadius = 10.0f;
        // Clipping to the background outline keeps the blurred area inside the view's background
        // shape.
        binding.footer.third.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        binding.footer.third.setClipToOutline(true);
        ((EditText) binding.footer.second).setTextColor(requireContext().getColor(android.R.color.white));
        ((EditText) binding.footer.second).setHintTextColor(Color.parseColor("#898A8D"));
        Drawable[] compoundDrawables = ((EditText) binding.footer.second).getCompoundDrawables();
        // Index 0 of getCompoundDrawables() is the left drawable, which may be absent, hence the
        // null check.
        Drawable drawable = compoundDrawables[0];

        if (drawable != null) {
            // mutate() gives this view its own drawable state, so the tint does not spread to
            // other views sharing the same resource.
            drawable.mutate();
            drawable.setTint(Color.parseColor("#898A8D"));
        }
        ((EditText) binding.footer.second).addTextChangedListener(new SearchTextWatcher(1, this));
        // When isQPlus() holds, the default-SMS role is checked through RoleManager; otherwise the
        // default SMS package is compared with this app's package.
        if (BackgroundExecutor.isQPlus()) {
            RoleManager roleManager = requireContext().getSystemService(RoleManager.class);
            // Without a RoleManager or an available role the screen cannot proceed, so a toast is
            // shown and the host activity finishes.
            if (roleManager == null || !RoleHelper.isRoleAvailable(roleManager)) {
                ContextExtensions.showToast(requireContext(), 2131887371, 0);
                requireActivity().finish();
            } else if (RoleHelper.isRoleHeld(roleManager)) {
                checkPermissions();
            } else {
                Intent requestIntent = RoleHelper.createRequestRoleIntent(roleManager);
                // The result arrives through the launcher's registered callback, not here.
                roleRequestLauncher.launch(requestIntent);
            }
        } else if (Objects.equals(Telephony.Sms.getDefaultSmsPackage(requireContext()), requireContext().getPackageName())) {
            checkPermissions();
        } else {
            // Older releases ask the user to make this the default SMS app
            Intent intent = new Intent("android.provider.Telephony.ACTION_CHANGE_DEFAULT");
            intent.putExtra("package", requireContext().getPackageName());
            roleRequestLauncher.launch(intent);
        }
    }

    /**
     * Hands the permission request to the host activity, with HomePermissionCallback receiving the
     * outcome; when the host is not a BaseActivity, nothing is requested.
     */
    public final void checkPermissions() {
        BaseActivity baseActivity;
        FragmentActivity activity = requireActivity();

        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        } else {
            baseActivity = null;
        }
        if (baseActivity == null) {
            return;
        }
        baseActivity.handlePermission(13, new HomePermissionCallback(baseActivity, this, 0));
    }

    /**
     * Returns at once after starting the loader on the background executor; returns without doing
     * anything when the fragment has no context.
     */
    public final void loadCachedConversations() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        SharedPreferences preferences = ContextExtensions.getConfig(context).prefs;
        boolean hasLoadedConversations = preferences.getBoolean("has_loaded_conversations", false);
        // Example: a fresh install with has_loaded_conversations unset and isFirstLoad true gives
        // true, so the shimmer shows; once the preference is true, reloads run without it.
        boolean isFirstLoadCheck = !hasLoadedConversations && isFirstLoad;
        Log.d("HomeFragment", "getCachedConversations called");
        Log.d("HomeFragment", "hasLoadedConversations=" + hasLoadedConversations + ", isFirstLoad=" + isFirstLoad + ", isFirstLoadCheck=" + isFirstLoadCheck);

        if (isFirstLoadCheck) {
            Log.d("HomeFragment", "Calling showLoadingState(true)");
            showLoadingState(true);
        } else {
            Log.d("HomeFragment", "Not showing loading state - hasLoadedConversations=" + hasLoadedConversations + ", isFirstLoad=" + isFirstLoad);
        }
        // The loader receives the same first-load flag that decided whether the shimmer was shown.
        BackgroundExecutor.execute(new ConversationLoader(this, isFirstLoadCheck, 1));
    }

    /**
     * Builds the adapter on the first call and installs it on the list, so later calls return that
     * same instance; swipe reveal is attached here as well when its preference is on. The host is
     * cast to BaseActivity without a check.
     */
    public final ConversationAdapter getConversationAdapter() {
        RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
        if (adapter == null) {
            BaseActivity activity = (BaseActivity) requireActivity();
            ActionRunner actionRunner = new ActionRunner(13, this);
            HomeFragmentAction adapterAction = new HomeFragmentAction(this, 1);
            adapter = new ConversationAdapter(activity, binding.recyclerView, actionRunner, adapterAction);
            binding.recyclerView.setAdapter(adapter);

            if (ContextExtensions.getConfig(requireContext()).prefs.getBoolean("enable_swipe_reveal_action", false)) {
                setupSwipeReveal();
            }
        }
        return (ConversationAdapter) adapter;
    }

    /**
     * With firstLoad true the loading state stays up and the empty views stay hidden even if items
     * arrived. With firstLoad false an empty list shows the placeholder.
     */
    public final void setupConversations(ArrayList conversations, boolean firstLoad) {
        Log.d("HomeFragment", "setupConversations called with conversations.size=" + conversations.size() + ", isFirstLoad=" + firstLoad);
        // Two comparators are chained, one wrapping the other, and the sorted result is copied
        // into a new mutable ArrayList, so the caller's list keeps its order.
        MessageComparator messageComparator = new MessageComparator(3, new MessageComparator(2, this));
        ArrayList sortedConversations = (ArrayList) CollectionsKt.toMutableList((Collection) CollectionsKt.sortedWith(conversations, messageComparator));
        getConversationAdapter().submitList(sortedConversations);
        boolean hasItems = !sortedConversations.isEmpty();
        Log.d("HomeFragment", "hasItems=" + hasItems);
        // Example: firstLoad false with zero items hides the shimmer, shows the list and reveals
        // both empty texts; with three items the empty texts stay hidden.
        if (firstLoad) {
            Log.d("HomeFragment", "First load, showing loading state");
            showLoadingState(true);
            binding.emptyText.setVisibility(8);
            binding.emptyHint.setVisibility(8);
        } else {
            Log.d("HomeFragment", "Load completed, hiding loading state and showing results");
            showLoadingState(false);
            if (hasItems) {
                Log.d("HomeFragment", "Showing conversations list");
                binding.emptyText.setVisibility(8);
                binding.emptyHint.setVisibility(8);
            } else {
                Log.d("HomeFragment", "No conversations found, showing placeholder");
                binding.emptyText.setVisibility(0);
                binding.emptyHint.setVisibility(0);
            }
        }

    }

    public final void setupSwipeReveal() {
        // The host is cast to BaseActivity without a check, and all three swipe actions are built
        // from it.
        BaseActivity baseActivity = (BaseActivity) requireActivity();
        SwipeAction firstAction = new SwipeAction(baseActivity, 0);
        SwipeAction secondAction = new SwipeAction(baseActivity, 1);
        SwipeAction thirdAction = new SwipeAction(baseActivity, 2);
        SwipeRevealCallbacks swipeRevealCallbacks = new SwipeRevealCallbacks(firstAction, secondAction, thirdAction);
        this.swipeRevealHelper = new ItemTouchHelper(swipeRevealCallbacks);
        // The callbacks get their reference to the helper before it is attached, so it is already
        // set when the first swipe arrives.
        swipeRevealCallbacks.helper = swipeRevealHelper;
        swipeRevealHelper.attachToRecyclerView(this.binding.recyclerView);
    }

    /**
     * show=false leaves the empty texts as they are; callers such as setupConversations() set them
     * afterwards.
     */
    public final void showLoadingState(boolean show) {
        Log.d("HomeFragment", "showLoadingState called with show=" + show);
        if (show) {
            binding.shimmerList.setVisibility(0);
            Log.d("HomeFragment", "shimmerList visibility set to VISIBLE");
            binding.emptyText.setVisibility(8);
            binding.emptyHint.setVisibility(8);
            binding.recyclerView.setVisibility(8);
            binding.fastScroller.setVisibility(8);
            Log.d("HomeFragment", "All other views hidden");
        } else {
            binding.shimmerList.setVisibility(8);
            Log.d("HomeFragment", "shimmerList visibility set to GONE");
            binding.recyclerView.setVisibility(0);
            binding.fastScroller.setVisibility(0);
            Log.d("HomeFragment", "Loading hidden, conversations list shown");
        }
    }

    /**
     * MAIN thread mode makes EventBus deliver the event on the main thread even when it is posted
     * from a background thread, so views can be touched here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void refreshMessages(RefreshEvent event) {
        Log.d("HomeFragment", "refreshMessages received, isAdded=" + isAdded() + ", isResumed=" + isResumed());
        // binding is null after onDestroyView(), so events arriving later are dropped here instead of touching
        // released views.
        if (!isAdded() || binding == null) {
            Log.d("HomeFragment", "Fragment not added or binding is null, ignoring refresh");
        } else {
            loadCachedConversations();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflates without attaching to the parent, since the fragment manager attaches the
        // fragment's view itself.
        View inflate = layoutInflater.inflate(2131492990, viewGroup, false);
        // missingId is set to each id just before its lookup, so a failed lookup falls through to
        // the throw below with that id; for example, a missing recycler view leaves missingId
        // holding that view's id.
        int missingId = 2131296360;
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(inflate, 2131296360);
        if (appBarLayout != null) {
            missingId = 2131296583;
            // Some views are only checked for presence and are not kept in the binding.
            if (ViewBindings.findChildViewById(inflate, 2131296583) != null) {
                missingId = 2131296584;
                RecyclerViewFastScroller recyclerViewFastScroller = ViewBindings.findChildViewById(inflate, 2131296584);
                if (recyclerViewFastScroller != null) {
                    missingId = 2131296585;
                    MyRecyclerView myRecyclerView = ViewBindings.findChildViewById(inflate, 2131296585);
                    if (myRecyclerView != null) {
                        missingId = 2131296935;
                        if (ViewBindings.findChildViewById(inflate, 2131296935) != null) {
                            missingId = 2131297060;
                            MyTextView emptyText = ViewBindings.findChildViewById(inflate, 2131297060);
                            if (emptyText != null) {
                                missingId = 2131297061;
                                MyTextView emptyHint = ViewBindings.findChildViewById(inflate, 2131297061);
                                if (emptyHint != null) {
                                    missingId = 2131297062;
                                    if (ViewBindings.findChildViewById(inflate, 2131297062) != null) {
                                        missingId = 2131297283;
                                        RelativeLayout searchHolder = ViewBindings.findChildViewById(inflate, 2131297283);
                                        if (searchHolder != null) {
                                            missingId = 2131297287;
                                            MyTextView searchPlaceholder = ViewBindings.findChildViewById(inflate, 2131297287);
                                            if (searchPlaceholder != null) {
                                                missingId = 2131297288;
                                                MyTextView searchPlaceholder2 = ViewBindings.findChildViewById(inflate, 2131297288);
                                                if (searchPlaceholder2 != null) {
                                                    missingId = 2131297297;
                                                    MyRecyclerView searchResultsList = ViewBindings.findChildViewById(inflate, 2131297297);
                                                    if (searchResultsList != null) {
                                                        missingId = 2131297427;
                                                        MyRecyclerView shimmerList = ViewBindings.findChildViewById(inflate, 2131297427);
                                                        if (shimmerList != null) {
                                                            missingId = 2131297595;
                                                            View footerView = ViewBindings.findChildViewById(inflate, 2131297595);
                                                            if (footerView != null) {
                                                                // Footer children are searched inside footerView
                                                                // with their own failure id, so a missing footer
                                                                // child is reported by name from the footer's
                                                                // resources.
                                                                int footerMissingId = 2131296444;
                                                                ImageView imageView = ViewBindings.findChildViewById(footerView, 2131296444);
                                                                if (imageView != null) {
                                                                    footerMissingId = 2131296522;
                                                                    if (ViewBindings.findChildViewById(footerView, 2131296522) != null) {
                                                                        footerMissingId = 2131297274;
                                                                        EditText editText = ViewBindings.findChildViewById(footerView, 2131297274);
                                                                        if (editText != null) {
                                                                            footerMissingId = 2131297275;
                                                                            BlurView blurView = ViewBindings.findChildViewById(footerView, 2131297275);
                                                                            if (blurView != null) {
                                                                                footerMissingId = 2131297517;
                                                                                if (ViewBindings.findChildViewById(footerView, 2131297517) != null) {
                                                                                    // The footer root must be a ConstraintLayout and the
                                                                                    // layout root a CoordinatorLayout, since both are
                                                                                    // cast without checks.
                                                                                    SectionBinding sectionBinding = new SectionBinding((ConstraintLayout) footerView, imageView, editText, blurView, 2);

                                                                                    CoordinatorLayout root = (CoordinatorLayout) inflate;
                                                                                    binding = new RecyclerScreenBinding(root, appBarLayout, recyclerViewFastScroller, myRecyclerView, emptyText, emptyHint, searchHolder, searchPlaceholder, searchPlaceholder2, searchResultsList, shimmerList, sectionBinding);
                                                                                    return root;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                                // Reached only when the footer view exists but one
                                                                // of its children is missing.
                                                                String footerResourceName = footerView.getResources().getResourceName(footerMissingId);
                                                                throw new NullPointerException("Missing required view with ID: ".concat(footerResourceName));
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
        // getResourceName() turns the id into its resource name for the error message.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                // Pairs with the registration in onStart() or onViewCreated(); binding is nulled
                // afterwards, so later events are dropped by refreshMessages().
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
        }
        binding = null;
    }
}
