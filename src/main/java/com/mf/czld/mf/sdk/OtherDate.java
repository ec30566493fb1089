/*
 * Parallel purchase tables: price[i] and goodItem[i] describe item index i.
 */
package com.mf.czld.mf.sdk;

public class OtherDate {

	public static int[] price = new int[]{6,10,20,20};
	public static String[] goodItem = new String[]{"800金币","1800金币","4000金币","大礼包购买"};
	public static int[] id ={0,1,2};
}
