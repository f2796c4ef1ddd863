/*
 * Hands out fragments by position and caches them in static maps, so each position yields one
 * shared instance. createFragment builds the tab fragment on the first call for a position and
 * returns the cached one on later calls. createOrderFragment only reads mOrderFragments and never
 * creates anything.
 */
package com.cyverel.bus.passenger.fragment;

import java.util.HashMap;

public class FragmentFactory {

    // 首页的fragment
    private final static int TAB_HOME = 0;
    // 快速抢票的fragment
    private final static int TAB_RUSH = 1;
    // 我的的fragment
    private final static int TAB_MY = 2;

    private final static int ORDER_HAS = 1;
    private final static int ORDER_NO = 0;


    /**
     * Static, so cached fragments outlive any one activity, and every caller gets the same
     * instance for a position.
     */
    public static HashMap<Integer, BaseFragment> mFragments = new HashMap<Integer, BaseFragment>();

    public static HashMap<Integer, BaseFragment> mOrderFragments = new HashMap<Integer, BaseFragment>();

    /**
     * 得到fragment对象
     */
    public static BaseFragment createFragment(int position) {
        BaseFragment fragment = mFragments.get(position);

        // 如果集合中没有有些的fragment， 则创建
        if (fragment == null) {
            switch (position) {
                // 创建首页fragment
                case TAB_HOME:
                    fragment = new HomeFragment();
                    break;
                case TAB_RUSH:
                    fragment = new TicketFragment();
                    break;
                case TAB_MY:
                    fragment = new MyFragment();
                    break;
                // For any position other than 0, 1 or 2, fragment stays null; that null is stored
                // and returned.
                default:
                    break;
            }
            // 并且加入到集合中
            mFragments.put(position, fragment);
        }
        return fragment;
    }

    /**
     * 订单页面
     */
    public static BaseFragment createOrderFragment(int position) {

        return mOrderFragments.get(position);
    }
}
