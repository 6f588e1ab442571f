/*
 * Empty package-private class; it declares no fields, constructors or methods.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

class PlaceholderFillerF
{
}
