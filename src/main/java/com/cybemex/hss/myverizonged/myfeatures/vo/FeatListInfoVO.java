package com.cybemex.hss.myverizonged.myfeatures.vo;

import java.util.ArrayList;
import java.util.List;

/**
 * The review of a feature change: headings, the features to add and to remove, and the total change.
 */
public class FeatListInfoVO {

	private static final long serialVersionUID = 1L;

	private OptlHdgMsgVO optlHdgMsgVO;
	private MainHdgMsgVO mainHdgMsgVO;
	private ArrayList<AddFeatVO> addFeatVO = new ArrayList<AddFeatVO>();
	private ArrayList<RmvFeatVO> rmvFeatVO = new ArrayList<RmvFeatVO>();
	private TtlChngVO ttlChngVO;

	public OptlHdgMsgVO getOptlHdgMsg() {
		return optlHdgMsgVO;
	}

	public void setOptlHdgMsg(OptlHdgMsgVO optlHdgMsgVO) {
		this.optlHdgMsgVO = optlHdgMsgVO;
	}

	public MainHdgMsgVO getMainHdgMsg() {
		return mainHdgMsgVO;
	}

	public void setMainHdgMsg(MainHdgMsgVO mainHdgMsgVO) {
		this.mainHdgMsgVO = mainHdgMsgVO;
	}

	public List<AddFeatVO> getAddFeat() {
		return addFeatVO;
	}

	/**
	 * Appends one entry; getAddFeat returns the live list, in insertion order.
	 */
	public void setAddFeat(AddFeatVO addFeatVO) {
		this.addFeatVO.add(addFeatVO);
	}

	public List<RmvFeatVO> getRmvFeat() {
		return rmvFeatVO;
	}

	/**
	 * Appends one entry; getRmvFeat returns the live list, in insertion order.
	 */
	public void setRmvFeat(RmvFeatVO rmvFeatVO) {
		this.rmvFeatVO.add(rmvFeatVO);
	}

	public TtlChngVO getTtlChng() {
		return ttlChngVO;
	}

	public void setTtlChng(TtlChngVO ttlChngVO) {
		this.ttlChngVO = ttlChngVO;
	}
}
