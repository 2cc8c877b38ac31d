package com.cybemex.hss.myverizonged.home.vo;

/**This class holds one Friends and Family entry of FNFInfoVO.*/

public class FNFDtlVO {

	private static final long serialVersionUID = 1L;

}
