/*
 * RecyclerView adapter for the onboarding pages. Each OnboardingPage supplies an image resource, a
 * title and a text. onBindViewHolder writes these into one inflated item_onboarding_page view per
 * position.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordatec.messages.R;

import java.util.List;

import models.OnboardingPage;

/** The onboarding pages, one full-screen item each. */
public final class OnboardingPagerAdapter extends RecyclerView.Adapter<OnboardingPagerAdapter.PageHolder> {
    /**
     * Kept as given, not copied; the item count follows its current size.
     */
    public final List<OnboardingPage> pages;

    public OnboardingPagerAdapter(List<OnboardingPage> pages) {
        this.pages = pages;
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the item the parent's layout
        // params and leaves attaching it to RecyclerView.
        return new PageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_onboarding_page, parent, false));
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        // The three views are looked up by id on every bind, because PageHolder keeps no
        // references. imageId, titleId and textId must be valid drawable and string resources.
        OnboardingPage page = pages.get(position);
        ((ImageView) holder.itemView.findViewById(R.id.onboarding_image)).setImageResource(page.imageId);
        ((TextView) holder.itemView.findViewById(R.id.onboarding_title)).setText(page.titleId);
        ((TextView) holder.itemView.findViewById(R.id.onboarding_text)).setText(page.textId);
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    /**
     * Holds only the item view; all lookups happen in onBindViewHolder.
     */
    public static final class PageHolder extends RecyclerView.ViewHolder {
        public PageHolder(View itemView) {
            super(itemView);
        }
    }
}
