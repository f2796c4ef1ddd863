/*
 * Fills in UIOrderTabs for free-bus orders with a title and a fragment factory for each of the two
 * tabs.
 */
package com.cyverel.bus.passenger.ui.my;

import com.cyverel.bus.passenger.fragment.BaseFragment;
import com.cyverel.bus.passenger.fragment.my.FreeBcFinishFragment;
import com.cyverel.bus.passenger.fragment.my.FreeBcNoFinishFragment;

/**
 * Free-bus orders: an unfinished and a finished tab.
 */
public class UIFreeOrder extends UIOrderTabs {

    @Override
    protected String title() {
        return "免费班车";
    }

    @Override
    protected BaseFragment noFinishFragment() {
        // Returns a new fragment on each call, as UIOrderTabs asks for one per tab switch.
        return new FreeBcNoFinishFragment();
    }

    @Override
    protected BaseFragment finishFragment() {
        return new FreeBcFinishFragment();
    }
}
