/*
 * Holds the match state for one turn (both players' totals, calls and wins, a data string, a turn
 * counter, a turn winner and a starter id) and converts it to and from bytes. persist writes every
 * field into one JSON object encoded as UTF-16. parse decodes those bytes into a fresh default
 * instance and overwrites only the keys present, so absent keys keep their defaults.
 */
package com.dortarix.FiveWinMatch;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

public class SkeletonTurn {

	public SkeletonTurn() {
	}
	
	public static final String TAG = "MATCH";
	
	public int myTotal = 99;
	public int otherTotal = 99;
	public int myCall = -1;
	public int otherCall = -1;
	public int myWin = 0;	
	public int otherWin = 0;
	public String data = "";
	
	public int turnCounter = 1;
	
	public String turnWin="";
	public String starter="";
	
	public void setStarter(String id){
		starter =id;
	}



	public byte[] persist() {
		JSONObject retVal = new JSONObject();

		try {
			retVal.put("data", data);
			retVal.put("turnCounter", turnCounter);
			retVal.put("myTotal", myTotal);
			retVal.put("otherTotal", otherTotal);
			retVal.put("myCall", myCall);
			retVal.put("otherCall", otherCall);
			retVal.put("myWin", myWin);
			retVal.put("otherWin", otherWin);
			
			retVal.put("turnWin", turnWin);
			
			retVal.put("starter", starter);

		} catch (JSONException e) {
			// A failed put is only printed, so the returned bytes still hold the keys written
			// before it.
			e.printStackTrace();
		}

		String st = retVal.toString();
		// The charset must match the one parse decodes with.
		return st.getBytes(Charset.forName("UTF-16"));

	}

	
	public static  SkeletonTurn parse(byte[] byteArray) {

		SkeletonTurn turn;
		// Null input gives an all-default turn, for example myTotal 99 and turnCounter 1.
		if (byteArray == null) {
			turn = new SkeletonTurn();

		} else {
			String st;

			try {
				st = new String(byteArray, "UTF-16");
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
				// Unlike null input, this path returns null.
				return null;
			}

			Log.d(TAG, "====UNPERSIST \n" + st);

			turn = new SkeletonTurn();

			try {
				JSONObject obj = new JSONObject(st);

				if (obj.has("data"))
					turn.data = obj.getString("data");

				if (obj.has("turnCounter"))
					turn.turnCounter = obj.getInt("turnCounter");

				if (obj.has("myTotal"))
					turn.myTotal = obj.getInt("myTotal");

				if (obj.has("otherTotal"))
					turn.otherTotal = obj.getInt("otherTotal");

				if (obj.has("myCall"))
					turn.myCall = obj.getInt("myCall");
				if (obj.has("otherCall"))
					turn.otherCall = obj.getInt("otherCall");
				
				
				if (obj.has("myWin"))
					turn.myWin = obj.getInt("myWin");
				
				if (obj.has("otherWin"))
					turn.otherWin = obj.getInt("otherWin");
	
				if (obj.has("turnWin"))
					turn.turnWin = obj.getString("turnWin");
				
				if (obj.has("starter"))
					turn.starter = obj.getString("starter");
				
				
				
			} catch (JSONException e) {
				// With bad JSON or a wrongly typed value, fields read before the failure keep
				// their parsed values and the rest keep their defaults.
				e.printStackTrace();
			}

		}
		return turn;

	}
}
