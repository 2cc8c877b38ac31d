package com.cybemex.hss.myverizonged.common.parser;

import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Stack;

import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that fills a ResponseVO tree by reflection. An element with children or attributes
 * becomes an instance of <Name>VO pushed on the stack. At its end it is popped and passed to
 * set<Name>(child) on the new top. A text-only element calls set<Name>(String) on the top object.
 */
public class XmlToResponseVOParser extends DefaultHandler {

	private final static String TAG = "XmlToResponseVOParser";

	private final static String commmonVOPackageName = "com.cybemex.hss.myverizonged.common.vo.response.";

	private final static String VO = "VO";
	private final static String SET = "set"; // setter method name prefix

	private final static Class[] stringParamArray = { String.class };
	private String packageName = "";

	private String attrValue = null;
	private boolean inElement = false;
	private boolean start = false;
	private Stack stack = null;

	private long startTime = 0;
	private String strLog = "";

	ResponseVO topElementObj = null; // set by the constructor
	String topElementName = null;
	String elementName = "";
	boolean hasAttribute = false;

	private String responseVOPackageName;

	/**
	 * Constructor.
	 * 
	 * @param sTopElementObj
	 *            Instantiated top level Object from the VO package.
	 * @param pStrLog
	 *            sting that can bused for logging in LogUtil
	 */
	public XmlToResponseVOParser(final ResponseVO sTopElementObj, final String pStrLog) {
		this.topElementObj = sTopElementObj;
		this.strLog = pStrLog;
		// For a top object of class a.b.FooVO the default package for child VO classes is "a.b.".
		responseVOPackageName = new StringBuilder(sTopElementObj.getClass().getPackage().getName()).append(".")
				.toString();
	}

	/**
	 * Collects the text content of the current element.
	 */
	@Override
	public void characters(final char[] ch, final int start, final int length) throws SAXException {
		// SAX may split one element's text into several chunks. They are joined while inElement is
		// set.
		final String temp = new String(ch, start, length);
		if (temp != null && temp.length() > 0) {
			if (attrValue != null && inElement) {
				attrValue = new StringBuilder(attrValue).append(temp).toString();
			} else {
				attrValue = temp;
			}
			inElement = true;
		}
	}

	@Override
	public void endDocument() throws SAXException {
		super.endDocument();
	}

	/**
	 * Never resolves external entities.
	 */
	@Override
	public InputSource resolveEntity(final String publicId, final String systemId) {
		// Every external entity resolves to empty input, so nothing outside the response string is
		// read.
		return new InputSource(new StringReader(""));
	}

	/**
	 * @param uri
	 * @param localName
	 * @param name
	 */
	@Override
	public void endElement(final String uri, final String localName, final String name) throws SAXException {

		try {
			if (stack.empty()) {
				// this empty check is important.
				// the element obj is inserted into the stack and used by its
				// child elems in responseVO.
				// so if the stack is empty we have nothing
				return;
			}
			// start is still true only if no child opened since this element began, so this is a
			// leaf.
			if (start) {
				// no child elem(s) exist for current elem if start=true.
				// hence we deal with its attribute(s).
				// set the attribute(s) if they exist
				if (attrValue != null && !"".equals(attrValue)) {
					invokeMethod(localName, attrValue, stringParamArray);
				}
				// An attribute-bearing leaf pushed its own VO in startElement. Pop it and hand it
				// to the parent.
				if (hasAttribute) {
					final Object currentElementObj = stack.pop();
					Class[] paramArray = { currentElementObj.getClass() };
					invokeMethod(localName, currentElementObj, paramArray);
				}
			} else {// if start=false, it means this elem has a child elem
				// For the root this pops topElementObj. With the stack then empty, invokeMethod
				// does nothing.
				final Object currentElementObj = stack.pop();
				final Class[] paramArray = { currentElementObj.getClass() };
				invokeMethod(localName, currentElementObj, paramArray);
			}
		} catch (Exception e) {
			LogUtil.e(TAG,
					"endElement():localName=" + localName + " ;name=" + name + "; start=" + start + "; attrValue="
							+ attrValue);
			LogUtil.e(TAG, "endElement() - " + e.getMessage());
		}

		// Runs even after a logged failure, so the next element starts with cleared text and
		// flags.
		setEndElementProperties();
	}

