/*
 * Routes a purchase by the last two digits of its product id: types 2–4 and 12 go to the external
 * MymmPay flow, type 1 does nothing, and every other type asks the player to spend in-game crystal
 * stones. Each outcome reaches the shared static PaymentCb through doPaySuccess or doPayFalse, as
 * 1 or 0 plus the type string.
 */
package com.gardavan.ldzj2013hhb;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.dorvitia.mypay.PaySuccessInterface;
import com.dorvitia.tool.MymmPay;
import com.dorvitia.tool.WinPayResult;

public class PaymentJoy implements PaySuccessInterface{
	/**
	 * One shared instance; getInstance replaces pcb on every call, so results go to the most
	 * recently supplied callback.
	 */
	public static PaymentJoy instance = null;
	public static PaymentCb pcb = null;
	/**
	 * Holds the payType as text and is passed with every result.
	 */
	String[] payResultArgs = new String[1];
	/**
	 * Crystal cost indexed by payType-1, e.g. payType 7 reads sjTake[6] = 5000.
	 */
	int[] sjTake = { 0, 0, 0, 0, 20000, 5000, 5000, 10000, 25000, 5000, 30000, 20000 };//商城价格
	int payType;

	public static PaymentJoy getInstance(PaymentCb billingDialog) {
		if (instance == null) {
			instance = new PaymentJoy();
		}
		PaymentJoy.pcb = billingDialog;
		return instance;
	}

	public void startCharge(PaymentParam paymentParam) {
		// Parses the last two characters of pid, so "...05" gives 5; non-digits throw
		// NumberFormatException.
		payType = Integer.valueOf(paymentParam.pid.substring(paymentParam.pid.length() - 2,paymentParam.pid.length() ));
		payResultArgs[0] = "" + (payType);
		if(payType > 1 && payType < 5){
			System.out.println("paymentParam.pid" + paymentParam.pid);
			// When tanLibao returns false, failure is reported at once and no payment starts.
			if(!MymmPay.getInstance().tanLibao()){
				pcb.PaymentResult(0, payResultArgs);
				return;
			}
			// The parentheses add addPayCode and the whole pid numerically before "00" is
			// prepended.
			MymmPay.getInstance().payAll(this, "00"+(WinPayResult.addPayCode+Integer.valueOf(paymentParam.pid)));
		}else if(payType == 1){//不处理
			
		}else if(payType == 12){
			if(!MymmPay.getInstance().tanLibao()){
				pcb.PaymentResult(0, payResultArgs);
				return;
			}
			// Same as the 2–4 branch, with 7 subtracted from the sum.
			MymmPay.getInstance().payAll(this, "00"+(WinPayResult.addPayCode+Integer.valueOf(paymentParam.pid)-7));
		}else{
			new AlertDialog.Builder(MainActivity.main).setMessage("是否花费"+sjTake[payType-1]+"水晶石购买此道具").setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialogInterface, int i) {
		                    // Crystals are deducted only when the balance covers the full cost.
		                    if(Game.mnuey>=sjTake[payType-1]){
		                    	Game.mnuey -=sjTake[payType-1];
		                    	doPaySuccess(0);
		                    }else{
		                    	GameDraw.gameDraw.airplaneUpgrade.mode=10;
		                    	doPayFalse(0);
		                    	Toast.makeText(MainActivity.main, "水晶石不足", Toast.LENGTH_SHORT).show();
		                    }
	                    }
                    }).setNegativeButton("否",
                    new DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialog, int i) {
	                    		doPayFalse(0);
	                    }
                    }
                  ).show();
			
		}
	}

	@Override
	public void doPaySuccess(int arg0) {
		pcb.PaymentResult(1, payResultArgs);
	}

	@Override
	public void doPayFalse(int arg0) {
		pcb.PaymentResult(0, payResultArgs);
	}

	/**
	 * A cancel sends nothing to pcb.
	 */
	@Override
	public void doPayCancel(int arg0) {
	}
	
	/**
	 * The string is passed to payAll unchanged as the payment code.
	 */
	public void startCharge(String str){
		MymmPay.getInstance().payAll(this, str);
	}
}
