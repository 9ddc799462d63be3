/*
 * Maps the four action names the router can call on the "play2" provider to this module's action
 * objects.
 */
package com.dratelor.play2.modularization;

import com.spinytech.macore.MaProvider;

/**
 * Registers the play module's actions.
 */
public class PlayProvider extends MaProvider {

    @Override
    protected void registerActions() {
        registerAction("startPlay", new StartPlayAction());
        registerAction("startRemotePlay", new StartRemotePlayAction());
        registerAction("settings", new PlaySettingsAction());
        registerAction("connect", new ConnectDeviceAction());
    }

}
