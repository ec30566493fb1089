/*
 * Shows the game's purchase prompts and turns payment and free-reward results into in-game
 * currency. Prompts come at four points: on exit, on entering the game, at game start, and from a
 * background timer thread started by kptslb. Which prompt appears depends on the umNum string from
 * MymmPay. Gift prompts are skipped once the recorded total spend reaches MessageUtil's limitMoney
 * or when tanLibao() is false. Entry and timer prompts also stop once CLOSE_TIME in the
 * "CitiGame.ini" preferences reaches 3. Rewards are credited through
 * GameDraw.gameDraw.game.addShuijing and then saved with Data.save().
 */
package com.dorvitia.mypay;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.dorvitia.tool.MessageUtil;
import com.dorvitia.tool.MymmPay;
import com.dorvitia.tool.RecordOpreate;
import com.dorvitia.tool.WinPayResult;
import com.gardavan.ldzj2013hhb.Data;
import com.gardavan.ldzj2013hhb.GameDraw;

/**
 * Holds no state of its own except the shared singleton reference and the two static arrays;
 * everything else is read through the MymmPay, WinPayResult, RecordOpreate and MessageUtil
 * singletons.
 */
public class PayConfig implements PayConfigMethodInterface{

	public static PayConfig instance;
	
	//签到回调
	@Override
	public void signResult(int date) {

	}

