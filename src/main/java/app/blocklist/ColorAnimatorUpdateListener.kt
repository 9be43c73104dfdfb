/*
 * Applies each animation frame's value as a color: mode 0 sets the status bar color, and any other
 * mode recolors the toolbar when one exists.
 */
package app.blocklist

import android.animation.ValueAnimator

class ColorAnimatorUpdateListener(
    val activity: ToolbarActivity,
    val mode: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            0 -> activity.`getWindow`().statusBarColor = animator.animatedValue.toString().toInt()
            else -> {
                // Casts directly, so a non-Int animated value throws.
                val color = animator.animatedValue as Int
                val toolbar = activity.toolbar
                if (toolbar != null) {
                    activity.updateToolbarColors(toolbar, color)
                }
            }
        }
    }
}
