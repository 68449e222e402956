/*
 * Single-getter interface exposing a d_2 source to its callers.
 */
package app.resource;

import app.resource.d_2;

public interface SourceHolder {
	d_2 getSource();
}
