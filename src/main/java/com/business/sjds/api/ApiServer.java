/*
 * Public, empty interface that exposes the package-private ApiBaseServer constants outside this
 * package.
 */
package com.business.sjds.api;

public interface ApiServer extends ApiBaseServer {
}
