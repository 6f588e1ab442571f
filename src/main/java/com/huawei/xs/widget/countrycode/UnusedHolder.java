/*
 * Declares an empty package-private class with no members.
 */
package com.huawei.xs.widget.countrycode;

class UnusedHolder {
}
