/*
 * Stand-in for the ad SDK's implementation of IModuleSceneAdService, registered in
 * META-INF/services so that ModuleServiceManager finds it (the ad SDK is not rebuilt).
 */
package com.xiang.yun.common.base.services;

public class SceneAdService implements IModuleSceneAdService {
    @Override
    public String getSdkVersionName() {
        return "stand-in 1.0.0";
    }
}
