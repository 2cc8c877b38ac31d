package com.cybemex.hss.datameter.util;

import com.cybemex.hss.datameter.common.vo.response.ResponseVO;
import com.cybemex.hss.myverizonged.common.parser.XmlToResponseVOParser;

/**
 * Fills a data meter response VO in place from the server's XML answer, with the app's
 * XmlToResponseVOParser.
 */
public class ParserUtil {

	public static ResponseVO parseXmlToResponseVOParser(String xml, ResponseVO responseVO) {
		return (ResponseVO) new XmlToResponseVOParser(responseVO, "").parseConfig(xml);
	}
}
