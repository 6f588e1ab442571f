/*
 * Package-private class with no members, so instances carry only their identity and type.
 */
package com.huawei.rcs.widget.base;

class EmptyMarker {
}
