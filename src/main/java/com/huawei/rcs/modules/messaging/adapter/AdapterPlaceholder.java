package com.huawei.rcs.modules.messaging.adapter;

/**
 * 空占位类
 */
class AdapterPlaceholder
{
}
