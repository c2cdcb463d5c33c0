/*
 * Declares no endpoints, so its Retrofit proxy can make no requests.
 */
package com.calmeto.bpu.es.salary.service;

public interface ReservedApi {

}
