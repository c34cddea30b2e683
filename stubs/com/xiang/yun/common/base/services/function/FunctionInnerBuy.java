/*
 * Stand-in for the ad SDK's in-app purchase data (the SDK's billing is not rebuilt).
 */
package com.xiang.yun.common.base.services.function;

public class FunctionInnerBuy {

    public static class OrderConfig {
        private int commodityNum;
        private String commodityID;

        public void setCommodityNum(int commodityNum) {
            this.commodityNum = commodityNum;
        }

        public void setCommodityID(String commodityID) {
            this.commodityID = commodityID;
        }
    }
}
