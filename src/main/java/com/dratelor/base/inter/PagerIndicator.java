/*
 * Declares setting and reading a pager indicator's page count and selected index.
 */
package com.dratelor.base.inter;

public interface PagerIndicator {

    void setNum(int num);

    void setSelected(int num);


    int getCurrentIndex();

    int getTotal();

}
