package com.huawei.rcs.modules.messaging.adapter;

/**
 * 消息视图填充器工厂单例持有类
 */
class FillerFactoryHolder
{
    /** 消息视图填充器工厂实例 */
    static final ViewFillerFactory instance = new ViewFillerFactory();
}
