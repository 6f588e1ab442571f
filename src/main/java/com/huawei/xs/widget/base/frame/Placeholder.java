/*
 * Package-private class with no fields or methods.
 */
package com.huawei.xs.widget.base.frame;

class Placeholder
{
    
}
