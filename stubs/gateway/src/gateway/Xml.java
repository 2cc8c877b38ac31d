/*
 * Stand-in for the carrier's self-service gateway: builds the XML answers. The app's reflective parser
 * (common/parser/XmlToResponseVOParser) maps a text element <fooBar> to setFooBar(String) and an element with
 * children or attributes to new FooBarVO(); elements with attributes carry no text.
 */
package gateway;

import java.util.ArrayDeque;
import java.util.Deque;

final class Xml {

    private final StringBuilder sb = new StringBuilder();
    private final Deque<String> open = new ArrayDeque<>();

    static Xml root(String name) {
        return new Xml().open(name);
    }

    /** Opens an element; attrs are name/value pairs (a pair with a null or empty value is left out). */
    Xml open(String name, String... attrs) {
        sb.append('<').append(name);
        for (int i = 0; i + 1 < attrs.length; i += 2) {
            if (attrs[i + 1] != null && !attrs[i + 1].isEmpty()) {
                sb.append(' ').append(attrs[i]).append("=\"").append(escape(attrs[i + 1])).append('"');
            }
        }
        sb.append('>');
        open.push(name);
        return this;
    }

    Xml close() {
        sb.append("</").append(open.pop()).append('>');
        return this;
    }

    /** A text element; left out when text is null or empty (an empty element sets nothing in the app). */
    Xml el(String name, String text) {
        if (text != null && !text.isEmpty()) {
            sb.append('<').append(name).append('>').append(escape(text)).append("</").append(name).append('>');
        }
        return this;
    }

    /** ErrInfo of a successful answer. */
    Xml ok() {
        return open("ErrInfo").el("errCd", "0").el("errMsg", "Success").close();
    }

    /** ErrInfo of a failed answer; errUsrMsg is what the app shows. */
    Xml err(String errCd, String errMsg, String errUsrMsg, String errHdg) {
        return open("ErrInfo").el("errCd", errCd).el("errMsg", errMsg).el("errUsrMsg", errUsrMsg)
                .el("errHdg", errHdg).close();
    }

    /** PageInfo with page type, heading, sub-heading and screen messages (ScrnMsgInfo only when there are any). */
    Xml pageInfo(String pageType, String scrnHdg, String scrnSbHdg, String... scrnMsgs) {
        open("PageInfo").el("pageType", pageType).el("scrnHdg", scrnHdg).el("scrnSbHdg", scrnSbHdg);
        if (scrnMsgs.length > 0) {
            open("ScrnMsgInfo");
            for (String m : scrnMsgs) {
                el("scrnMsg", m);
            }
            close();
        }
        return close();
    }

    @Override
    public String toString() {
        while (!open.isEmpty()) {
            close();
        }
        return sb.toString();
    }

    static String escape(String s) {
        StringBuilder b = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            switch (c) {
                case '<': b.append("&lt;"); break;
                case '>': b.append("&gt;"); break;
                case '&': b.append("&amp;"); break;
                case '"': b.append("&quot;"); break;
                default: b.append(c);
            }
        }
        return b.toString();
    }
}
