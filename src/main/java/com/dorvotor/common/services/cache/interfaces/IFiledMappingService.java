/*
 * Declares an interface with no methods.
 */
package com.dorvotor.common.services.cache.interfaces;

public interface IFiledMappingService {

}
