/*
 * Empty package-private class; it declares no members and does nothing.
 */
package com.huawei.rcs.common;

class Placeholder {

}
