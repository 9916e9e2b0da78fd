/*
 * Stand-in for the IGAWorks SDK class IgawCommerceProductCategoryModel. The real IGAWorks SDK is not part
 * of this repository: this holds a product category name for logging.
 */
package com.igaworks.commerce;

public class IgawCommerceProductCategoryModel {
	private final String category;

	private IgawCommerceProductCategoryModel(String category) {
		this.category = category;
	}

	public static IgawCommerceProductCategoryModel create(String category) {
		return new IgawCommerceProductCategoryModel(category);
	}

	@Override
	public String toString() {
		return category;
	}
}
