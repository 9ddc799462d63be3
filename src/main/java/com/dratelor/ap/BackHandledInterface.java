/*
 * Host callback through which each started BackHandledFragment reports itself as the current
 * fragment.
 */
package com.dratelor.ap;

public interface BackHandledInterface {
    void setSelectedFragment(BackHandledFragment selectedFragment);
}
