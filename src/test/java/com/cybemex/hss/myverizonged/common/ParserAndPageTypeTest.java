/*
 * Checks the two steps a server answer goes through. ParserUtil.parseXmlToResponseVOParser fills a
 * response object from XML. PageTypeProcessor then reads that object's error code and page type to
 * pick either a forward screen or a result code. The private parse helper joins the two steps by
 * parsing into a plain ResponseVO, which the processor cases pass to process. A new processor is
 * made for each case, so no screen or result code carries over from the case before.
 */
package com.cybemex.hss.myverizonged.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.util.ParserUtil;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;
import com.cybemex.hss.myverizonged.home.vo.UpgradeCheckResponseVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParserAndPageTypeTest {

	@Test
	public void answerFillsTheResponseVoTree() {
		// The subclass is passed in so the parser also fills its own usage and bill sections, not
		// only the common ErrInfo and PageInfo.
		UpgradeCheckResponseVO vo = new UpgradeCheckResponseVO();
		ParserUtil.parseXmlToResponseVOParser("<UpgradeCheckResp><ErrInfo><errCd>0</errCd><errMsg>Success</errMsg></ErrInfo>"
				+ "<PageInfo><pageType>home</pageType></PageInfo><sysAvail>Y</sysAvail>"
				+ "<UsageInfo><hdg>USAGE OVERVIEW</hdg><UsageDtl nm='Min'><used>12</used><max>450</max></UsageDtl>"
				+ "<UsageDtl nm='Data'><used>20</used><max>200</max><unit>MB</unit></UsageDtl><btn>Usage Details</btn><btn>Change Plan</btn></UsageInfo>"
				+ "<BillInfo><hdg>BILL OVERVIEW</hdg><BillDtl nm='CurBal'><msg>Current Balance</msg><data>$41.00</data></BillDtl>"
				+ "<BillDtl nm='PmtDue'><msg>Payment Due</msg><data>7/1/11</data></BillDtl></BillInfo></UpgradeCheckResp>", vo);

		assertEquals("0", vo.getErrInfo().getErrCd());
		assertEquals("home", vo.getPageInfo().getPageType());
		assertEquals("Y", vo.getSysAvail());
		assertEquals("USAGE OVERVIEW", vo.getUsageInfo().getHdg());
		// Repeated UsageDtl elements become a list in document order, so index 1 is the second
		// one; its nm attribute is read through getNm just like a child element.
		assertEquals(2, vo.getUsageInfo().getUsageDtl().size());
		assertEquals("Data", vo.getUsageInfo().getUsageDtl().get(1).getNm());
		assertEquals("MB", vo.getUsageInfo().getUsageDtl().get(1).getUnit());
		// Repeated btn elements holding plain text become a list of strings.
		assertEquals("Change Plan", vo.getUsageInfo().getBtn().get(1));
		assertEquals(2, vo.getBillInfo().getBillDtl().size());
		assertEquals("$41.00", vo.getBillInfo().getBillDtl().get(0).getData());
		assertEquals("PmtDue", vo.getBillInfo().getBillDtl().get(1).getNm());
	}

	@Test
	public void indentedAnswerGivesValuesWithoutTheIndentation() {
		// The whitespace between tags must not reach the values: errCd has to read exactly "0".
		ResponseVO vo = parse("<R>\n  <ErrInfo>\n    <errCd>0</errCd>\n  </ErrInfo>\n  <PageInfo>\n    <pageType>home</pageType>\n  </PageInfo>\n</R>");
		assertEquals("0", vo.getErrInfo().getErrCd());
		assertEquals("home", vo.getPageInfo().getPageType());
	}

	private static ResponseVO parse(String xml) {
		ResponseVO vo = new ResponseVO();
		ParserUtil.parseXmlToResponseVOParser(xml, vo);
		return vo;
	}

	@Test
	public void pageTypesMapToScreensAndResultCodes() {
		PageTypeProcessor processor = new PageTypeProcessor();
		// The page type is looked up in the mapping table given here; because ssn_auth matches, a
		// forward screen is set and the result code stays null.
		processor.setPgTypeForwardMapping(new String[][] { { "home", "HomeScreen" }, { "ssn_auth", "InvalidAuthDialog" } });
		processor.process(parse("<R><ErrInfo><errCd>0</errCd></ErrInfo><PageInfo><pageType>ssn_auth</pageType></PageInfo></R>"));
		assertEquals("InvalidAuthDialog", processor.getForwardScreen());
		assertNull(processor.getResultCode());

		processor = new PageTypeProcessor();
		// No mapping is set, yet a loginLock padded with spaces still reaches SignInLockScreen, so
		// the page type is trimmed and a built-in mapping is used.
		processor.process(parse("<R><ErrInfo><errCd>0</errCd></ErrInfo><PageInfo><pageType> loginLock </pageType></PageInfo></R>"));
		assertEquals("SignInLockScreen", processor.getForwardScreen());

		processor = new PageTypeProcessor();
		// With errCd 0 but an empty page type, the processor gives result code "1" instead of a
		// screen.
		processor.process(parse("<R><ErrInfo><errCd>0</errCd></ErrInfo><PageInfo><pageType></pageType></PageInfo></R>"));
		assertEquals("1", processor.getResultCode());

		processor = new PageTypeProcessor();
		// With errCd 3, the other ErrInfo fields decide the outcome: errHdg "Alert Settings" gives
		// "6", an errMsg with a pipe gives the text after the pipe, and a plain errMsg gives "2".
		processor.process(parse("<R><ErrInfo><errCd>3</errCd><errHdg>Alert Settings</errHdg></ErrInfo></R>"));
		assertEquals("6", processor.getResultCode());

		processor = new PageTypeProcessor();
		processor.process(parse("<R><ErrInfo><errCd>3</errCd><errMsg>blocked|UsageControl</errMsg></ErrInfo></R>"));
		assertEquals("UsageControl", processor.getResultCode());

		processor = new PageTypeProcessor();
		processor.process(parse("<R><ErrInfo><errCd>3</errCd><errMsg>Failed</errMsg></ErrInfo></R>"));
		assertEquals("2", processor.getResultCode());
	}
}
