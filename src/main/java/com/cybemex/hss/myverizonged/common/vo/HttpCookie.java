package com.cybemex.hss.myverizonged.common.vo;

import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.util.StringUtil;

import java.util.Hashtable;

/**
 * Given a HTTP header name-value pair specifying the "Set-Cookie", this class implements objects
 * that contain the Cookie information such as its name, value, version, path and domain.
 */
public class HttpCookie {

    /**
     * Fields are public and mutable; all stay null, and isSecure_ false, when parsing finds no
     * first token or an empty name.
     */
    public String      name_ = null;
    public String     value_ = null;
    public String     crumb_ = null;
    public String   version_ = null;
    public String   expires_ = null;
    public String      path_ = null;
    public String    domain_ = null;
    public String   comment_ = null;
    public String   maxAge_ = null;
    public boolean isSecure_ = false;

    /**
     * Construct an HTTP cookie object from a "Set-Cookie" header line of the type
     * Set-Cookie: [cookie]; [attribute=value pairs]...
     *
     * @param setCookie A string representing the entire set-cookie of the HTTP response. Its
     * attribute-value pairs are parsed into the attribute fields of this instance.
     */
    public HttpCookie(String setCookie) {
        // The name-value pair: an "a=b" pair.
        crumb_ = StringUtil.getToken(setCookie, ";", 1, false, false);

        // With a null crumb the cookie has no name, and value(...) then returns null.
        if(crumb_ != null) {
            crumb_ = crumb_.trim();
            name_  = StringUtil.getToken(crumb_, "=", 1, false, false);
            if(name_ != null) {
                name_ = name_.trim();
                // A blank name, as in "=x", becomes null and no attributes are parsed.
                if(name_.length() == 0) {
                    name_ = null;
                }
                else {
                    value_  = StringUtil.getToken(crumb_, "=", 2, false, false);
                    if(value_ != null) {
                        // Keep everything after the first "=", so values containing "=" stay whole.
                        value_ = crumb_.substring(crumb_.indexOf('=') + 1);
                    }
                    Hashtable<String, String> attrs = new Hashtable<String, String>();
                    // Reads tokens 2, 3, and so on of the whole header until getToken returns
                    // null; there is no other bound.
                    for(int tokenNo = 2;; ++tokenNo) {
                        String token = StringUtil.getToken(setCookie, ";", tokenNo, false, false);
                        if(token == null) {
                            break;
                        }
                        // We have an attribute: an "a" or an "a=b" pair.
                        token = token.trim();
                        String key = StringUtil.getToken(token, "=", 1, false, false);
                        String val = StringUtil.getToken(token, "=", 2, false, false);
                        if(key != null) {
                            // Keys are lower-cased so "Path", "PATH" and "path" all land under
                            // "path" for the lookups below.
                            key = key.toLowerCase();
                            if(val == null) {
                                // A bare attribute such as "Secure" is stored with an empty value
                                // so containsKey can still detect it.
                                val = "";
                            }
                            // Duplicate attributes keep their first value.
                            if( !attrs.containsKey(key)) {
                                attrs.put(key, val.trim());
                                LogUtil.d("HttpCookie-attrs", "name=" + this.name_ +
                                          " -- key=" + key +
                                          " -- value=" + val);
                            }
                        }
                    }
                    // Only these attributes are kept. Any others, including "expires", are parsed
                    // and then dropped, so expires_ stays null.
                    this.version_  = attrs.get("version");
                    this.path_     = attrs.get("path");
                    this.domain_   = attrs.get("domain");
                    this.comment_  = attrs.get("comment");
                    this.maxAge_   = attrs.get("max-age");
                    this.isSecure_ = attrs.containsKey("secure");
                    LogUtil.d("HttpCookie------",
                              "name=" + this.name_ +
                              "  version_=" + this.version_ +
                              "  path_="    + this.path_    +
                              "  domain_="  + this.domain_  +
                              "  comment_=" + this.comment_ +
                              "  maxAge_="  + this.maxAge_  +
                              "  isSecure_=" + this.isSecure_);
                }
            }
        }
    }

    /**
     * Two cookies are equal if their names, paths and domains are identical.
     *
     * @return true if equal and false if non-equal.
     */
    public boolean equals(Object obj) {
        boolean result = false;

        if ( !(obj instanceof HttpCookie))
        {
            result = false;
        }
        else {
            HttpCookie other = (HttpCookie)obj;
            // A cookie with a null name equals nothing, not even itself. A null path or domain
            // matches only another null.
            if(this.name_ != null && other.name_ != null) {
                if( !this.name_.equals(other.name_)) {
                    result = false;
                }
                else if((this.path_   == null) && (other.path_   != null)) {
                    result = false;
                }
                else if((this.path_   != null) && (other.path_   == null)) {
                    result = false;
                }
                else if((this.path_   != null) && (other.path_   != null) &&
                        !this.path_.equals(other.path_)) {
                    result = false;
                }
                else if((this.domain_ == null) && (other.domain_ != null)) {
                    result = false;
                }
                else if((this.domain_ != null) && (other.domain_ == null)) {
                    result = false;
                }
                else if((this.domain_ != null) && (other.domain_ != null) &&
                        !this.domain_.equals(other.domain_)) {
                    result = false;
                }
                else {
                    result = true;
                }
            }
        }

        return result;
    }

    /**
     * Hash code consistent with equals: built from the name, path and domain.
     *
     * @return the hash code of this cookie.
     */
    public int hashCode() {
        int h = (name_ == null) ? 0 : name_.hashCode();
        h = 31 * h + ((path_ == null) ? 0 : path_.hashCode());
        h = 31 * h + ((domain_ == null) ? 0 : domain_.hashCode());
        return h;
    }

    /**
     * Formulates a value string for an HTTP request.
     *
     * @param includeVersion a boolean determines whether the version string in the cookie is to be added
     * @return a String in the format "$Version=...; a=b; $Path=...; $Domain=...; ", or null if the cookie has no name
     */
    public String value (boolean includeVersion) {
        // Example: name "sid", value "42", path "/", no domain and no version. value(true) gives
        // "$Version="0"; sid=42; $Path=/; ", and value(false) leaves out the $Version part.
        String text = null;
        if(name_ != null) {
            StringBuffer value = new StringBuffer();
            if(includeVersion) {
                value.append("$Version=");
                value.append(version_ == null ? "\"0\"" : version_).append("; ");
            }
            value.append(name_+"=");
            value.append(value_+"; ");
            if(path_ != null) {
                value.append("$Path="+path_+"; ");
            }
            if(domain_ != null) {
                value.append("$Domain="+domain_+"; ");
            }
            text = value.toString();
        }
        return text;
    }

    /**
     * Extracts the identifying parts of an HTTP cookie (name, path, domain) and formats them
     * into an ID string that is used for debugging purposes.
     *
     * @return a String in the format "[Name=...; Path=...; Domain=...]"
     */
    public String id () {
        // Null parts are printed as "null" by string concatenation.
        return ("[Name="+name_+"; Path="+path_+"; Domain="+domain_+"]");
    }

    /**
     * Returns a String representing the value of the HTTP cookie in a format that includes the version string
     *
     * @return the HTTP cookie as returned by value(true)
     */
    public String toString() {
        return value(true);
    }
}
