package app.xml

import org.xmlpull.v1.XmlPullParser

/** Checks on the attributes of an XML resource element. */
object AttributeChecker {
    /** Whether the element carries the android: attribute of this name. */
    fun hasAttribute(parser: XmlPullParser, name: String): Boolean =
        parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null
}
