/*
 * An empty interface that declares no methods, so implementing it requires no code.
 */
package com.dravibex.driver.data.source;

public interface LocalDataSource {

}
