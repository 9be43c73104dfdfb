/*
 * Three resource ids, one per part of the page, which the code that shows the page resolves.
 */
package models;

/** One onboarding page: its picture, title and text. */
public final class OnboardingPage {
    public final int imageId;
    public final int titleId;
    public final int textId;

    public OnboardingPage(int imageId, int titleId, int textId) {
        this.imageId = imageId;
        this.titleId = titleId;
        this.textId = textId;
    }
}
