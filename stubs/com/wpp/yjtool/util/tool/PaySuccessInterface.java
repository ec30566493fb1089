// Pay-and-ad SDK callback for a payment or an order query, as its callers implement it; the int is
// the order id.
package com.wpp.yjtool.util.tool;

public interface PaySuccessInterface {
	void doPaySuccess(int id);

	void doPayFalse(int id);

	void doPayCancel(int id);
}
