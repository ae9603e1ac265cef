/*
 * Empty interface with no methods, so implementing it adds no behaviour and no obligations.
 */
package com.belnoro.interfaces;

public interface ActivityInterface {
}
