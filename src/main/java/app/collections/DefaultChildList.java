/*
 * Supplies an empty immutable list as the default item list.
 */
package app.collections;

import java.util.Collections;
import java.util.List;

public abstract class DefaultChildList {

    public List getItems() {
        return Collections.emptyList();
    }
}
