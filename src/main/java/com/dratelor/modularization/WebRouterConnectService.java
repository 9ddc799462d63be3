/*
 * Adds nothing to LocalRouterConnectService and inherits all its behaviour.
 */
package com.dratelor.modularization;

import com.spinytech.macore.router.LocalRouterConnectService;

public class WebRouterConnectService extends LocalRouterConnectService {
}
