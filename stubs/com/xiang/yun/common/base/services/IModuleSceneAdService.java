/*
 * Stand-in for the ad SDK's scene service interface (the ad SDK is not rebuilt).
 */
package com.xiang.yun.common.base.services;

public interface IModuleSceneAdService {
    String getSdkVersionName();
}
