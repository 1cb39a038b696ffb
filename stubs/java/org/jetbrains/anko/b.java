package org.jetbrains.anko;

import android.view.ViewGroup;

/**
 * Stand-in for Anko's layout helper (Anko is not served by any registry here): sets a view's
 * layout size, width and height alike.
 */
public final class b {
    private b() {
    }

    public static void a(ViewGroup.LayoutParams lp, int size) {
        lp.width = size;
        lp.height = size;
    }
}
