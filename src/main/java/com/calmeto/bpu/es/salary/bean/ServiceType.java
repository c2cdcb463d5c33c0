/*
 * Pairs a type label with its list of Service entries; the constructor and setter keep the
 * caller's list reference, so later changes to that list show through getServices.
 */
package com.calmeto.bpu.es.salary.bean;

import java.util.List;

/**
 * 三级服务体系 一级分类bean
 */

public class ServiceType implements Salary {
    private String type;
    private List<Service> services;

    public ServiceType(String type, List<Service> services) {
        this.type = type;
        this.services = services;
    }

    public List<Service> getServices() {
        return services;
    }

    public String getType() {
        return type;
    }

    public void setServices(List<Service> services) {
        this.services = services;
    }

    public void setType(String type) {
        this.type = type;
    }
}
