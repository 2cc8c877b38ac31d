package com.cybemex.hss.myverizonged.autopay.vo;

import java.util.ArrayList;

/**
 * The card types offered for AutoPay, in the order they were set.
 */
public class CardTypeInfoVO {
	 private static final long serialVersionUID = 1L;
	 private ArrayList<String> cardType= new ArrayList<String>();


	 public ArrayList<String> getCardType() {
	      return cardType;
	  }

	  public void setCardType(String cardType) {
	      this.cardType.add(cardType);
	  }

}
