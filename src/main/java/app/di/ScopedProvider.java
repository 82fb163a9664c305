/*
 * Adds no members to Provider; DoubleCheck implements it, and its static provider method accepts
 * it.
 */
package app.di;

import javax.inject.Provider;

public interface ScopedProvider extends Provider {
}
