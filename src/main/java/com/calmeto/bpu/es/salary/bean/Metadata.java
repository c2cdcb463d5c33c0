/*
 * Empty Serializable class with no fields, methods or declared constructor.
 */
package com.calmeto.bpu.es.salary.bean;

import java.io.Serializable;

public class Metadata implements Serializable {
}
