/*
 * Base for the step fragments of the hotspot flow. It binds to a host that implements
 * BackHandledInterface and reports itself to that host whenever it starts.
 */
package com.dratelor.ap;

import android.os.Bundle;

import com.dratelor.base.BaseFragment;

public abstract class BackHandledFragment extends BaseFragment {
    protected BackHandledInterface mBackHandledInterface;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check fails fast with ClassCastException, so later code can call
        // mBackHandledInterface without checking the host type.
        if (!(getActivity() instanceof BackHandledInterface)) {
            throw new ClassCastException(
                    "Hosting Activity must implement BackHandledInterface");
        } else {
            this.mBackHandledInterface = (BackHandledInterface) getActivity();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so the fragment that started most recently receives the host's
        // back presses.
        mBackHandledInterface.setSelectedFragment(this);
    }

    /**
     * 点击返回按钮时触发
     */
    protected abstract boolean onBackPressed();

}
