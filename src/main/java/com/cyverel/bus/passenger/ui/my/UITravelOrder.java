/*
 * Fills in UIOrderTabs for charter orders with a title and a fragment factory for each of the two
 * tabs; UITravelOrderFinish opens this screen.
 */
package com.cyverel.bus.passenger.ui.my;

import com.cyverel.bus.passenger.fragment.BaseFragment;
import com.cyverel.bus.passenger.fragment.my.TravelBcFinishFragment;
import com.cyverel.bus.passenger.fragment.my.TravelBcNoFinishFragment;

/**
 * Charter (travel) orders: an unfinished and a finished tab.
 */
public class UITravelOrder extends UIOrderTabs {

    @Override
    protected String title() {
        return "旅游包车";
    }

    @Override
    protected BaseFragment noFinishFragment() {
        // A new fragment per call, so every switch reloads the list.
        return new TravelBcNoFinishFragment();
    }

    @Override
    protected BaseFragment finishFragment() {
        return new TravelBcFinishFragment();
    }
}
