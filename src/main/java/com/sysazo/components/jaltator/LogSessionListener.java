/*
 * Empty type that can be passed wherever HttpRequest.RequestOptions is expected.
 */
package com.sysazo.components.jaltator;

import net.rentarex.HttpRequest;

public final class LogSessionListener implements HttpRequest.RequestOptions {
}
