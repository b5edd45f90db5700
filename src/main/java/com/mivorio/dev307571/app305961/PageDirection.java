/*
 * Direction of a page change: to the previous page or the next.
 */
package com.mivorio.dev307571.app305961;

enum PageDirection {
    TO_PREVIOUS,
    TO_NEXT
}
