package com.renrilin.stepaward.business.web

/**
 * 经纬度
 */
class LatLonBean(val latitude: Double, val longitude: Double)
