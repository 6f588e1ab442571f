/*
 * Declares an empty final class with no members or behavior.
 */
package com.huawei.rcs;

public final class Placeholder {
}
