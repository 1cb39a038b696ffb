// Stand-in for Anko's layout helper (Anko is not served by any registry here).
package org.jetbrains.anko

import android.view.ViewGroup

/**
 * A view's layout size, width and height alike.
 */
var ViewGroup.LayoutParams.size: Int
    get() = width
    set(value) {
        width = value
        height = value
    }
