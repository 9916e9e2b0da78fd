/*
 * Stand-in for the IGAWorks SDK class IgawCommerceProductAttrModel. The real IGAWorks SDK is not part of
 * this repository: this holds a product's attribute map for logging.
 */
package com.igaworks.commerce;

import java.util.HashMap;

public class IgawCommerceProductAttrModel {
	private final HashMap<String, String> attrs;

	public IgawCommerceProductAttrModel(HashMap<String, String> attrs) {
		this.attrs = attrs;
	}

	@Override
	public String toString() {
		return String.valueOf(attrs);
	}
}
