/*
 * Filters order lists into new lists that keep the input order, matching either a status string or
 * a paid flag.
 */
package com.calmeto.bpu.es.salary.fragment.order;

import com.calmeto.bpu.es.salary.bean.Datum;
import com.calmeto.bpu.es.salary.bean.ServiceOrder;

import java.util.ArrayList;
import java.util.List;

public class OrderFilter {

    public static List<ServiceOrder> filterByStatus(String status, List<ServiceOrder> serviceOrders) {
        List<ServiceOrder> list = new ArrayList<>();
        for (int i = 0; i < serviceOrders.size(); i++) {
            ServiceOrder serviceOrder = serviceOrders.get(i);
            // equals is called on the order's status, so an order with a null status throws, while
            // a null argument simply matches nothing.
            if (serviceOrder.getStatus().equals(status)) {
                list.add(serviceOrder);
            }
        }
        return list;
    }

    public static List<Datum> filterByPaid(boolean paid, List<Datum> serviceOrders) {
        List<Datum> list = new ArrayList<>();
        for (int i = 0; i < serviceOrders.size(); i++) {
            Datum serviceOrder = serviceOrders.get(i);
            // getPaid returns an object, so paid is boxed for the comparison; an entry whose
            // getPaid is null throws.
            if (serviceOrder.getPaid().equals(paid)) {
                list.add(serviceOrder);
            }
        }
        return list;
    }

}
