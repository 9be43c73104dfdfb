/*
 * Ties an ImageView to a request object stored as a view tag and to a C1.c_2 helper that holds the
 * view, a list of pending size callbacks and a pre-draw listener. e works out a width and height
 * from the view's current size, layout params and padding. When both sizes are usable it calls the
 * callback at once; otherwise it queues the callback and registers one pre-draw listener. j
 * unregisters that listener and empties the queue, c drops a single callback, and the remaining
 * lifecycle hooks do nothing.
 */
package app.database;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.util.ArrayList;

public final class m_2 implements C1.e_2 {
    public final ImageView p;
    /**
     * Helper built on the same view: e and j use its a as the view, b as the list of waiting
     * callbacks, and c as the registered pre-draw listener or null when none is registered.
     */
    public final C1.c_2 o;

    public m_2(ImageView imageView) {
        this.p = imageView;
        this.o = new C1.c_2(imageView);
    }

    @Override
    public final B1.c_2 i() {
        // The tag id here is the same one f writes, so this returns whatever request f stored
        // last. No tag gives null, and a tag of any other type throws instead of being returned.
        Object tag = this.p.getTag(2131296826);
        if (tag != null) {
            if (tag instanceof B1.c_2) {
                return (B1.c_2) tag;
            }
            throw new IllegalArgumentException("You must not pass non-R.id ids to setTag(id)");
        }
        return null;
    }

    @Override
    public final void e(B1.h_2 cb) {
        C1.c_2 sizeDeterminer = this.o;
        ArrayList arrayList = sizeDeterminer.b;
        View view = sizeDeterminer.a;
        int paddingLeft = view.getPaddingLeft();
        // Despite its name this holds left plus right padding, for example 8 + 8 = 16, passed as
        // the third argument when working out the width.
        int paddingRight = view.getPaddingRight() + paddingLeft;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Without layout params, 0 is passed as the requested width; the height below is handled
        // the same way.
        int width = sizeDeterminer.a(view.getWidth(), layoutParams != null ? layoutParams.width : 0, paddingRight);
        int paddingTop = view.getPaddingTop();
        int paddingBottom = view.getPaddingBottom() + paddingTop;
        ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
        int height = sizeDeterminer.a(view.getHeight(), layoutParams2 != null ? layoutParams2.height : 0, paddingBottom);
        // A size counts as ready when it is positive or exactly Integer.MIN_VALUE; zero or any
        // other negative value sends the callback to the waiting list.
        if ((width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE)) {
            cb.m(width, height);
            return;
        }
        // Keeps each callback in the waiting list at most once, even if e is called again before a
        // size is known.
        if (!arrayList.contains(cb)) {
            arrayList.add(cb);
        }
        // A non-null c marks the listener as already registered, so repeated calls only queue
        // callbacks and never add a second listener.
        if (sizeDeterminer.c == null) {
            view.getViewTreeObserver().addOnPreDrawListener(sizeDeterminer.c = new C1.b(sizeDeterminer));
        }
    }

    @Override
    public final void b() {
    }

    @Override
    public final void j(Drawable placeholder) {
        C1.c_2 sizeDeterminer = this.o;
        ViewTreeObserver viewTreeObserver = sizeDeterminer.a.getViewTreeObserver();
        // ViewTreeObserver throws IllegalStateException when used after it stops being alive, so
        // removal is skipped in that case.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(sizeDeterminer.c);
        }
        // Clearing c lets a later call to e register a new listener.
        sizeDeterminer.c = null;
        sizeDeterminer.b.clear();
    }

    @Override
    public final void a(Drawable drawable) {
    }

    @Override
    public final void g(Drawable drawable) {
    }

    @Override
    public final void h(Object resource, D1.c_2 transition) {
    }

    @Override
    public final void l() {
    }

    @Override
    public final void n() {
    }

    @Override
    public final void c(B1.h_2 callback) {
        // Only removes the callback from the waiting list; a registered pre-draw listener stays in
        // place.
        this.o.b.remove(callback);
    }

    @Override
    public final void f(B1.c_2 request) {
        this.p.setTag(2131296826, request);
    }

    @Override
    public final String toString() {
        return "Target for: " + this.p;
    }
}
