package com.huawei.xs.widget.base.service;

import android.util.SparseArray;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * KeyHandlerStack.
 * 
 *
 */
public class KeyHandlerStack
{

    /**
     * Instance.
     */
    private static KeyHandlerStack instance = null;

    /**
     * Key handlers by priority.
     */
    private SparseArray handlers = new SparseArray();

    /**
     * Registered key handler priorities.
     */
    private ArrayList priorities = new ArrayList();

    /**
     * Constructor.
     */
    private KeyHandlerStack()
    {
    }

    /**
     * Get instance.
     *
     * @return Instance.
     */
    public static KeyHandlerStack getInstance()
    {
        if (instance == null)
        {
            instance = new KeyHandlerStack();
        }
        return instance;
    }

    /**
     * Sort priorities in descending order.
     *
     * @param l Priorities
     */
    private static void sortDescending(List l)
    {
        Collections.sort(l, new DescendingComparator());
    }

    /**
     * Register a KeyHandler.
     * 
     * @param priority Priority
     * @param handler Handler of key event
     */
    public void register(int priority, KeyHandler handler)
    {
        // A second handler at the same priority replaces the first, and the priority list keeps
        // one entry per value.
        handlers.put(priority, handler);
        if (!priorities.contains(priority))
        {
            priorities.add(priority);
        }
    }

    /**
     * UnRegister a KeyHandler.
     * 
     * @param priority Priority
     */
    public void unregister(Integer priority)
    {
        // The parameter is an Integer so that the list removes the matching value rather than the
        // element at that index.
        handlers.remove(priority);
        priorities.remove(priority);
    }

    /**
     * Dispatch key to the handler with the highest priority.
     * Return true if processed, otherwise false.
     *
     * @param keyCode	Key code.
     * @param event	Key event.
     * @return true if processed, otherwise false.
     */
    public boolean dispatchKey(int keyCode, KeyEvent event)
    {
        if (priorities != null && !priorities.isEmpty() && handlers != null && handlers.size() > 0)
        {
            // Sorting on every dispatch puts the highest priority first whatever the registration
            // order. For example, 5, 20, 10 sorts to 20, 10, 5 and the handler at 20 gets the key.
            sortDescending(priorities);
            // Only the top handler sees the key, and a false result is not passed on to lower
            // priorities.
            KeyHandler keyHandler = (KeyHandler) handlers.get((Integer)priorities.get(0));
            return keyHandler.onKey(keyCode, event);
        }
        return false;
    }

}