	/**
	 * @param localName
	 * @param currentElementObj
	 * @param paramArray
	 * @throws SecurityException
	 * @throws NoSuchMethodException
	 * @throws IllegalArgumentException
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 */
	private void invokeMethod(final String localName, final Object currentElementObj, final Class[] paramArray)
			throws SecurityException, NoSuchMethodException, IllegalArgumentException, IllegalAccessException,
			InvocationTargetException {
		if (!stack.empty()) {
			// this empty check is important.
			// the element obj is inserted into the stack and used by its child
			// elems in responseVO.
			// so if the stack is empty we have nothing

			final Object objInStack = stack.peek();
			final String methodName = new StringBuilder(XmlToResponseVOParser.SET).append(
					XmlToResponseVOParser.capFirst(localName)).toString();
			// getMethod matches exact parameter classes. A setter declared with a supertype of the
			// child's class is not found.
			final Method method = objInStack.getClass().getMethod(methodName, paramArray);
			method.invoke(objInStack, currentElementObj);
		}
	}

	private void setEndElementProperties() {
		start = false;
		attrValue = null;
		inElement = false;
	}

	@Override
	public void startDocument() throws SAXException {
		stack = new Stack();
		super.startDocument();
	}

	/**
	 * @param uri
	 * @param localName
	 * @param name
	 * @param attributes
	 */
	@Override
	public void startElement(final String uri, String localName, final String name, final Attributes attributes)
			throws SAXException {
		hasAttribute = false;
		// The first element is the root. It maps onto the object passed to the constructor rather
		// than a new instance.
		if (topElementName == null) {
			try {
				stack.push(topElementObj);
				topElementName = localName;
			} catch (Exception e) {
				LogUtil.e(TAG, "startElement():" + localName + ";" + name + "; attributes.getLength="
						+ attributes.getLength());
				LogUtil.d(TAG, "startElement() - " + e.getMessage());
			}
		} else {
			try {
				// handle a nested elem
				if (start) {
					// if start==true, it means we have a nested elem
					if (elementName != null && !"".equals(elementName)) {
						// don't want to insert a null val into the stack.
						/*
						 * need an instance of the elem's responseVO
						 */
						if (stack.size() == 1) {
							// With only the root on the stack, this is a direct child of the root.
							// Its name picks the package for the whole subtree.
							setPackageName(elementName);
						}

						// For example, "linkList" resolves to the common package plus
						// "LinkListVO". A missing class is logged and the element skipped.
						stack.push(new Object());
						final Class<?> defClass = Class.forName(new StringBuilder(packageName).append(
								capFirst(elementName)).append(VO).toString());
						stack.set(stack.size() - 1, defClass.newInstance());
					}
				}

				// main purpose here is to set the attribute to its obj
				if (attributes.getLength() > 0) {
					if (stack.size() == 1) {
						setPackageName(localName);
					}
					final Class<?> defClass = Class.forName(new StringBuilder(packageName)
							.append(capFirst(localName)).append(VO).toString());
					final Object obj = defClass.newInstance();
					stack.push(obj);
					setAttributes(attributes, obj);
					// A null elementName stops a child's startElement from pushing a second VO for
					// this element.
					localName = null;
					// Tells endElement that this element's VO is on the stack even without
					// children.
					hasAttribute = true;
				}
			} catch (Exception e) {
				LogUtil.e(TAG, "startElement():" + localName + ";" + name + "; attributes.getLength="
						+ attributes.getLength());
				LogUtil.e(TAG, "startElement() - " + e.getMessage());
			}
			elementName = localName;
		}
		// Marks an open element with no child yet. A child's startElement uses it to create the
		// parent's VO.
		start = true;
		attrValue = null;
		inElement = true;
	}

