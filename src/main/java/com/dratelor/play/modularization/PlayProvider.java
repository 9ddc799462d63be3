/*
 * Provider that binds four router action names to the start-play, remote-play, settings and
 * connect actions.
 */
package com.dratelor.play.modularization;

import com.spinytech.macore.MaProvider;

public class PlayProvider extends MaProvider {
    @Override
    protected void registerActions() {
        registerAction("startPlay", new StartPlayAction());
        registerAction("startRemotePlay", new StartRemotePlayAction());
        registerAction("settings", new PlaySettingsAction());
        registerAction("connect", new ConnectDeviceAction());
    }
}
