package com.lanvovio.astrika.eventvisitorapp.utils.listWithIndex;

import java.util.HashMap;

/**
 * An adapter whose rows are indexed by their first letter: each letter maps to the position of its
 * first row.
 */
public interface FastScrollRecyclerViewInterface {
    /**
     * A letter with no rows has no key, so a lookup for it gives null.
     */
    HashMap<String, Integer> getMapIndex();
}
