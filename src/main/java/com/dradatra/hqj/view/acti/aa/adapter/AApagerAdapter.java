/*
 * Supplies three AAFragment pages, giving each the same order id, num, start type and money
 * strings in its arguments, plus an int type that tells the fragment which page it is. Only the
 * first page also receives the flagC list.
 */
package com.dradatra.hqj.view.acti.aa.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dradatra.hqj.view.fragment.page.aa.AAFragment;

import java.util.ArrayList;

public class AApagerAdapter extends FragmentPagerAdapter {
	ArrayList<String> mDatas;
	String orderid,num,startActivityType,money;
    ArrayList<String> flagC;
	public AApagerAdapter(FragmentManager fm ,ArrayList<String> mDatas,String orderid,String num,String startActivityType,String money,ArrayList<String> flagC) {
		super(fm);
		this.mDatas=mDatas;
		this.orderid=orderid;
		this.num=num;
		this.startActivityType=startActivityType;
		this.money=money;
		this.flagC=flagC;
	}

	public Fragment getItem(int position) {
		AAFragment fragment=new AAFragment() ;
		Bundle arg=new Bundle();
		arg.putString("orderid", orderid);
		arg.putString("startActivityType", startActivityType);
		arg.putString("money", money);
		arg.putString("num", num);
		// Position 0 gives type 1 and flagC, position 1 gives type 2, and any other position gives
		// type 3; with getCount at 3, that last case is position 2.
		if(position==0){
			arg.putInt("type", 1);
			arg.putStringArrayList("flagC",flagC);
		}else if(position==1){
			arg.putInt("type", 2);
		}else{
			arg.putInt("type", 3);
		}
		fragment.setArguments(arg);
		return fragment;
	}
	@Override
	public int getCount() {
		// Fixed at three, whatever the size of mDatas.
		return 3;
	}

}
