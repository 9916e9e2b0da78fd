/*
 * Stand-in for the IGAWorks SDK class IgawCommerceProductModel. The real IGAWorks SDK is not part of this
 * repository: this holds a purchased product's values for logging.
 */
package com.igaworks.commerce;

public class IgawCommerceProductModel {
	private final String productId;
	private final String productName;
	private final Double price;
	private final Double discount;
	private final Integer quantity;
	private final IgawCommerce.Currency currency;
	private final IgawCommerceProductCategoryModel category;
	private final IgawCommerceProductAttrModel attrs;

	private IgawCommerceProductModel(String productId, String productName, Double price, Double discount, Integer quantity,
			IgawCommerce.Currency currency, IgawCommerceProductCategoryModel category, IgawCommerceProductAttrModel attrs) {
		this.productId = productId;
		this.productName = productName;
		this.price = price;
		this.discount = discount;
		this.quantity = quantity;
		this.currency = currency;
		this.category = category;
		this.attrs = attrs;
	}

	public static IgawCommerceProductModel create(String productId, String productName, Double price, Double discount, Integer quantity,
			IgawCommerce.Currency currency, IgawCommerceProductCategoryModel category, IgawCommerceProductAttrModel attrs) {
		return new IgawCommerceProductModel(productId, productName, price, discount, quantity, currency, category, attrs);
	}

	@Override
	public String toString() {
		return "{id=" + productId + ", name=" + productName + ", price=" + price + ", discount=" + discount + ", quantity=" + quantity
				+ ", currency=" + currency + ", category=" + category + ", attrs=" + attrs + "}";
	}
}
