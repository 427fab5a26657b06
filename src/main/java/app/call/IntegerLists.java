package app.call;

import app.collections.CollectionsUtil;

import java.util.ArrayList;

/**
 * Fixed integer list holding 1, 2 and 4.
 */
public abstract class IntegerLists {
    public static final ArrayList values = CollectionsUtil.asList(new Integer[]{1, 2, 4});
}
