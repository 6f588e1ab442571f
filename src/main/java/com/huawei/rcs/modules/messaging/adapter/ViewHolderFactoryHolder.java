package com.huawei.rcs.modules.messaging.adapter;

/**
 * 消息视图处理器工厂单例持有类
 */
class ViewHolderFactoryHolder
{
    /** 消息视图处理器工厂实例 */
    static final ViewHolderFactory instance = new ViewHolderFactory();
}
