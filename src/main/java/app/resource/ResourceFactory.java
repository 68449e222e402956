/*
 * Wraps a new a1.e_2 of the given size with provider, sharing one static cache across every
 * result.
 */
package app.resource;

import app.worker.g1_2;

import q8.e_2;

public abstract class ResourceFactory {
	public static final e_2 cache = new e_2(25);
	
	public static g1_2 create(int size, Provider provider) {
		a1.e_2 resource = new a1.e_2(size);
		return new g1_2(resource, provider, cache);
	}
}
