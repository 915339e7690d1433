/*
 * Declares an empty final class with no members or behavior.
 */
package com.bosch.myspin.serversdk.service.client;

public final class ServiceClientMarker {

}
