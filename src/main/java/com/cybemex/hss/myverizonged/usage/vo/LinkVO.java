package com.cybemex.hss.myverizonged.usage.vo;

/**
 * Help link of a usage help list. The parser creates link elements below the usage responses in this
 * package, so the common LinkVO is reused by extension.
 */
public class LinkVO extends com.cybemex.hss.myverizonged.common.vo.response.LinkVO {
	private static final long serialVersionUID = 1L;
}
