/*
 * Serializable holder of an account balance, kept as a string and exposed read-only.
 */
package com.calmeto.bpu.es.salary.base;

import java.io.Serializable;

public class AccountParam implements Serializable {

    private String balance;

    public String getBalance() {
        return balance;
    }
}
