package app.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Caches the first result of the wrapped provider so every later get() returns that same instance.
 */
public final class DoubleCheck implements ScopedProvider {

    public static final Object UNINITIALIZED = new Object();
    /**
     * Holds the UNINITIALIZED sentinel until the first get() completes; volatile so the unlocked
     * read sees the published value.
     */
    public volatile Object value = UNINITIALIZED;
    public volatile Provider provider;

    public DoubleCheck(Provider provider) {
        this.provider = provider;
    }

    /**
     * Wraps the given provider so that it will only be invoked once for all calls to {@link
     * #get}. If {@code provider} is already a {@link DoubleCheck} then it is returned as is.
     */
    public static ScopedProvider provider(ScopedProvider provider) {

        Preconditions.checkNotNull(provider);
        return (provider instanceof DoubleCheck) ?
                provider : new DoubleCheck(provider);
    }

    /*
     * Tests whether the call to provider.get() resulted in a recursive call that stored a
     * different result than the one just produced; if so, throws.
     */
    private static Object checkRecursiveResult(Object currentInstance, Object newInstance) {
        if (currentInstance != UNINITIALIZED && currentInstance != newInstance) {
            throw new IllegalStateException("Scoped provider was invoked recursively "
                    + "returning different results: " + currentInstance
                    + " & " + newInstance + ". This is likely due to a circular dependency.");
        }
        return newInstance;
    }

    @Override
    public Object get() {
        Object temp = value;
        if (temp == UNINITIALIZED) {
            synchronized (this) {
                // Re-read under the lock: another thread may have finished initialising between
                // the first check and acquiring the monitor.
                temp = value;
                if (temp == UNINITIALIZED) {
                    temp = provider.get();
                    // A recursive get() from inside provider.get() may already have stored a
                    // value; keeping two different instances would break the single-instance rule.
                    value = checkRecursiveResult(value, temp);
                    // Drop the wrapped provider once the value is cached so it and whatever it
                    // references can be released.
                    provider = null;
                }
            }
        }
        return temp;
    }
}
