/*
 * Enumerates two states, SENDED and READED, with no fields or methods.
 */
package com.calmeto.bpu.es.salary.bean;

public enum MessageType {
    SENDED, READED
}
