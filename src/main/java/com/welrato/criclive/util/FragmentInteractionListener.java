package com.welrato.criclive.util;

/**
 * Implemented by the host that reloads what its child screens show.
 */
public interface FragmentInteractionListener {
    void onRefresh();
}
