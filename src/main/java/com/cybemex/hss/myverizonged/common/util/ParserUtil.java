package com.cybemex.hss.myverizonged.common.util;

import com.cybemex.hss.myverizonged.common.parser.XmlToResponseVOParser;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

/**
 * Fills a response VO in place from the server's XML answer.
 */
public class ParserUtil {

	public static ResponseVO parseXmlToResponseVOParser(String xml, ResponseVO responseVO) {
		return new XmlToResponseVOParser(responseVO, "").parseConfig(xml);
	}
}
