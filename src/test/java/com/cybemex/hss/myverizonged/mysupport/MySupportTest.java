/*
 * Covers the support menu and FAQ browsing. One test goes from home through support, topics, sub
 * topics and questions to an answer, checking each screen's text. The other builds the support
 * screen on its own and expects a single error dialog. Steps taps text and reads screens, and the
 * gateway set up before each test lets the first test read the parameters of the last faq request.
 */
package com.cybemex.hss.myverizonged.mysupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cybemex.hss.myverizonged.faq.activity.FAQAnswerScreen;
import com.cybemex.hss.myverizonged.faq.activity.FAQQuestionScreen;
import com.cybemex.hss.myverizonged.faq.activity.FAQSubTopicScreen;
import com.cybemex.hss.myverizonged.faq.activity.FAQTopicScreen;
import com.cybemex.hss.myverizonged.home.activity.HomeScreen;
import com.cybemex.hss.myverizonged.mysupport.activity.MySupportScreen;
import com.cybemex.hss.myverizonged.support.AppDriver;
import com.cybemex.hss.myverizonged.usage.Steps;

import gateway.Gateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** My Support and the FAQ: topics, sub topics, questions and an answer. */
@RunWith(RobolectricTestRunner.class)
public class MySupportTest {

	private Gateway gateway;

	@Before
	public void gateway() {
		gateway = AppDriver.gateway();
	}

	@Test
	public void supportListOpensTheFaqDownToAnAnswer() {
		HomeScreen home = AppDriver.launchHome("2015550101");
		Steps.tap(home, "Support");
		MySupportScreen support = AppDriver.next(home, MySupportScreen.class);
		assertTrue(Steps.text(support), Steps.text(support).startsWith("My Support\nFrequently Asked Questions\nFind a Store\n"));
		// This account's support menu has no Chat entry.
		assertFalse(Steps.text(support).contains("Chat"));

		Steps.tap(support, "Frequently Asked Questions");
		FAQTopicScreen topics = AppDriver.next(support, FAQTopicScreen.class);
		assertTrue(Steps.text(topics), Steps.text(topics).startsWith("FAQ\nTopics\nSelect a topic.\nUsage\nRoaming\nBilling and Payments\n"));

		Steps.tap(topics, "Usage");
		FAQSubTopicScreen subtopics = AppDriver.next(topics, FAQSubTopicScreen.class);
		Steps.tap(subtopics, "Data");
		FAQQuestionScreen questions = AppDriver.next(subtopics, FAQQuestionScreen.class);
		// Tapping Data sends the sub topic's id in the faq request, as recorded by the gateway.
		assertEquals("usage-data", gateway.lastParams("faq").get("subtopicId"));
		assertTrue(Steps.text(questions), Steps.text(questions).startsWith("FAQ\nData\nWhat uses data?\nHow do I get data usage alerts?\n"));

		Steps.tap(questions, "How do I get data usage alerts?");
		FAQAnswerScreen answer = AppDriver.next(questions, FAQAnswerScreen.class);
		assertTrue(Steps.text(answer), Steps.text(answer).startsWith("FAQ\nData\nHow do I get data usage alerts?\n"
				+ "Open Data Details and select Data Usage Alerts"));
	}

	@Test
	public void supportWithoutAnAnswerShowsOneMessage() {
		// The screen is built directly, not from home, so it starts without what a home launch
		// gives it.
		Robolectric.buildActivity(MySupportScreen.class).setup();
		assertTrue(AppDriver.dialogMessage().startsWith("Cannot launch My Support at this moment."));
		// Only one dialog is shown in all, so the failure message doesn't appear twice.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}
}
