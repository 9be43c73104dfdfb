/*
 * Shows a three-page first-run walkthrough in a ViewPager2, with an indicator sized to the page
 * count. One button advances a page at a time. On the last page it stores has_seen_onboarding in
 * the preferences, starts SplashActivity and finishes itself, so Back does not return to these
 * pages.
 */
package com.lordatec.messages.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.BaseActivity;
import app.ui.DispatchingCallback;
import app.ui.OnboardingPagerAdapter;
import app.ui.binding.SectionBinding;

import com.lordatec.messages.R;
import com.lordatec.messages.views.OnboardingIndicatorView;

import common.ContextExtensions;

import java.util.Arrays;
import java.util.List;

import models.OnboardingPage;

/** The first-run pages. Next moves on a page; Done on the last page stores that they were seen. */
public final class OnboardingActivity extends BaseActivity {
    public SectionBinding binding;
    public List pages;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_onboarding, null, false);
        // The binding is built by hand from the inflated layout. Its first, second and third
        // fields hold the next button, the indicator and the pager, in that order, and the casts
        // below rely on that order.
        binding = new SectionBinding((ViewGroup) root, root.findViewById(R.id.onboarding_next), root.findViewById(R.id.onboarding_indicator), root.findViewById(R.id.onboarding_pager), 0);
        setContentView(root);
        pages = Arrays.asList(
                new OnboardingPage(R.drawable.app_logo, R.string.onboarding_title_1, R.string.onboarding_text_1),
                new OnboardingPage(R.drawable.app_logo, R.string.onboarding_title_2, R.string.onboarding_text_2),
                new OnboardingPage(R.drawable.app_logo, R.string.onboarding_title_3, R.string.onboarding_text_3));
        ViewPager2 pager = (ViewPager2) binding.third;
        pager.setAdapter(new OnboardingPagerAdapter(pages));
        ((OnboardingIndicatorView) binding.second).setPageCount(pages.size());
        pager.registerOnPageChangeCallback(new DispatchingCallback(1, this));
        binding.first.setOnClickListener(v -> {
            // With three pages, indices 0 and 1 advance. Index 2 (size - 1) falls through to the
            // Done branch.
            if (pager.getCurrentItem() < pages.size() - 1) {
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                return;
            }
            // Done: the splash routes on from here, as on a start.
            ContextExtensions.getConfig(this).prefs.edit().putBoolean("has_seen_onboarding", true).apply();
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        });
    }
}
