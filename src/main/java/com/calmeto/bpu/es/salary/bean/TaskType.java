/*
 * Three task states; their declaration order gives ordinal() values NEW 0, PROCESSING 1, FINISHED
 * 2.
 */
package com.calmeto.bpu.es.salary.bean;

public enum TaskType {
    NEW, PROCESSING, FINISHED
}
