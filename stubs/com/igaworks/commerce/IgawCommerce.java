/*
 * Stand-in for the IGAWorks SDK class IgawCommerce. The real IGAWorks SDK is not part of this repository:
 * this only holds the currency and payment method enums used by purchase events.
 */
package com.igaworks.commerce;

public class IgawCommerce {
	public enum Currency { JP_JPY, KR_KRW, US_USD }

	public enum IgawPaymentMethod { MobilePayment }
}
