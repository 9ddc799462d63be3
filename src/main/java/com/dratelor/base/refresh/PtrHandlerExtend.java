package com.dratelor.base.refresh;

/**
 * 下拉刷新回调的扩展: 刷新完成、头部收回到顶部后回调onPtrScrollFinish
 */
public interface PtrHandlerExtend extends PtrHandler {

    /**
     * 刷新结束后头部滚动收回完毕
     */
    void onPtrScrollFinish();
}