	/**
	 * @param className
	 */
	private void setPackageName(final String className) {

		// These names use the shared common package. ErrInfo and PageInfo match case-sensitively;
		// the rest ignore case.
		if ("ErrInfo".equals(className) || "PageInfo".equals(className) || "ScrnMsgInfo".equalsIgnoreCase(className)
				|| "QstnLstInfo".equalsIgnoreCase(className) || "LinkList".equalsIgnoreCase(className)
				|| "AppInfo".equalsIgnoreCase(className) || "ProfileList".equalsIgnoreCase(className)
				|| "TermsListInfo".equalsIgnoreCase(className) || "PwdSetInfo".equalsIgnoreCase(className)
				|| "Profile".equalsIgnoreCase(className) || "PwdLbl".equalsIgnoreCase(className)
				|| "UsageInfo".equalsIgnoreCase(className)) {
			packageName = XmlToResponseVOParser.commmonVOPackageName;
		} else {
			packageName = responseVOPackageName;
		}
	}

	private void setAttributes(final Attributes attributes, final Object obj) {
		// Each attribute maps to set<Name>(String). A missing setter is logged and the remaining
		// attributes are still set.
		for (int i = 0; i < attributes.getLength(); i++) {
			// the attribute(s) are specified as fields in responseVO, so use
			// reflection to set it
			try {
				final String methodName = new StringBuilder(XmlToResponseVOParser.SET).append(
						XmlToResponseVOParser.capFirst(attributes.getLocalName(i))).toString();
				final Method method = obj.getClass().getMethod(methodName, XmlToResponseVOParser.stringParamArray);
				method.invoke(obj, attributes.getValue(i));
			} catch (Exception e) {
				LogUtil.e(TAG, "setAttributes():i=" + i + ";attributes.getLocalName(i)=" + attributes.getLocalName(i));
				LogUtil.e(TAG, "setAttributes() - " + e.getMessage());
			}
		}
	}

	/**
	 * Returns the string with first char in caps.
	 * 
	 * @param in
	 *            String input
	 * @return out String output with first char in caps
	 */
	private static String capFirst(final String in) {
		// A null input gives null. An empty string throws StringIndexOutOfBoundsException. For
		// example, "errInfo" becomes "ErrInfo".
		String temp = null;
		if (in != null) {
			temp = new StringBuilder(in.substring(0, 1).toUpperCase()).append(in.substring(1, in.length())).toString();
		}
		return temp;
	}

	/**
	 * Parse the given Sting and return ResponseVO
	 * 
	 * @return ResponseVO
	 */
	public ResponseVO parseConfig(String response) {

		try {
			startTime = System.currentTimeMillis();
			LogUtil.d(TAG,response);

			final SAXParserFactory spf = SAXParserFactory.newInstance();
			spf.setValidating(false);
			// The handler reads localName, which only a namespace-aware parser reports.
			spf.setNamespaceAware(true);
			SAXParser sp = null;

			sp = spf.newSAXParser();
			final InputStream inStream = new ByteArrayInputStream(response.getBytes("UTF-8"));
			sp.parse(inStream, this);
			LogUtil.d(TAG,"parseConfig()-Time Taken=" + (System.currentTimeMillis() - startTime)
					+ " ms; topElementObj=" + topElementObj + "; topElementName=" + topElementName);
		} catch (ParserConfigurationException e) {
			LogUtil.pst(e);
		} catch (FactoryConfigurationError e) {
			LogUtil.pst(e);
		} catch (Exception e) {
			LogUtil.pst(e);
		}
		// On any failure the same object passed to the constructor is returned, possibly only
		// partly filled, never null.
		return topElementObj;
	}

	private static String replaceSubstring(String str, final String pattern, final String replaceWith) {
		final int patternLen = pattern.length();
		int index = 0;
		final StringBuffer buffer = new StringBuffer();
		int prev_index = 0;
		try {
			while (true) {
				prev_index = index;
				index = str.indexOf(pattern, index);
				if (index < 0) {
					buffer.append(str.substring(prev_index));
					str = buffer.toString();
					break;
				} else {
					buffer.append(str.substring(prev_index, index));
					buffer.append(replaceWith);
					index += patternLen;
				}
			}
		} catch (final Throwable t) {
			LogUtil.e(TAG, "EXCEPTION: replaceSubstring(): str=" + str + " .. pattern=" + pattern + " .. replaceWith="
					+ replaceWith + " .. ERROR: " + t.toString());
		}
		return str;
	}
}
