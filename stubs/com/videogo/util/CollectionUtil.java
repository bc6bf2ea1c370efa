// Stand-in for the EZVIZ SDK's CollectionUtil (not served): the one member the app calls.
package com.videogo.util;

import java.util.Collection;

public class CollectionUtil {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
