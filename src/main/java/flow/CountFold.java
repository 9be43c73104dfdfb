package flow;

import functions.ViewHolderBinder;

/**
 * Fold operation that counts the elements of a context.
 */
public final class CountFold extends runtime.LambdaBase implements ViewHolderBinder {

    public static final CountFold INSTANCE = new CountFold(2);

    public CountFold(int i) {
        super(i);
    }

    /**
     * The element is ignored, so folding from 0 yields the number of context elements.
     */
    @Override
    public final Object apply(Object count, Object element) {
        return ((Number) count).intValue() + 1;
    }
}
