/*
 * A shared, mutable ArrayList that starts out holding 1, 2 and 4.
 */
package app.call;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public abstract class IntegerLists {
    public static final ArrayList values = CollectionsKt.arrayListOf(new Integer[]{1, 2, 4});
}