	//退出游戏方法
	@Override
	public void exitGame() {
		// getUmNum returns a string that is parsed here, so a non-numeric value throws
		// NumberFormatException. Values below 2 exit through sureExitGame with no dialog.
		if(Integer.valueOf(MymmPay.getInstance().getUmNum())<2){
			MymmPay.getInstance().sureExitGame();
			return;
		}
		
		float money=Float.valueOf(RecordOpreate.getInstance().getData(RecordOpreate.totalMoey));
		// Players who have reached the spend limit, or for whom tanLibao() is false, get a plain
		// confirm dialog. This check comes before the umNum branches, so they are never offered a
		// pack on exit.
		if(money>=MessageUtil.getInstance().limitMoney||!MymmPay.getInstance().tanLibao()){
			new AlertDialog.Builder(MymmPay.getInstance().context)
	      		 .setMessage("确定要退出吗？")
	      		 .setPositiveButton("确定", new DialogInterface.OnClickListener() {
	  				@Override
	  				public void onClick(DialogInterface dialog, int which) {
	  					// Ends the process directly instead of going through sureExitGame.
	  					System.exit(0);
	  				}
	  			})
	  			.setNegativeButton("否", null)
	  			.show();
			return;
		}
		
		if(Integer.valueOf(MymmPay.getInstance().getUmNum())==6){
				 // The pay code string is turned into a zero-based coin index. For example, a code
				 // of "8" with addPayCode 2 reads coin[5]. The result must fall inside the coin
				 // array.
				 int numm = WinPayResult.getInstance().coin[Integer.valueOf(WinPayResult.getInstance().rmb20)-1-WinPayResult.addPayCode];
				 new AlertDialog.Builder(MymmPay.getInstance().context)
		      		 .setMessage("再玩一会嘛，购买"+numm+WinPayResult.getInstance().coinName+"（"+20+"元）再战")
		      		 .setPositiveButton("确定", new DialogInterface.OnClickListener() {
		  				@Override
		  				public void onClick(DialogInterface dialog, int which) {
		  					MymmPay.getInstance().payAll(WinPayResult.getInstance(),WinPayResult.getInstance().rmb20);
		  				}
		  			})
		  			.setNegativeButton("退出", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							System.exit(0);
						}
					})
		  			.show();
		}else{						
		// For umNum values other than 6, a pack code is drawn from LiBao, using the index that
		// getRandomNum picks from the LiBaoGL data.
		String [] aar =WinPayResult.LiBao;
		String paycode =aar[MymmPay.getInstance().getRandomNum(WinPayResult.getInstance().LiBaoGL)];
		// The same index is used for both the coin amount and the Tmone price shown. For example,
		// paycode "5" with addPayCode 1 gives index 3.
		int coinNuber = Integer.valueOf(paycode)-1-WinPayResult.addPayCode;
		// The umNum 3 dialog differs from the other dialog only in its positive button label.
		if(Integer.valueOf(MymmPay.getInstance().getUmNum())==3){
			 new AlertDialog.Builder(MymmPay.getInstance().context)
	      		 .setMessage("再玩一会嘛，购买"+WinPayResult.getInstance().coin[coinNuber]+WinPayResult.getInstance().coinName+"（"+WinPayResult.getInstance().Tmone[coinNuber]+"元）再战")
	      		 .setPositiveButton("确定", new DialogInterface.OnClickListener() {
	  				@Override
	  				public void onClick(DialogInterface dialog, int which) {
	  					MymmPay.getInstance().payAll(WinPayResult.getInstance(),paycode);
	  				}
	  			})
	  			.setNegativeButton("退出", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Declining here exits through sureExitGame, while the umNum 6 dialog
						// calls System.exit directly.
						MymmPay.getInstance().sureExitGame();
					}
				})
	  			.show();
			 
			 
		}else{
	 new AlertDialog.Builder(MymmPay.getInstance().context)
	      		 .setMessage("再玩一会嘛，购买"+WinPayResult.getInstance().coin[coinNuber]+WinPayResult.getInstance().coinName+"（"+WinPayResult.getInstance().Tmone[coinNuber]+"元）再战")
	      		 .setPositiveButton("购买", new DialogInterface.OnClickListener() {
	  				@Override
	  				public void onClick(DialogInterface dialog, int which) {
	  					MymmPay.getInstance().payAll(WinPayResult.getInstance(),paycode);
	  				}
	  			})
	  			.setNegativeButton("退出", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {		
						MymmPay.getInstance().sureExitGame();
					}
				})
	  			.show();
			}
		}
		
	}

	/**
	 * getZP returns this array reference itself, so any change a caller makes to it is seen by
	 * every later caller.
	 */
	public static int[] zp = new int[]{
		0,30,0,0,0,0,0,70
    };
	
	/**
	 * getlimitMoney returns this array reference itself; it has six entries.
	 */
	public static float[] limitMoneyArr =new float[]{
		9999f,20f,30f,45f,45f,60f	
	};
	
	public static PayConfig getInstance(){
		
		if(instance == null){
			instance = new PayConfig();
			
		}
		return instance;
	}
	
	//进游戏时弹窗
	@Override
	public void enterGameWinPay() {
		// Mode 0 is Context.MODE_PRIVATE. A missing key reads as 0, so prompts stay enabled until
		// CLOSE_TIME has been stored.
		int close_time = MymmPay.getInstance().context.getSharedPreferences(
				"CitiGame.ini", 0).getInt("CLOSE_TIME",
				0);
		System.out.println("closetime=="+close_time);
		if(close_time>=3){			
			return;
		}
		float money=Float.valueOf(RecordOpreate.getInstance().getData(RecordOpreate.totalMoey));
		if(money>=MessageUtil.getInstance().limitMoney||!MymmPay.getInstance().tanLibao()){
			return;
		}else{
			// umNum 2 to 5 open the wheel and umNum 6 opens the pay window for the rmb20 code with
			// argument 8. Any other value shows nothing.
			int umNum=Integer.valueOf(MymmPay.getInstance().getUmNum());
			if(umNum==2){
				MymmPay.getInstance().winZhuanPan();
			}else if(umNum==3){
				MymmPay.getInstance().winZhuanPan();
			}else if(umNum==4){
				MymmPay.getInstance().winZhuanPan();
			}else if(umNum==5){
				MymmPay.getInstance().winZhuanPan();
			}else if(umNum==6){
				MymmPay.getInstance().windowPay(WinPayResult.getInstance().rmb20,8);
			}
		}
		
	}

	//定时弹出礼包
	public void kptslb(){
		int close_time = MymmPay.getInstance().context.getSharedPreferences(
				"CitiGame.ini", 0).getInt("CLOSE_TIME",
				0);
		System.out.println("closetime=="+close_time);
		if(close_time>=3){			
			return;
		}
		// The timer thread is started only when getUm_Number parses to more than 1.
		if(Integer.valueOf(MessageUtil.getInstance().getUm_Number())>1){
			new Thread(new Runnable() {
				@Override
				public void run() {
					// The loop polls the clock, and its body runs at most once per second. Each
					// such run is one tick of libaoTimeCount.
					long stat=System.currentTimeMillis() ;
					MymmPay.getInstance().setRuning(true);
					while(MymmPay.getInstance().isRuning()){
						if(System.currentTimeMillis()-stat<1000){
							continue;
						}
						stat=System.currentTimeMillis();
						
						// The counter advances only while dpv exists and is empty. Seconds spent
						// with entries in dpv are not counted.
						if(MymmPay.getInstance().dpv!=null){
							if(MymmPay.getInstance().dpv.size()==0){
								MymmPay.libaoTimeCount++;
							}
						}
						
						System.out.println("33333=========3333333");
						//弹出时间间隔
						int time=60;
						if(MymmPay.getInstance().getUmNumber()==3)
							time=35;
						
						System.out.println("MymmPay.libaoTimeCount"+MymmPay.libaoTimeCount);
						// Without the nonzero check, a counter of 0 would satisfy the modulo test,
						// since 0 % time is 0.
						if(MymmPay.libaoTimeCount!=0&&MymmPay.libaoTimeCount%time==0){
							int close_time = MymmPay.getInstance().context.getSharedPreferences(
									"CitiGame.ini", 0).getInt("CLOSE_TIME",
									0);
							System.out.println("closetime=="+close_time);
							if(close_time>=3){			
								// Returning ends the thread. The running flag stays true, so any
								// later timer needs a fresh kptslb call.
								return;
							}
							MymmPay.getInstance().showLiBao();
							MymmPay.libaoTimeCount=0;
							// Canvas index 20 has its pause state reset after the gift is shown.
							if(GameDraw.gameDraw.canvasIndex==20){
								GameDraw.gameDraw.pause.reset();
							}
						}
				}
	
			}
		}).start();
		}
	}
	@Override
	public int[] getZP() {
		return zp;
	}

	@Override
	public float[] getlimitMoney() {
		return limitMoneyArr;
	}

	@Override
	public void startGameWinPay() {
		// Uses the same spend and tanLibao gate as enterGameWinPay but has no CLOSE_TIME check.
		// umNum 6 opens the tehui code with argument 7.
		float money=Float.valueOf(RecordOpreate.getInstance().getData(RecordOpreate.totalMoey));
		if(money>=MessageUtil.getInstance().limitMoney||!MymmPay.getInstance().tanLibao()){
			return;
		}else{
			int umNum=Integer.valueOf(MymmPay.getInstance().getUmNum());
			if(umNum==2){
				MymmPay.getInstance().showLiBao();
			}else if(umNum==3){
				MymmPay.getInstance().showLiBao();
			}else if(umNum==4){
				MymmPay.getInstance().showLiBao();
			}else if(umNum==5){
				MymmPay.getInstance().showLiBao();
			}else if(umNum==6){
				MymmPay.getInstance().windowPay(WinPayResult.getInstance().tehui,7);
			}
		}
		
	}

	@Override
	public void doPaySuccess(int codeNum) {
		// codeNum is compared with the tehui code minus one, so it is treated as a zero-based
		// code. That purchase goes to GameDraw.gameDraw.doPaySuccess, and every other code credits
		// coin[codeNum - addPayCode].
		if(codeNum == Integer.valueOf(WinPayResult.getInstance().tehui)-1){
			GameDraw.gameDraw.doPaySuccess(codeNum);
		}else{//简单加水晶
			GameDraw.gameDraw.game.addShuijing(WinPayResult.getInstance().coin[codeNum-WinPayResult.addPayCode]);
			Data.save();
		}		
	}

	@Override
	public void doPayFalse(int codeNum) {}

	@Override
	public void winExitGame() {
		System.exit(0);
	}

	@Override
	public void winPayExitPay() {
		
	}
	
	@Override
	public void doPayCancel(int codeNum) {
		// A cancelled payment is only logged; no reward is given and no follow-up prompt is shown.
		System.out.println("zhifuquxiao");
		
	}

	//免费计费
	@Override
	public void freeResult(boolean isSucc,int freeN,int r){
		// On success, the free amount r is credited and saved before any follow-up prompt is
		// chosen.
		if(isSucc){
			//免费成功返回结果
			GameDraw.gameDraw.game.addShuijing(r);
			Data.save();
			System.out.println("恭喜免费领取成功"+r);
			Toast.makeText(MymmPay.getInstance().context, "恭喜免费领取成功", Toast.LENGTH_SHORT).show();
		}else{
			System.out.println("领取失败");
		}
		System.out.println("tiem========"+freeN);
		// freeN identifies which free offer just finished. After the first one, umNum 6 opens the
		// rmb20 pay window and other values move on to freePay(2, 100).
		if(freeN==1){
			int umNum=Integer.valueOf(MymmPay.getInstance().getUmNum());
			if(umNum==6){
				MymmPay.getInstance().windowPay(WinPayResult.getInstance().rmb20,8);
			}else{
				if(System.currentTimeMillis() %1 ==0){
					MymmPay.getInstance().freePay(2,100);
				}else{
					if(umNum==2){
						MymmPay.getInstance().showLiBao();
					}else if(umNum==3){
						MymmPay.getInstance().showLiBao();
					}else if(umNum==4){
						MymmPay.getInstance().showLiBao();
					}else if(umNum==5){
						MymmPay.getInstance().showLiBao();
					}
				}
			}
		}else if(freeN==2){
			// After the second free offer, umNum 2 to 5 show the gift prompt; other values show
			// nothing.
			int umNum=Integer.valueOf(MymmPay.getInstance().getUmNum());
			if(umNum==2){
				MymmPay.getInstance().showLiBao();
			}else if(umNum==3){
				MymmPay.getInstance().showLiBao();
			}else if(umNum==4){
				MymmPay.getInstance().showLiBao();
			}else if(umNum==5){
				MymmPay.getInstance().showLiBao();
			}
		}
	}
	
	//转盘
	@Override
	public void zhuanPanFreePay(int Num){

		// Num 0 credits 100 and Num 1 credits 50. Any other Num credits nothing, but freePay(1,
		// 50) below still runs in every case.
		switch(Num){																						
		case 0:
			GameDraw.gameDraw.game.addShuijing(100);
			Data.save();
			Toast.makeText(MymmPay.getInstance().context, "恭喜获得"+100+WinPayResult.coinName, Toast.LENGTH_SHORT).show();
			break;
		case 1:
			GameDraw.gameDraw.game.addShuijing(50);
			Data.save();
			Toast.makeText(MymmPay.getInstance().context, "恭喜获得"+50+WinPayResult.coinName, Toast.LENGTH_SHORT).show();
			break;
		}
		MymmPay.getInstance().freePay(1, 50);
	}

	@Override
	public void xycj(int i) {

	}
}
