/*
 * Three order states, each with a fixed Chinese label: in progress, succeeded, cancelled;
 * getStatus returns that label.
 */
package com.calmeto.bpu.es.salary.bean;

/**
 * 服务订单状态
 */

public enum ServiceOrderStatus {
    PROCESSING("办理中"), FINISH("办理成功"), CANCEL("已取消");

    private final String status;

    ServiceOrderStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
